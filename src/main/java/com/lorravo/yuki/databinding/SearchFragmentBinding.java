/*
 * Binds the search layout (tag layout/fragment_search_0) to two models. One is a model2
 * SearchViewModel, which supplies the suggestion adapter, the clear action and an emptyState flag.
 * The other is a map.search SearchViewModel, which supplies a message string. Setters and
 * observable callbacks OR bits into dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, then updates only the views whose mask they touch. Bit
 * map: 0x1 emptyState changed, 0x2 message changed, 0x4 viewModel set, 0x8 searchModel set, 0x10
 * full invalidate.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.SearchSuggestionAdapter;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.SearchViewModel;

public class SearchFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts included = null;
    /**
     * Maps views found by plain id, rather than by binding tag, to their index in the bindings
     * array, so mapBindings fills those slots by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.searchView, 7);
    }

    public final AppBarLayout appBar;

    public final LinearLayout tipLayout;

    public final RecyclerView recyclerView;

    public final SearchView searchView;

    public final Toolbar toolbar;

    private final LinearLayout contentLayout;

    private final TextView clearButton;

    private final TextView emptyTip;

    private SearchViewModel viewModel;

    private com.lorravo.yuki.map.search.SearchViewModel searchModel;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10, which
     * every mask in executeBindings includes, so the first pass updates all views.
     */
    private long dirtyFlags = -1L;
    /**
     * Created on first use and reused across passes; each pass repoints it to the current
     * viewModel.
     */
    private ClearClickListener clickListener;

    public SearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 follows viewModel.emptyState and slot 1 follows
        // searchModel.message.
        super(bindingComponent, root, 2);
        // Eight views in the layout: indices 5 to 7 come from sViewsWithIds and the rest from
        // binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, included, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[5];
        this.tipLayout = (LinearLayout) bindings[2];
        // Clears the binding tag on views found by tag; the id-based views (appBar, searchView,
        // toolbar) keep theirs.
        this.tipLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.clearButton = (TextView) bindings[1];
        this.clearButton.setTag(null);
        this.emptyTip = (TextView) bindings[3];
        this.emptyTip.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.searchView = (SearchView) bindings[7];
        this.toolbar = (Toolbar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static SearchFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a root inflated from any other layout instead of casting its views into this
        // binding's fields.
        if (!"layout/fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFragmentBinding(bindingComponent, view);
    }

    /**
     * Handles slot 0 (emptyState); the second argument is the property id passed through from
     * onFieldChange, and only id 0 marks bit 0x1 and returns true.
     */
    private boolean onVisibleChanged(ObservableField<Boolean> observable, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same as onVisibleChanged but for slot 1 (message), marking bit 0x2.
     */
    private boolean onTextChanged(ObservableField<String> observable, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The model is stored before bit 0x8 is set, so the pass scheduled by requestRebind reads the
     * new model.
     */
    public void setSearchModel(com.lorravo.yuki.map.search.SearchViewModel SearchModel) {
        this.searchModel = SearchModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reaches both the emptyState block (mask 0x15) and the adapter and clear-button block
     * (mask 0x14).
     */
    public void setViewModel(SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving mid-pass sets a
        // fresh bit and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelEmpty = null;
        SearchViewModel viewModel = this.viewModel;
        SearchSuggestionAdapter viewModelAdapter = null;
        int viewModelEmptyVisibility = 0;
        com.lorravo.yuki.map.search.SearchViewModel searchModel = this.searchModel;
        java.lang.String searchModelMessageIsEmptyEmptyMyAddressTipEmptyEmptyString = null;
        ClearClickListener viewModelOnClearClickAndroidViewViewOnClickListener = null;
        ObservableField<java.lang.Boolean> viewModelEmptyStateObservableVisible = null;
        ObservableField<java.lang.String> searchModelMessageObservableText = null;
        boolean searchModelMessageIsEmpty = false;

        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.adapter;
                    // Example: a null viewModel leaves adapter and listener null, so the clear
                    // button loses its click handler and the list is given a null adapter.
                    if (this.clickListener == null) {
                        this.clickListener = new ClearClickListener();
                    }
                    viewModelOnClearClickAndroidViewViewOnClickListener = this.clickListener.setViewModel(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                viewModelEmptyStateObservableVisible = viewModel.emptyState;
            }
            // Re-registering slot 0 unhooks the previous emptyState field; passing null unhooks it
            // without hooking anything new.
            updateRegistration(0, viewModelEmptyStateObservableVisible);

            if (viewModelEmptyStateObservableVisible != null) {
                viewModelEmpty = viewModelEmptyStateObservableVisible.get();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (Boolean.TRUE.equals(viewModelEmpty)) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // No value yet keeps the tip visible
            if (viewModelEmpty != null) {
                // Example: emptyState holding FALSE gives GONE, and TRUE gives VISIBLE.
                viewModelEmptyVisibility = viewModelEmpty ? View.VISIBLE : View.GONE;
            } else {
                viewModelEmptyVisibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (searchModel != null) {
                searchModelMessageObservableText = searchModel.message;
            }
            // Slot 1 now follows the current searchModel's message, so a later set on it reaches
            // onTextChanged and marks 0x2.
            updateRegistration(1, searchModelMessageObservableText);

            if (searchModelMessageObservableText != null) {
                searchModelMessageIsEmptyEmptyMyAddressTipEmptyEmptyString = searchModelMessageObservableText.get();
            }
            // TextUtils.isEmpty treats both null and "" as empty, so a missing searchModel also
            // yields the default tip.
            searchModelMessageIsEmpty = TextUtils.isEmpty(searchModelMessageIsEmptyEmptyMyAddressTipEmptyEmptyString);
            if ((dirtyFlags & 0x1aL) != 0) {
                if (searchModelMessageIsEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // An empty message falls back to the default tip text
            if (searchModelMessageIsEmpty) {
                searchModelMessageIsEmptyEmptyMyAddressTipEmptyEmptyString = this.emptyTip.getResources().getString(R.string.emptyMyAddressTip);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // tipLayout's visibility depends only on emptyState; emptyTip's text is set separately
            // below.
            this.tipLayout.setVisibility(viewModelEmptyVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.clearButton.setOnClickListener(viewModelOnClearClickAndroidViewViewOnClickListener);
            // Runs only for a new viewModel or a full invalidate, not when emptyState or message
            // alone changes.
            ViewHelper.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: a message of "abc" is shown as is, while a null or "" message shows the
            // emptyMyAddressTip string.
            TextViewBindingAdapter.setText(this.emptyTip, searchModelMessageIsEmptyEmptyMyAddressTipEmptyEmptyString);
        }
    }

    /**
     * Returns false for any variable id this layout does not declare, so callers can tell an
     * unknown variable from one that was set.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.searchModel:
                setSearchModel((com.lorravo.yuki.map.search.SearchViewModel) variable);
                break;
            case BR.viewModel:
                setViewModel((SearchViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones value held before the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x10 alone is enough: every mask includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }    // Listeners
    /**
     * Forwards clear-button taps to the view model's onClearClick.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener {
        private SearchViewModel value;

        public ClearClickListener setViewModel(SearchViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0);
        }
    }
}
