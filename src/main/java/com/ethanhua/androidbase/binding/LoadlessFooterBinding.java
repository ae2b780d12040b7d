/*
 * Binds the loadless_footer layout. A progress bar follows LoadMoreViewModel.loading, and a
 * clickable text follows noMoreText, noMoreTextColor and noMore for its content, colour and
 * visibility. Each of the four observables has a slot and a dirty bit: text 0x1, colour 0x2,
 * loading 0x4 and noMore 0x8. A new view model sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes and clears these bits under the lock, rereads only the fields whose own
 * bit or 0x30 is set, re-registers their observers, and then writes only the matching view
 * properties.
 */
package com.ethanhua.androidbase.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ethanhua.androidbase.viewmodel.LoadMoreViewModel;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class LoadlessFooterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CircleProgressBar progressBar;
    public final TextView loadMoreText;
    private LoadMoreViewModel viewModel;
    // views
    private final RelativeLayout rootLayout;
    private FooterClickListener callback2;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public LoadlessFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, ids 0 to 3. These must line up with the updateRegistration calls
        // and the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Three binding slots: 0 root, 1 loadMoreText, 2 progressBar.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (CircleProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.loadMoreText = (TextView) bindings[1];
        this.loadMoreText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static LoadlessFooterBinding bind(View view,
                                             DataBindingComponent bindingComponent) {
        if (!"layout/loadless_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadlessFooterBinding(bindingComponent, view);
    }

    /**
     * Like the other onChange methods, this marks its own bit only for a whole-observable change
     * (fieldId 0) and returns false otherwise.
     */
    private boolean onChangeLoading(ObservableBoolean viewModelLoading, int fieldId) {
        switch (fieldId) {
            // the observable as a whole changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeText(ObservableField<String> viewModelNoMoreText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTextColor(ObservableInt viewModelNoMoreTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean viewModelNoMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(LoadMoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // 6 is the variable id that setVariable routes here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setViewModel((LoadMoreViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides the cast. Registering a field under a different slot would pass
        // the wrong observable type into these handlers.
        switch (localFieldId) {
            case 0:
                return onChangeText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTextColor((ObservableInt) object, fieldId);
            case 2:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoadMoreViewModel viewModel = this.viewModel;
        // These defaults apply when there is no view model: colour 0, both views GONE, null text
        // and no click listener.
        int viewModelNoMoreTextColor = 0;
        int viewModelNoMoreVISIBLEViewVISIBLEViewGONE = 0;
        boolean viewModelLoading = false;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        String viewModelNoMoreText = null;
        int viewModelLoadingVISIBLEViewGONE = 0;
        boolean viewModelNoMore = false;

        // 0x3f is the union of all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is the text bit plus both view-model bits. For example, a change only to
            // loading (0x4) skips this block and leaves the text untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.noMoreText
                ObservableField<String> viewModelNoMoreText1 = null;
                if (viewModel != null) {
                    viewModelNoMoreText1 = viewModel.noMoreText;
                }
                // Swaps slot 0's observer to the current field, or removes it when the view model
                // is null.
                updateRegistration(0, viewModelNoMoreText1);

                if (viewModelNoMoreText1 != null) {
                    // read viewModel.noMoreText.get()
                    viewModelNoMoreText = viewModelNoMoreText1.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.noMoreTextColor
                ObservableInt viewModelNoMoreTextColor1 = null;
                if (viewModel != null) {
                    viewModelNoMoreTextColor1 = viewModel.noMoreTextColor;
                }
                updateRegistration(1, viewModelNoMoreTextColor1);

                if (viewModelNoMoreTextColor1 != null) {
                    // read viewModel.noMoreTextColor.get()
                    viewModelNoMoreTextColor = viewModelNoMoreTextColor1.get();
                }
            }
            // The click listener depends only on which view model is bound, so only 0x10 and 0x20
            // gate it.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read (viewModel)::onClick
                    if (callback2 == null) {
                        callback2 = new FooterClickListener();
                    }
                    // Reuses the single listener instance and retargets it. It stays null when
                    // there is no view model.
                    viewModelOnClickAndroidViewViewOnClickListener = callback2.setViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel.loading
                ObservableBoolean viewModelLoading1 = null;
                if (viewModel != null) {
                    viewModelLoading1 = viewModel.loading;
                }
                updateRegistration(2, viewModelLoading1);


                if (viewModelLoading1 != null) {
                    // read viewModel.loading.get()
                    viewModelLoading = viewModelLoading1.get();
                }
                // Marks which branch was taken on the local copy of the flags only. The field was
                // already cleared above.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelLoading) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.loading ? View.VISIBLE : View.GONE
                viewModelLoadingVISIBLEViewGONE = ((viewModelLoading) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel.noMore
                ObservableBoolean viewModelNoMore1 = null;
                if (viewModel != null) {
                    viewModelNoMore1 = viewModel.noMore;
                }
                updateRegistration(3, viewModelNoMore1);


                if (viewModelNoMore1 != null) {
                    // read viewModel.noMore.get()
                    viewModelNoMore = viewModelNoMore1.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelNoMore) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.noMore ? View.VISIBLE: View.GONE
                viewModelNoMoreVISIBLEViewVISIBLEViewGONE =
                        ((viewModelNoMore) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The apply phase uses the same masks as the read phase, so a view property is written
        // only when its input was just read. For example, with only 0x8 set, just the text's
        // visibility is updated.
        if ((dirtyFlags & 0x34L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.loadMoreText.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.loadMoreText, viewModelNoMoreText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The colour is a resolved colour int, not a resource id, because it goes straight to
            // setTextColor.
            this.loadMoreText.setTextColor(viewModelNoMoreTextColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // When noMore is false the text is GONE, so its text and colour updates are not
            // visible until noMore turns true.
            this.loadMoreText.setVisibility(viewModelNoMoreVISIBLEViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask above, so this forces every field to be reread and every
            // view property rewritten.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public static class FooterClickListener implements android.view.View.OnClickListener {
        private LoadMoreViewModel viewModel;

        public FooterClickListener setViewModel(LoadMoreViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model leaves the text with no listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards to the view model set last.
            viewModel.onClick(view);
        }
    }
}
