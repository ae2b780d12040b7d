package com.lorravo.yuki.widget.popup;

import android.view.View;

import com.lorravo.yuki.widget.OverlayContent;

/**
 * Builds an OverlayDialog shown next to a target view. Corner, padding, exit animation and
 * overlay-target only shape a highlight cut-out, which the plain dialog does not draw.
 */
public class OverlayDialogBuilder {
    View targetView;
    /**
     * Unset fields stay at zero: alpha 0 means no dim, margin 0 places the dialog flush under the
     * target, and enterAnimation 0 plays no animation.
     */
    int alpha;
    int enterAnimation;
    int margin;
    boolean outsideTouchable;
    OverlayDialogListener listener;
    /**
     * Must be set before show, or OverlayDialog.show throws NullPointerException.
     */
    OverlayContent content;

    /**
     * Without a target view, the dialog sits at the top centre of the window.
     */
    public OverlayDialogBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * Dim of the screen behind the dialog, 0-255.
     */
    public OverlayDialogBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public OverlayDialogBuilder setCorner(int corner) {
        return this;
    }

    public OverlayDialogBuilder setPadding(int padding) {
        return this;
    }

    public OverlayDialogBuilder setEnterAnimation(int animRes) {
        this.enterAnimation = animRes;
        return this;
    }

    public OverlayDialogBuilder setExitAnimation(int animRes) {
        return this;
    }

    /**
     * Gap in pixels between the target view's bottom and the dialog.
     */
    public OverlayDialogBuilder setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public OverlayDialogBuilder setOverlayTarget(boolean overlayTarget) {
        return this;
    }

    /**
     * true lets touches outside the dialog reach the screen behind it.
     */
    public OverlayDialogBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public OverlayDialogBuilder setListener(OverlayDialogListener listener) {
        // The listener is wired only if it is set before show. Without one, neither onShown nor
        // onDismiss is called.
        this.listener = listener;
        return this;
    }

    public OverlayDialogBuilder addContent(OverlayContent content) {
        this.content = content;
        return this;
    }

    public OverlayDialog create() {
        return new OverlayDialog(this);
    }

    public interface OverlayDialogListener {
        void onShown();

        void onDismiss();
    }
}
