package com.ethanhua.app.paging;

import android.support.v7.widget.RecyclerView;

import com.ethanhua.app.action.GuardedAction;

/**
 * Asks for more when a list shows its last row.
 */
public class ScrollLoader {

    /**
     * Executes the command with the adapter's item count (footer included) once per count while
     * the last row is shown; scrolling away from the end allows the same count again.
     */
    public static void bindLoadMore(RecyclerView recyclerView, final GuardedAction<Integer> command) {
        if (command == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // -1 matches no count, so the first time the end is reached always fires.
            private int lastCount = -1;

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int count = view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
                int childCount = view.getChildCount();
                // No laid-out children means not at the end. So does a last child whose position
                // is not the adapter's last one.
                boolean atEnd = childCount > 0
                        && view.getChildAdapterPosition(view.getChildAt(childCount - 1)) == count - 1;
                if (!atEnd) {
                    lastCount = -1;
                } else if (count != lastCount) {
                    lastCount = count;
                    // Example: 20 items plus the footer fire once with 21. When the next page
                    // arrives, 41 fires even without scrolling away.
                    command.execute(count);
                }
            }
        });
    }
}
