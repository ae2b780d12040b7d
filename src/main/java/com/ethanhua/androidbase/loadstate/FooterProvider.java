/*
 * Contract for a load-more footer: it builds the bound footer view for a view model and an
 * animator for that footer.
 */
package com.ethanhua.androidbase.loadstate;

import android.animation.ValueAnimator;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.ethanhua.androidbase.viewmodel.LoadMoreViewModel;

public interface FooterProvider {
    ViewDataBinding createFooter(ViewGroup parent, LoadMoreViewModel viewModel);

    ValueAnimator createAnimator();
}
