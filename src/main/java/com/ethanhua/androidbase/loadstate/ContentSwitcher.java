/*
 * Puts a state view into the exact slot that the original view holds in its parent, and can put
 * the original back. The slot (parent, child index and layout params) is recorded lazily on the
 * first showView, so the original view need not be attached when the switcher is built.
 */
package com.ethanhua.androidbase.loadstate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ContentSwitcher implements StateContainer {
    private final View originalView;
    private View currentView;
    private int originalIndex;
    private ViewGroup parent;
    private ViewGroup.LayoutParams originalLayoutParams;

    public ContentSwitcher(View originalView) {
        this.originalView = originalView;
    }

    /**
     * Runs once, on the first showView. The parent is then cached and never read again, so a later
     * move of the original view is not tracked.
     */
    private void saveOriginalPosition() {
        originalLayoutParams = originalView.getLayoutParams();
        if (originalView.getParent() != null) {
            parent = (ViewGroup) originalView.getParent();
        } else {
            // A view with no parent falls back to its activity's content frame. Its index there is
            // found only if the view is actually a child of it, otherwise it stays 0.
            parent = (ViewGroup) ((Activity) originalView.getContext()).findViewById(android.R.id.content);
        }
        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            if (originalView == parent.getChildAt(index)) {
                this.originalIndex = index;
                break;
            }
        }
        currentView = originalView;
    }

    @Override
    public View inflateLayout(int resId) {
        // Inflates with no root, so the view has no layout params of its own; showView gives it
        // the original's.
        return LayoutInflater.from(originalView.getContext()).inflate(resId, null);
    }

    @Override
    public void restoreOriginal() {
        showView(originalView);
    }

    @Override
    public void showView(View v) {
        if (parent == null) {
            saveOriginalPosition();
        }
        currentView = v;

        // Skips the swap when v already sits in the slot, as with restoreOriginal while content is
        // showing. Otherwise v is detached from any old parent first, because ViewGroup.addView
        // throws for a child that still has one. Example: with the original at index 2, the
        // loading view becomes child 2 with the original's params, and restoreOriginal puts the
        // original back at 2.
        if (parent.getChildAt(originalIndex) != v) {
            ViewGroup vParent = (ViewGroup) v.getParent();
            if (vParent != null) {
                vParent.removeView(v);
            }
            parent.removeViewAt(originalIndex);
            parent.addView(v, originalIndex, originalLayoutParams);
        }
    }
}
