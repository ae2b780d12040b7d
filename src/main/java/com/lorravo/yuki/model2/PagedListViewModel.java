/*
 * Drives a paged list behind a footer adapter: subclasses implement queryPage and toItems, and
 * loadPage runs each page request on the main thread, bound to the fragment's lifecycle. Page 1 is
 * requested by the constructor and by refresh and reload, while onScrolledTo picks later pages.
 * The result handlers keep stateFlags, refreshing and the adapter's footer and no-more rows in
 * step with the outcome.
 */
package com.lorravo.yuki.model2;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.adapter.BaseFooterAdapter;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.ethanhua.androidbase.viewmodel.LoadStateViewModel;
import com.ethanhua.app.action.GuardedAction;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.base.util.netstate.NetStateChecker;
import com.lorravo.yuki.util.LogUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * RecyclerView的adapter的通用ViewModel类。
 *
 * @param <E> 列表项的类型
 * @param <K> 分页请求结果的类型
 */
public abstract class PagedListViewModel<E, K> extends FragmentDelegate {

    public final LoadStateViewModel stateFlags;
    public final BaseFooterAdapter adapter;
    /**
     * Created together with refreshCommand only when useRefresh is true and null otherwise; each
     * use of refreshing below is guarded by useRefresh.
     */
    public android.databinding.ObservableBoolean refreshing;
    public GuardedAction refreshCommand;
    public GuardedAction<Integer> loadMoreCommand;
    private boolean useRefresh = false;
    private boolean autoLoad = true;

    public PagedListViewModel(BaseFragment fragment, BaseFooterAdapter adapter, boolean useRefresh,
            boolean autoLoad) {
        super(fragment);
        stateFlags = new LoadStateViewModel(ReloadRetryListener.create(this));
        this.adapter = adapter;
        this.useRefresh = useRefresh;
        this.autoLoad = autoLoad;

        if (useRefresh) {
            refreshing = new android.databinding.ObservableBoolean();
            // Starts true because the constructor loads page 1 right away.
            refreshing.set(true);
            refreshCommand = new GuardedAction(RefreshAction.create(this));
        }

        if (autoLoad) {
            loadMoreCommand = new GuardedAction(ScrolledToAction.create(this));
        } else {
            this.adapter.setFooterVisible(false);
            this.adapter.setNoMoreVisible(false);
        }
        loadPage(1);
    }

    protected abstract Observable<K> queryPage(int page, int size);

    protected abstract List<E> toItems(K payload);

    /**
     * Ignores existing and always asks for 20 items, the page size that the arithmetic in
     * onScrolledTo assumes.
     */
    Observable fetchPage(int page, Object existing) {
        return queryPage(page, 20);
    }

    private void loadPage(int page) {
        // Starts from a single null item so the filter can stop the request before anything is
        // fetched; observeOn moves the work to the main thread, and doOnError runs the
        // page-specific error step before ErrorHandler receives the failure.
        Observable.just((Object) null)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(NetworkCheckFilter.create(this, page))
                .flatMap(FetchPageFunc.create(this, page))
                .compose(bindToLifecycle())
                .map(ConvertMapper.create(this))
                .doOnError(LoadErrorHandler.create(this, page))
                .subscribe(ListHandler.create(this, page), new ErrorHandler());
    }

    void showNoMore(Long aLong) {
        adapter.setNoMoreVisible(true);
    }

    // 每页20条：恰好满页时加载下一页，否则显示没有更多
    void onScrolledTo(Integer val) {
        // val is unboxed, so it must not be null. val 1 is excluded because (1 - 1) % 20 is 0 and
        // would otherwise load page 2; for val 15 the remainder is 14, so the no-more row is shown
        // after a 100 ms timer.
        if (val == 1 || (val - 1) % 20 != 0) {
            LogUtil.info("shownomoreview true");
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(TimeHandler.create(this));
        } else {
            // For val 21, (21 - 2) / 20 is 0, so page 2 loads; for val 41, 39 / 20 is 1, so page 3
            // loads.
            int nextPage = 2 + (val - 2) / 20;
            adapter.setFooterVisible(true);
            loadPage(nextPage);
        }
    }

    /**
     * A failed refresh of page 1 only stops the spinner and keeps the old items; otherwise the
     * error view appears only while the list is empty. The error itself is not inspected.
     */
    void onLoadError(int page, Throwable error) {
        if (useRefresh && page == 1) {
            refreshing.set(false);
        } else if (adapter.getItems() == null || adapter.getItems().size() == 0) {
            stateFlags.errorVisible.set(true);
        }
    }

    /**
     * Page 1 with items replaces the list and hides both footer rows, while a later page appends
     * its items; an empty or null page 1 shows the empty state, and an empty later page shows the
     * no-more row.
     */
    void onItemsLoaded(int page, List items) {
        if (useRefresh) {
            refreshing.set(false);
        }

        if (items != null && items.size() != 0) {
            stateFlags.contentVisible.set(true);

            if (page == 1) {
                adapter.setFooterVisible(false);
                adapter.setNoMoreVisible(false);
                adapter.replaceItems(items);
            } else {
                adapter.setFooterVisible(true);
                adapter.addItems(items);
            }
        } else {
            if (page == 1) {
                stateFlags.emptyVisible.set(true);
                adapter.setFooterVisible(false);
                adapter.setNoMoreVisible(false);
            } else {
                adapter.setNoMoreVisible(true);
            }
        }
    }

    /**
     * Returns false, stopping the request, only when offline with no items shown; offline with
     * items still returns true. offset is unused.
     */
    final Boolean checkNetwork(int page, Object offset) {
        boolean ok = NetStateChecker.isNetworkAvailable(context);
        if (!ok && (adapter.getItems() == null || adapter.getItems().size() == 0)) {
            stateFlags.errorVisible.set(true);
            if (useRefresh) {
                refreshing.set(false);
            }
            return false;
        } else {
            if (useRefresh && page == 1) {
                refreshing.set(true);
            } else if (adapter.getItems() == null || adapter.getItems().size() == 0) {
                stateFlags.loadingVisible.set(true);
            }
            return true;
        }
    }

    /**
     * The cast to K is unchecked, so a wrong payload type is caught only when the subclass's
     * toItems receives it.
     */
    List queryItemsOf(Object payload) {
        return toItems((K) payload);
    }

    final void refresh() {
        loadPage(1);
    }

    final void reload() {
        loadPage(1);
    }
}
