/*
 * Binds a coupon presenter to a footer row, so a click on the container calls the presenter's
 * onExpiredClick. It watches no observables: setItem sets bit 1 and invalidateAll sets bit 2.
 * executeBindings takes both bits, attaches the reused click listener to the presenter and
 * installs it on the container, or removes it when the presenter is null.
 */
package com.lorravo.yuki.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorravo.yuki.model2.CouponsPresenter;

public class ItemCouponFooterBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private CouponsPresenter item;
    private ItemCouponFooterBinding.FooterClickListener listener;
    private long mDirtyFlags;

    public ItemCouponFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // One tagged view: the container at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, ItemCouponFooterBinding.sIncludes, ItemCouponFooterBinding.sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemCouponFooterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_coupon_footer_0".equals(view.getTag())) {
            return new ItemCouponFooterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        ItemCouponFooterBinding.FooterClickListener listenerJavaLangObjectNullItem = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CouponsPresenter item = this.item;
        // Mask 3 means a new item or a full rebind. With a null item the local listener stays
        // null, so the container's click listener is removed.
        if ((dirtyFlags & 3) != 0 && item != null) {
            if (this.listener == null) {
                this.listener = new ItemCouponFooterBinding.FooterClickListener();
            }
            listenerJavaLangObjectNullItem = this.listener.attach(item);
        }
        if ((dirtyFlags & 3) != 0) {
            this.container.setOnClickListener(listenerJavaLangObjectNullItem);
        }
    }

    /**
     * The presenter can only be supplied here, because setVariable accepts no id. Unlike the other
     * row bindings, this sends no property change notification.
     */
    public void setItem(CouponsPresenter item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which mask 3 in executeBindings covers.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public static class FooterClickListener implements View.OnClickListener {
        private CouponsPresenter item;

        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener.
         */
        public ItemCouponFooterBinding.FooterClickListener attach(CouponsPresenter item) {
            this.item = item;
            if (item == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings attaches only non-null presenters, so item is set whenever the
            // container triggers this.
            this.item.onExpiredClick(arg0);
        }
    }
}
