/*
 * Switches a screen region between content, loading, empty and error states by watching the four
 * visibility flags of a LoadStateViewModel. A subclass supplies the three state views. The
 * container, by default a ContentSwitcher over the original view, puts those views in the original
 * view's place. When one flag turns true, its callback clears the other three and shows the
 * matching view, so at most one flag stays true after each switch. Only setting a flag to true
 * drives a change; setting one to false shows nothing.
 */
package com.ethanhua.androidbase.loadstate;

import android.content.Context;
import android.databinding.Observable;
import android.view.View;

import com.ethanhua.androidbase.viewmodel.LoadStateViewModel;

public abstract class AbstractLoadStateHandler {

    protected LoadStateViewModel viewModel;
    protected Context context;

    protected final StateContainer container;

    /**
     * Called on every switch to the empty state, so each switch gets a newly built view unless the
     * subclass keeps one.
     */
    public abstract View createEmptyView();

    public abstract View createLoadingView();

    public abstract View createErrorView();

    /**
     * Wraps the original view in a ContentSwitcher, then stores the view model and context before
     * calling bindListeners, which reads viewModel and would fail if it ran earlier.
     */
    public AbstractLoadStateHandler(View originalView, LoadStateViewModel viewModel) {
        this(new ContentSwitcher(originalView));
        this.viewModel = viewModel;
        this.context = originalView.getContext();
        bindListeners();
    }

    /**
     * Only stores the container; viewModel, context and the flag callbacks are not set up here.
     */
    public AbstractLoadStateHandler(StateContainer container) {
        this.container = container;
    }

    public final void bindListeners() {

        // ObservableBoolean notifies only when its value changes, so showing the same state again
        // needs that flag to go false first. The nested set(false) calls do fire the other
        // callbacks, but those return at once because their flag is false.
        viewModel.errorVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.errorVisible.get()) {
                    viewModel.emptyVisible.set(false);
                    viewModel.loadingVisible.set(false);
                    viewModel.contentVisible.set(false);
                    container.showView(createErrorView());
                }
            }
        });

        viewModel.emptyVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.emptyVisible.get()) {
                    viewModel.errorVisible.set(false);
                    viewModel.loadingVisible.set(false);
                    viewModel.contentVisible.set(false);
                    container.showView(createEmptyView());
                }
            }
        });

        viewModel.contentVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.contentVisible.get()) {
                    viewModel.errorVisible.set(false);
                    viewModel.emptyVisible.set(false);
                    viewModel.loadingVisible.set(false);
                    // Content is the original view itself, so it is put back rather than created.
                    container.restoreOriginal();
                }
            }
        });

        viewModel.loadingVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.loadingVisible.get()) {
                    viewModel.contentVisible.set(false);
                    viewModel.errorVisible.set(false);
                    viewModel.emptyVisible.set(false);
                    container.showView(createLoadingView());
                }
            }
        });
    }
}
