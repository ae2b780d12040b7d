package com.ethanhua.androidbase;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Hosts a stack of fragments in one container: the root, added by addFragment, is the first back
 * stack entry, and later ones are pushed over it.
 */
public class BaseActivity extends RxAppCompatActivity {

    /**
     * Bundle key under which the container id survives activity recreation.
     */
    private static final String KEY_CONTAINER_ID = "fragment_container_id";

    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored so that showFragment and onBackPressed look in the same container after
            // recreation. Without it, containerId would fall back to 0.
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    /**
     * Adds the root fragment as the first back stack entry and remembers the container.
     */
    public void addFragment(int containerId, Fragment fragment) {
        this.containerId = containerId;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        // Runs the add now, so that a showFragment call straight after can already find this
        // fragment with findFragmentById.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Hides the current fragment and pushes this one over it; popping the entry shows the hidden
     * one again.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // findFragmentById returns the most recently added fragment in the container, which is the
        // top of this stack.
        Fragment current = fm.findFragmentById(containerId);
        if (current != null) {
            // Hidden rather than removed, so the fragment keeps its view and state until its entry
            // is popped.
            transaction.hide(current);
        }
        transaction.add(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * The top fragment handles the key first; otherwise it is popped, which finishes the activity
     * when it is the root.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(containerId);
        if (current instanceof BaseFragment) {
            if (!((BaseFragment) current).onBackPressed()) {
                ((BaseFragment) current).popFragment();
            }
        } else {
            // A top fragment that is not a BaseFragment gets the platform's default back handling.
            super.onBackPressed();
        }
    }
}
