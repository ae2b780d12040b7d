/*
 * Shows the user's profile under a full-width header image that stretches when the user pulls down
 * from the top of the scroll view and springs back on release. onCreateView inflates the binding
 * and calls initToolbar, which configures the shared ImagePicker and calls initLayout; initLayout
 * stores the screen metrics that handleDrag and animateClose depend on, so those two only work
 * once the view has been created. handleDrag keeps a pull's state across motion events in
 * touchStartY and isDragging, and on release animateClose tweens the image back to its resting
 * size. Image picker results go to ProfilePresenter.
 */
package com.lorravo.yuki.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.R;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.databinding.UserCenterBinding;
import com.lorravo.yuki.model2.ProfilePresenter;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.PicassoImageLoader;
import com.lorravo.yuki.util.UiUtils;
import com.lzy.imagepicker.ImagePicker;

public class UserCenterFragment extends BaseFragment {

    /**
     * Set in onCreateView; every method that touches views reads it, so none of them may run
     * before the view is created.
     */
    private UserCenterBinding binding;
    /**
     * Created in onCreateView and bound to the layout; onActivityResult forwards picker results to
     * it.
     */
    private ProfilePresenter presenter;
    // height-to-width ratio of the header image
    private static final double imageRatio = (YukiApplicationLike.getInstance().getApplication().getResources().getDisplayMetrics().density * 230.f + 0.5f) / com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(750);
    /**
     * Filled in initLayout with the default display's metrics; widthPixels is the resting width of
     * the header image.
     */
    private DisplayMetrics screenMetrics;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log("on return" + resultCode);
        // Only image picker results are forwarded; results with any other code are logged and then
        // dropped.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    /**
     * Y of the first move event of the current pull; handleDrag measures the pull distance from
     * this point.
     */
    private float touchStartY = 0.f;
    /**
     * Set once a downward pull is under way and cleared on ACTION_UP; while it is true, a pull
     * continues even after the scroll view leaves its top position.
     */
    private Boolean isDragging = false;

    /**
     * With more than one back stack entry the fragment is popped; with one or none, the host
     * activity is finished.
     */
    void onBackClick(View view) {
        if (getFragmentManager().getBackStackEntryCount() > 1) popFragment();
        else getActivity().finish();
    }

    static void onBackClick(UserCenterFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    /**
     * Linear interpolation, where progress 0 gives the from size and 1 gives the to size. Example:
     * from_w 1200, to_w 1080, progress 0.5 gives 1200 - 120 * 0.5 = 1140. The int casts truncate.
     */
    final void applyAnimatedSize(ViewGroup.LayoutParams layoutParams, float from_w, float to_w, float from_h, float to_h, ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        int newWidth = (int) (from_w - (from_w - to_w) * progress);
        int newHeight = (int) (from_h - (from_h - to_h) * progress);
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        binding.avatarImage.setLayoutParams(layoutParams);
    }

    boolean handleDrag(View view, MotionEvent motionEvent) {
        ViewGroup.LayoutParams layoutParams = binding.avatarImage.getLayoutParams();
        switch (motionEvent.getAction()) {
            // Every release clears the drag flag and starts the spring-back; the method still
            // returns false, so the scroll view sees the up event.
            case MotionEvent.ACTION_UP:
                isDragging = false;
                animateClose();
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull can only begin while the scroll view is at its top; once begun, it
                // continues whatever the scroll position.
                if (!isDragging && binding.scrollView.getScrollY() != 0)
                    break;
                // The first move event of a pull records the start point, so that event's own
                // offset is 0.
                if (!isDragging)
                    touchStartY = motionEvent.getY();
                // Scaled by 0.6 so the image grows more slowly than the finger moves: a 100-pixel
                // pull widens it by 60 pixels.
                int dragOffset = (int) ((motionEvent.getY() - touchStartY) * 0.6);
                // A negative offset, meaning the finger is above its start point, leaves the size
                // unchanged and the event falls through to the scroll view.
                if (dragOffset >= 0) {
                    isDragging = true;
                    layoutParams.width = screenMetrics.widthPixels + dragOffset;
                    // Height stays width times imageRatio, so the aspect ratio holds as the image
                    // grows. Example: 1080 + 60 = 1140 wide.
                    layoutParams.height = (int) ((screenMetrics.widthPixels + dragOffset) * imageRatio);
                    binding.avatarImage.setLayoutParams(layoutParams);
                    // Consuming the move stops the scroll view from scrolling while the image
                    // stretches.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    static boolean handleDrag(UserCenterFragment fragment, View view, MotionEvent motionEvent) {
        return fragment.handleDrag(view, motionEvent);
    }

    private void initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_nv);
        binding.toolbar.setNavigationOnClickListener(UserCenterClickListener.create(this));
        // On API 21 and later, the toolbar's top margin is set to 10 dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.toolbar.getLayoutParams();
            layoutParams.topMargin = UiUtils.dpToPx(getContext(), 10.f);
        }
        // These two calls rely on binding already being inflated; initLayout also reads the
        // activity's window metrics.
        initImagePicker();
        initLayout();
    }

    private void initImagePicker() {
        // ImagePicker is a singleton, so these settings apply to every picker opened after this
        // point.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        // Single selection with cropping off, so one uncropped image is returned.
        imagePicker.setMultiMode(false);
    }

    private void initLayout() {
        // Real display metrics size the header image here and are reused by handleDrag and
        // animateClose.
        screenMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
        ViewGroup.LayoutParams layoutParams = binding.avatarImage.getLayoutParams();
        // Resting size: the full screen width, and height equal to width times imageRatio.
        layoutParams.width = screenMetrics.widthPixels;
        layoutParams.height = (int) (screenMetrics.widthPixels * imageRatio);
        binding.avatarImage.setLayoutParams(layoutParams);
        binding.scrollView.setOnTouchListener(UserCenterTouchListener.create(this));
    }

    @SuppressLint("NewApi")
    public void animateClose() {
        // This is the params object that the animator's update listener resizes on each frame.
        final ViewGroup.LayoutParams layoutParams = binding.avatarImage.getLayoutParams();
        final float from_w = binding.avatarImage.getLayoutParams().width;
        final float from_h = binding.avatarImage.getLayoutParams().height;
        // The target is the resting size from initLayout, so the image returns to it from whatever
        // size the drag left.
        final float to_w = screenMetrics.widthPixels;
        final float to_h = (float) (screenMetrics.widthPixels * imageRatio);
        // Tweens 0 to 1 over 200 ms; each animated value is the progress used for the size
        // interpolation.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0, 1).setDuration(200);
        valueAnimator.addUpdateListener(UserCenterAnimatorUpdateListener.create(this, layoutParams, from_w, to_w, from_h, to_h));
        valueAnimator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_usercenter, container, false);
        initToolbar();
        // The presenter and the current account info become the layout's data-binding variables.
        presenter = new ProfilePresenter(this);
        binding.setPresenter(presenter);
        binding.setViewModel(AccountManager.getInstance().getInfo());
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the status bar style is reset and the floating button reappears; when
        // hidden, the button is hidden.
        if (!hidden) {
            UiUtils.setStatusBarStyle(getActivity(), UiUtils.DEFAULT_STYLE);
            binding.fab.show();
        } else {
            binding.fab.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onHiddenChanged does not fire on a plain resume, so the status bar style is also reset
        // here.
        UiUtils.setStatusBarStyle(getActivity(), UiUtils.DEFAULT_STYLE);
    }


}
