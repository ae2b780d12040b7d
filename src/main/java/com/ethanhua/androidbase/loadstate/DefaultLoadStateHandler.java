/*
 * Supplies the stock load_empty, load_ing and load_error layouts to the state handler.
 */
package com.ethanhua.androidbase.loadstate;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.ethanhua.androidbase.R;
import com.ethanhua.androidbase.binding.LoadEmptyBinding;
import com.ethanhua.androidbase.binding.LoadErrorBinding;
import com.ethanhua.androidbase.viewmodel.LoadStateViewModel;

public class DefaultLoadStateHandler extends AbstractLoadStateHandler {

    public DefaultLoadStateHandler(View originalView, LoadStateViewModel viewModel) {
        super(originalView, viewModel);
    }

    /**
     * Inflates a new data-bound layout on every call and hands it the shared view model, so its
     * binding expressions read that model; createErrorView works the same way.
     */
    @Override
    public View createEmptyView() {
        LoadEmptyBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.load_empty, null, false);
        emptyBinding.setViewModel(viewModel);
        return emptyBinding.getRoot();
    }

    @Override
    public View createLoadingView() {
        // Plain inflation through the container, with no binding.
        return container.inflateLayout(R.layout.load_ing);
    }

    @Override
    public View createErrorView() {
        LoadErrorBinding errorBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.load_error, null, false);
        errorBinding.setViewModel(viewModel);
        return errorBinding.getRoot();
    }
}
