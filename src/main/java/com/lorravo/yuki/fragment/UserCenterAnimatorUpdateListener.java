/*
 * Animator update listener that captures layout params and start and end width and height when
 * created. On every animation frame it passes them unchanged, together with the animator, to the
 * fragment's applyAnimatedSize.
 */
package com.lorravo.yuki.fragment;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class UserCenterAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final UserCenterFragment fragment;

  /**
   * Held by reference rather than copied, so every frame hands the fragment the same params object
   * that was given to create.
   */
  private final ViewGroup.LayoutParams layoutParams;

  private final float startWidth;

  private final float endWidth;

  private final float startHeight;

  private final float endHeight;

  private UserCenterAnimatorUpdateListener(UserCenterFragment fragment, ViewGroup.LayoutParams layoutParams, float startWidth, float endWidth, float startHeight, float endHeight) {
    this.fragment = fragment;
    this.layoutParams = layoutParams;
    this.startWidth = startWidth;
    this.endWidth = endWidth;
    this.startHeight = startHeight;
    this.endHeight = endHeight;
  }

  public static ValueAnimator.AnimatorUpdateListener create(UserCenterFragment fragment, ViewGroup.LayoutParams layoutParams, float startWidth, float endWidth, float startHeight, float endHeight) {
    return new UserCenterAnimatorUpdateListener(fragment, layoutParams, startWidth, endWidth, startHeight, endHeight);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Only the animator argument can differ between calls. The four size bounds stay exactly as
    // captured, so animating to other bounds needs a new listener from create.
    fragment.applyAnimatedSize(layoutParams, startWidth, endWidth, startHeight, endHeight, valueAnimator);
  }
}
