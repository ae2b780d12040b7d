package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.viewmodel.LoadStateViewModel;

/**
 * Retry listener that reloads the paged list instead of clearing anything; every retry calls
 * reload on the same presenter.
 */
final class ClearSessionAction implements LoadStateViewModel.OnRetryListener {
    private final PagedListViewModel presenter;

    private ClearSessionAction(PagedListViewModel presenter) {
        this.presenter = presenter;
    }

    public static LoadStateViewModel.OnRetryListener create(PagedListViewModel presenter) {
        return new ClearSessionAction(presenter);
    }

    @Override
    public void onRetry() {
        // Retry always maps to a full reload.
        presenter.reload();
    }
}
