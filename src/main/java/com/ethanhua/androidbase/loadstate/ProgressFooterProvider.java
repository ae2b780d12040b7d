/*
 * Builds a load-more footer whose circular progress bar is tinted with the accent colour and bound
 * to a LoadMoreViewModel, and animates that bar. The bar from the latest createFooter call is kept
 * in a field. So createAnimator must run after createFooter, and it targets the most recent
 * footer.
 */
package com.ethanhua.androidbase.loadstate;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ethanhua.androidbase.R;
import com.ethanhua.androidbase.binding.LoadlessFooterBinding;
import com.ethanhua.androidbase.viewmodel.LoadMoreViewModel;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class ProgressFooterProvider implements FooterProvider {

    private CircleProgressBar progressBar;

    @Override
    public ViewDataBinding createFooter(ViewGroup parent, LoadMoreViewModel viewModel) {
        LoadlessFooterBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.loadless_footer, parent, false);
        footerBinding.progressBar.setColorSchemeColors(
                ContextCompat.getColor(parent.getContext(), R.color.colorAccent));
        progressBar = footerBinding.progressBar;
        footerBinding.setViewModel(viewModel);
        // Any change of loading, true or false, moves the bar back to its resting position and
        // undoes the offset left by the animator.
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                progressBar.setTranslationY(0);
            }
        });
        return footerBinding;
    }

    @Override
    public ValueAnimator createAnimator() {
        // Resets first so the animation starts from 0 even if an earlier run left the bar
        // displaced. The result slides the bar 200 px down over 500 ms and is returned unstarted
        // for the caller to run.
        progressBar.setTranslationY(0);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(progressBar, "translationY", 0,
                200);
        translationYAnim.setDuration(500);
        return translationYAnim;
    }

}
