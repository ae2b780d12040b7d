/*
 * Detects the soft keyboard opening and closing by watching layout passes of the activity's
 * content child and comparing its visible window height with the root view height. When the state
 * changes, it resizes that child to the visible area and emits 1 for shown or 0 for hidden. The
 * last pass's height lives in a one-element array, starting at -1, that the listener and
 * onLayoutChanged share.
 */
package com.lorravo.yuki.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class KeyboardObserver {
    private static int getVisibleHeight(View v) {
        Rect r = new Rect();
        v.getWindowVisibleDisplayFrame(r);
        // From Lollipop on, only the frame's bottom edge is used. Earlier versions subtract the
        // frame's top to get its height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return r.bottom;
        } else {
            return r.bottom - r.top;
        }
    }

    public static Observable<Integer> observeKeyboard(Activity activity) {
        return Observable.create(subscriber -> subscribeKeyboard(activity, subscriber));
    }

    static void subscribeKeyboard(Activity activity, Subscriber<? super Integer> subscriber) {
        final int[] previousHeight = {-1};
        FrameLayout contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        final android.view.View mChildOfContent = contentLayout.getChildAt(0);
        final FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        // The listener is removed when the subscriber unsubscribes.
        final ViewTreeObserver.OnGlobalLayoutListener listener = () -> onLayoutChanged(mChildOfContent, previousHeight, frameLayoutParams, subscriber, activity);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        subscriber.add(Subscriptions.create(() -> mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(listener)));

    }

    static void onLayoutChanged(View mChildOfContent, int[] previousHeight, FrameLayout.LayoutParams frameLayoutParams, Subscriber<? super Integer> subscriber, Activity activity) {
        int currentHeight = getVisibleHeight(mChildOfContent);
        // Layout passes that leave the visible height unchanged are ignored, so each change is
        // handled once.
        if (currentHeight != previousHeight[0]) {
            int heightDifference = mChildOfContent.getRootView().getHeight() - currentHeight;
            int ROOT_LAYOUT_HEIGHT = mChildOfContent.getRootView().getHeight();
            // A gap above a quarter of the root height counts as the keyboard. With root 1920 and
            // visible 1000, the gap of 920 exceeds 480, so the child is sized to 1000 and 1 is
            // emitted.
            if (heightDifference > (ROOT_LAYOUT_HEIGHT / 4)) {
                // keyboard probably just became visible
                LogUtil.log("软键盘弹起事件");
                frameLayoutParams.height = ROOT_LAYOUT_HEIGHT - heightDifference;
                subscriber.onNext(1);
            } else {
                // On the first pass a small gap is not reported as hidden, since there is no
                // earlier state to change from.
                if (previousHeight[0] != -1) {
                    LogUtil.log("软键盘消失事件");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        frameLayoutParams.height = ROOT_LAYOUT_HEIGHT;
                    } else {
                        frameLayoutParams.height = ROOT_LAYOUT_HEIGHT - UiUtils.dpToPx(activity, 25f);
                    }
                    subscriber.onNext(0);
                }
            }
            mChildOfContent.requestLayout();
            previousHeight[0] = currentHeight;
        }
    }
}
