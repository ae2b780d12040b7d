package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.viewmodel.LoadStateViewModel;

/**
 * Retry listener that reloads the paged list; every retry calls
 * reload on the same presenter.
 */
final class ReloadRetryListener implements LoadStateViewModel.OnRetryListener {
    /**
     * Held strongly: whatever stores this listener also keeps the presenter reachable, so retries
     * always reach the same presenter.
     */
    private final PagedListViewModel presenter;

    private ReloadRetryListener(PagedListViewModel presenter) {
        this.presenter = presenter;
    }

    public static LoadStateViewModel.OnRetryListener create(PagedListViewModel presenter) {
        return new ReloadRetryListener(presenter);
    }

    @Override
    public void onRetry() {
        // Retry always maps to a full reload.
        presenter.reload();
    }
}
