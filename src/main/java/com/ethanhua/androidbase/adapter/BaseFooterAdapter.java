/*
 * Renders a list from one item layout plus a trailing footer row whose look follows a shared
 * LoadMoreViewModel. Subclasses fill in only bindItem; view types and the creation and binding of
 * both row kinds are decided here.
 */
package com.ethanhua.androidbase.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ethanhua.androidbase.loadstate.FooterProvider;
import com.ethanhua.androidbase.loadstate.ProgressFooterProvider;
import com.ethanhua.androidbase.viewmodel.LoadMoreViewModel;

import java.util.List;

/**
 * List adapter whose last row is always the load-more footer, so getItemCount is the item count
 * plus one. Footer visible shows its progress bar, no-more shows its text.
 */
public abstract class BaseFooterAdapter<T, VH extends BaseViewHolder> extends BaseListAdapter<T> {

    /**
     * Negative, so it cannot clash with 0, the view type every item row uses.
     */
    private static final int TYPE_FOOTER = -1;

    private final int itemLayoutId;
    private final LoadMoreViewModel footer;
    private final FooterProvider footerProvider = new ProgressFooterProvider();

    /**
     * Starts with no items and a fresh footer model.
     */
    public BaseFooterAdapter(Context context, int itemLayoutId) {
        this(context, itemLayoutId, null, new LoadMoreViewModel());
    }

    public BaseFooterAdapter(Context context, int itemLayoutId, List<T> items, LoadMoreViewModel footer) {
        super(context, items);
        this.itemLayoutId = itemLayoutId;
        this.footer = footer;
    }

    protected abstract void bindItem(VH holder, T item, int position);

    public LoadMoreViewModel getFooterStyle() {
        return footer;
    }

    /**
     * Loading and no-more are kept apart: turning one on turns the other off, but turning one off
     * leaves the other as it is.
     */
    public void setFooterVisible(boolean visible) {
        if (visible) {
            footer.noMore.set(false);
        }
        footer.loading.set(visible);
    }

    public void setNoMoreVisible(boolean visible) {
        if (visible) {
            footer.loading.set(false);
        }
        footer.noMore.set(visible);
    }

    @Override
    public int getItemCount() {
        return getItems().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are items and position 3 is the footer; with no items,
        // position 0 is the footer.
        return position == getItems().size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        if (viewType == TYPE_FOOTER) {
            binding = footerProvider.createFooter(parent, footer);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayoutId, parent, false);
        }
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer gets its model from its provider when it is created, so only item rows are
        // bound here. executePendingBindings applies the new values at once rather than on the
        // next frame, so a recycled row does not show its old data.
        if (getItemViewType(position) != TYPE_FOOTER) {
            bindItem((VH) holder, getItems().get(position), position);
            ((BaseViewHolder) holder).getBinding().executePendingBindings();
        }
    }
}
