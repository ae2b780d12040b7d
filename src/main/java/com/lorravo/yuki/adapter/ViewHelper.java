/*
 * Static view helpers: attaching adapters, loading images through Picasso from files or URLs,
 * styling hour and minute units in a duration text, and three show/hide animations. The fade and
 * bottom-slide toggles use the root's current alpha as their shown/hidden state, while the
 * visibility toggle uses isShown. None keeps state of its own, so a repeated call with the same
 * flag does nothing once the view has settled.
 */
package com.lorravo.yuki.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravo.yuki.R;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.Validator;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ViewHelper {
    /*Recycler Adapter 绑定*/
    public static void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }


    /**
     * Expanding slides root down from one height above its place (height 200 gives translationY
     * -200 to 0) while fading in over 500 ms; collapsing reverses both. The alpha checks skip a
     * call whose target is already reached, but a call during a running animation starts a new one
     * from its fixed start values.
     */
    public static void toggleSlideFade(final ViewGroup root, boolean expand) {

        if (expand) {
            if (root.getAlpha() != 1) {
                //原始位置和参数
                ObjectAnimator translationAnim = ObjectAnimator.ofFloat(root, "translationY", -root.getHeight(), 0);
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(root, "alpha", 0, 1);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(translationAnim).with(alphaAnim);
                animatorSet.setDuration(500).start();
            }
        } else {
            if (root.getAlpha() != 0) {
                ObjectAnimator translationAnim = ObjectAnimator.ofFloat(root, "translationY", 0, -root.getHeight());
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(root, "alpha", 1, 0);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(translationAnim).with(alphaAnim);
                animatorSet.setDuration(500).start();
            }

        }

    }

    public static void setImageRes(ImageView imageView, int imageResId) {
        imageView.setImageResource(imageResId);
    }


    /**
     * A null or empty path leaves the ImageView unchanged; fit() makes Picasso wait until the view
     * is measured and scale the file to its size.
     */
    public static void loadImageFromFile(ImageView imageView, String path) {
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.fromFile(new File(path));
            Picasso.with(imageView.getContext())
                    .load(uri)
                    .fit()
                    .into(imageView);
        }
    }


    /**
     * A null, empty or URL path is loaded as a string with defaultImgResId as the placeholder
     * argument. Any other path is treated as a local file and gets no default. Only the
     * img_avatar_crop view gets the sizing call, which passes 750 and 450 through
     * AutoUtils (percent width and height).
     */
    public static void loadAvatar(ImageView imageView, String path, int defaultImgResId) {
        if (TextUtils.isEmpty(path) || Validator.isUrl(path)) {
            if (imageView.getId() == R.id.img_avatar_crop) {
                LogUtil.log("on load avatar" + path);
                Picasso.with(imageView.getContext())
                        .load(path)
                        .placeholder(defaultImgResId)
                        .resize(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(750), com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(450))
                        .centerCrop()
                        .into(imageView);
            } else {
                Picasso.with(imageView.getContext())
                        .load(path)
                        .placeholder(defaultImgResId)
                        .fit()
                        .into(imageView);
            }
        } else {
            // Reached only for a non-empty path that is not a URL, which is read as a local file
            // path.
            Uri uri = Uri.fromFile(new File(path));
            if (imageView.getId() == R.id.img_avatar_crop) {
                Picasso.with(imageView.getContext())
                        .load(uri)
                        .resize(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(750), com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(450))
                        .centerCrop()
                        .into(imageView);
            } else {
                Picasso.with(imageView.getContext())
                        .load(uri)
                        .fit()
                        .into(imageView);
            }
        }
    }


    /**
     * Only a text containing the minute unit is touched; otherwise the TextView keeps its old
     * text. Both units are padded with spaces and each two-character unit gets a 16dip size and
     * gray (102,102,102) colour. Example: "1小时20分钟" becomes "1 小时 20 分钟", giving hourIndex 2 and
     * minuteIndex 8, so the spans cover 2–4 and 8–10.
     */
    public static void highlightTimeUnits(TextView textView, String timeSpan) {
        if (!TextUtils.isEmpty(timeSpan) && timeSpan.contains("分钟")) {
            if (timeSpan.contains("小时")) {
                timeSpan = timeSpan.replace("小时", " 小时 ");
            }
            if (timeSpan.contains("分钟")) {
                timeSpan = timeSpan.replace("分钟", " 分钟");
            }

            SpannableString styledTimeSpan = new SpannableString(timeSpan);
            int hourIndex = timeSpan.indexOf("小时");
            int minuteIndex = timeSpan.indexOf("分钟");
            // The padding above puts a space before each unit, so a unit present in the text sits
            // at index 1 or more and passes this check.
            if (hourIndex > 0) {
                styledTimeSpan.setSpan(new AbsoluteSizeSpan(16, true), hourIndex, hourIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledTimeSpan.setSpan(new ForegroundColorSpan(Color.rgb(102, 102, 102)), hourIndex, hourIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (minuteIndex > 0) {
                styledTimeSpan.setSpan(new AbsoluteSizeSpan(16, true), minuteIndex, minuteIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledTimeSpan.setSpan(new ForegroundColorSpan(Color.rgb(102, 102, 102)), minuteIndex, minuteIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textView.setText(styledTimeSpan);

        }
    }

    /**
     * Same alpha-gated slide and fade as toggleSlideFade, but travelling from the parent's bottom
     * coordinate: with a parent bottom of 1920 the root moves from translationY 1920 to 0. root's
     * parent must be a ViewGroup and root must contain a layout_bg view, which is shown only after
     * the slide-in ends and hidden as the slide-out starts.
     */
    public static void toggleSlideFromBottom(final ViewGroup root, boolean expand) {
        LogUtil.log("222222");
        if (expand) {
            if (root.getAlpha() != 1) {
                //原始位置和参数
                ObjectAnimator translationAnim = ObjectAnimator.ofFloat(root, "translationY", ((ViewGroup) root.getParent()).getBottom(), 0);
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(root, "alpha", 0, 1);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(translationAnim).with(alphaAnim);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        root.findViewById(R.id.layout_bg).setAlpha(1);
                    }
                });
                animatorSet.setDuration(500).start();
            }
        } else {
            if (root.getAlpha() != 0) {
                ObjectAnimator translationAnim = ObjectAnimator.ofFloat(root, "translationY", 0, ((ViewGroup) root.getParent()).getBottom());
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(root, "alpha", 1, 0);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(translationAnim).with(alphaAnim);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        root.findViewById(R.id.layout_bg).setAlpha(0);
                    }


                });
                animatorSet.setDuration(500).start();
            }

        }

    }


    /**
     * Uses isShown, which is false if root or any ancestor is not visible, as the state. Expanding
     * makes root VISIBLE before sliding it down from minus its height with the animator's default
     * duration; collapsing slides it up over 500 ms and sets GONE only at the end, so it stays
     * visible during the motion.
     */
    public static void toggleSlideVisibility(final ViewGroup root, boolean expand) {

        if (expand) {
            if (!root.isShown()) {
                root.setVisibility(View.VISIBLE);
                ObjectAnimator translationAnim = ObjectAnimator.ofFloat(root, "translationY", -root.getHeight(), 0);
                translationAnim.start();
            }
        } else {
            if (root.isShown()) {
                //原始位置和参数
                ObjectAnimator translationAnim = ObjectAnimator.ofFloat(root, "translationY", 0, -root.getHeight());
                translationAnim.setDuration(500);
                translationAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        root.setVisibility(View.GONE);
                    }
                });
                translationAnim.start();
            }
        }

    }
}
