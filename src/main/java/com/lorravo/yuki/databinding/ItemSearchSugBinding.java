/*
 * Keeps an item_searchsug row in step with a SearchItemViewModel. iconRes sets the icon through
 * ViewHelper.setImageRes, district fills the title, name fills the subtitle, and a click on the
 * row goes to the model's onItemClick. setSearchSuggestion, or a change in any of the three
 * observables, sets dirty bits and requests a rebind. executeBindings snapshots and clears those
 * bits, re-reads and re-registers only the matching observables, and then writes only the views
 * whose masks were hit.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.SearchItemViewModel;

import com.lorravo.yuki.BR;

public class ItemSearchSugBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView ivIcon;
    private final android.widget.RelativeLayout root;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;
    // variables
    private SearchItemViewModel searchSugestion;
    // listeners
    private SearchSugClickListener searchSugClickListener;

    /**
     * Bit layout: 0x1 is iconRes, 0x2 name, 0x4 district, 0x8 the suggestion variable and 0x10 a
     * full invalidate. The field starts with every bit set, and the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public ItemSearchSugBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Four view slots: index 0 is the root, 1 the icon, 2 the subtitle and 3 the title. The 3
        // passed to super above is the number of observable slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivIcon = ((android.widget.ImageView) bindings[1]);
        this.ivIcon.setTag(null);
        this.root = ((android.widget.RelativeLayout) bindings[0]);
        this.root.setTag(null);
        this.tvTitle = ((android.widget.TextView) bindings[3]);
        this.tvTitle.setTag(null);
        this.tvSubtitle = ((android.widget.TextView) bindings[2]);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Rejects any view not tagged as the item_searchsug layout, so this binding is not attached to
     * a view inflated from another layout.
     */
    public static ItemSearchSugBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_searchsug_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchSugBinding(bindingComponent, view);
    }
    /**
     * Each of the three change handlers sets its field's bit only for property id 0 and returns
     * true to report the change; any other id returns false.
     */
    private boolean onChangeIcon(ObservableField<Integer> Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 lies in every section mask, so a new suggestion refreshes the icon, both texts and
     * the click listener together.
     */
    public void setSearchSuggestion(SearchItemViewModel searchSugestion) {
        this.searchSugestion = searchSugestion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 14: BR id of the bound variable
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 is iconRes, 1 name, 2 district. An unknown
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchSugestionSubtitleGet = null;
        ObservableField<String> searchSugestionSubtitle = null;
        ObservableField<String> searchSugestionTitle = null;
        java.lang.String searchSugestionTitleGet = null;
        ObservableField<Integer> searchSugestionIcon = null;
        java.lang.Integer searchSugestionIconGet = null;
        com.lorravo.yuki.databinding.ItemSearchSugBinding.SearchSugClickListener searchSugestionSearchSugClickListener = null;

        // Each inner mask is its field's bit plus 0x8 and 0x10; for example 0x1c is 0x4 + 0x8 +
        // 0x10. A change to district alone (0x4) therefore re-reads only the title.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (searchSugestion != null) {
                        searchSugestionIcon = searchSugestion.iconRes;
                    }
                // With a null suggestion this passes null and releases slot 0's previous
                // observable. Otherwise the current iconRes is watched, and its changes return
                // through onFieldChange slot 0.
                updateRegistration(0, searchSugestionIcon);


                if (searchSugestionIcon != null) {
                    searchSugestionIconGet = searchSugestionIcon.get();
                }
            }
            // The listener depends only on the suggestion object, so only the variable and
            // invalidate bits (0x18) trigger it.
            if ((dirtyFlags & 0x18L) != 0) {

                    // A single SearchSugClickListener is created lazily and re-aimed at each new
                    // suggestion instead of being allocated on every pass.
                    if (searchSugestion != null) {
                        // read (searchSugestion) -> searchSugestion::onItemClick
                        searchSugestionSearchSugClickListener = (((searchSugClickListener == null) ? (searchSugClickListener = new SearchSugClickListener()) : searchSugClickListener).withSearchSuggestion(searchSugestion));
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (searchSugestion != null) {
                        searchSugestionSubtitle = searchSugestion.name;
                    }
                updateRegistration(1, searchSugestionSubtitle);


                if (searchSugestionSubtitle != null) {
                    searchSugestionSubtitleGet = searchSugestionSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (searchSugestion != null) {
                        searchSugestionTitle = searchSugestion.district;
                    }
                updateRegistration(2, searchSugestionTitle);


                if (searchSugestionTitle != null) {
                    searchSugestionTitleGet = searchSugestionTitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // With no suggestion or no icon value the image is cleared (resource 0).
            ViewHelper.setImageRes(this.ivIcon, searchSugestionIconGet == null ? 0 : searchSugestionIconGet.intValue());
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null suggestion leaves the listener null, which removes any click handler left
            // from an earlier suggestion.
            this.root.setOnClickListener(searchSugestionSearchSugClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, searchSugestionTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, searchSugestionSubtitleGet);
        }
    }
    /**
     * Only BR.viewModel is accepted and returns true. The value must be a SearchItemViewModel or
     * null, otherwise the cast throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setSearchSuggestion((SearchItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask, so this forces every section to run on the next
            // executeBindings and keeps hasPendingBindings true until then.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * Forwards row clicks to the stored suggestion's onItemClick. withSearchSuggestion returns
     * null for a null suggestion, so in that case the binding installs no listener.
     */
    public static class SearchSugClickListener implements android.view.View.OnClickListener{
        private SearchItemViewModel searchSuggestion;

        public SearchSugClickListener withSearchSuggestion(SearchItemViewModel searchSuggestion) {
            this.searchSuggestion = searchSuggestion;
            return (searchSuggestion == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.searchSuggestion.onItemClick(arg0);
        }
    }
}
