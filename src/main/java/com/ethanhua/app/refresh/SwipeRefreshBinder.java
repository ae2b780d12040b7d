/*
 * Ties a SwipeRefreshLayout's pull gesture to a command that takes no argument.
 */
package com.ethanhua.app.refresh;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ethanhua.app.action.GuardedAction;

/**
 * Runs a view model command on pull to refresh.
 */
public class SwipeRefreshBinder {

    public static void bindRefresh(SwipeRefreshLayout layout, final GuardedAction command) {
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A null command still replaces any earlier refresh listener, and a refresh then
                // runs nothing.
                if (command != null) {
                    command.execute();
                }
            }
        });
    }
}
