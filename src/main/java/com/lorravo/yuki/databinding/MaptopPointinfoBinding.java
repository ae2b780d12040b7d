/*
 * Binds the point-info map-top layout to one BikeDetailViewModel. It shows the model's title in
 * pointText, its subtitle after the pre_distance string in distanceText, and walkModule.idleports
 * followed by the ge string in addressText. It also wires the navigate and detail buttons to the
 * model's click handlers. The setter and three field callbacks only set bits in dirtyFlags and
 * request a rebind; executeBindings copies and clears the mask under the lock, then recomputes and
 * writes only the views whose bits are set.
 */
package com.lorravo.yuki.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;

import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.BikeDetailViewModel;
import com.lorravo.yuki.model2.PointViewModel;

public class MaptopPointinfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 6-8 are views found only by id; indices 0-5 are the views that executeBindings
     * writes to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.img_back, 8);
    }

    public final AppBarLayout appBar;
    private final Button detailButton;
    private final TextView addressText;
    public final ImageView backImage;
    // Bits 0x1-0x4: observable fields, 0x8: viewModel, 0x10: full rebind
    private long dirtyFlags = -1;
    private final Button navigateButton;
    private final TextView distanceText;
    private final LinearLayout pointLayout;
    private final TextView pointText;
    public final Toolbar toolbar;
    private BikeDetailViewModel viewModel;
    private NavigateClickListener navigateClickListener;
    private DetailClickListener detailClickListener;

    @Override
    protected boolean onFieldChange(int variableId, Object observable, int fieldId) {
        boolean result = false;
        // Slots 0-2 match the updateRegistration calls for title, subtitle (the distance) and
        // walkModule.idleports, despite the ViewData names.
        switch (variableId) {
            case 0:
                result = onChangeViewDataTitle((ObservableField<String>) observable, fieldId);
                break;
            case 1:
                result = onChangeViewDataDistance((ObservableField<String>) observable, fieldId);
                break;
            case 2:
                result = onChangeViewDataAddress((ObservableField<String>) observable, fieldId);
                break;
        }
        return result;
    }

    /**
     * Only fieldId 0, a whole-value change, marks slot 0 dirty and asks for a rebind; other ids
     * return false.
     */
    private boolean onChangeViewDataTitle(ObservableField<String> ViewDataTitle, int fieldId) {
        if ( fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDistance(ObservableField<String> ViewDataDistance, int fieldId) {
        if ( fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataAddress(ObservableField<String> ViewDataAddress, int fieldId) {
        if ( fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public MaptopPointinfoBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observable slots match the cases in onFieldChange; the bindings array has 9 entries,
        // indices 0-8.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[6];
        this.backImage = (ImageView) bindings[8];
        this.pointLayout = (LinearLayout) bindings[0];
        this.pointLayout.setTag(null);
        this.pointText = (TextView) bindings[1];
        this.pointText.setTag(null);
        this.distanceText = (TextView) bindings[2];
        this.distanceText.setTag(null);
        this.navigateButton = (Button) bindings[3];
        this.navigateButton.setTag(null);
        this.detailButton = (Button) bindings[4];
        this.detailButton.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static MaptopPointinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws, so the binding cannot attach to a different
        // layout.
        if (!"layout/layout_maptop_pointinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaptopPointinfoBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask (0x1f, 0x1c, 0x18, 0x19, 0x1a), so a full
                // invalidation refreshes each view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 12 is the BR id of mapViewModel; any other id is reported as not set.
        if (12 == variableId) {
            setMapViewModel((BikeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x8 is in every inner mask, so a new model re-registers all three fields and rebuilds both
     * listeners; the same model passed again still rebinds.
     */
    public void setMapViewModel(BikeDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Declared outside the branch with null so it stays null when the model or its walkModule
        // is null, which then unregisters slot 2.
        ObservableField<String> viewModelWalkModuleIdleports = null;
        BikeDetailViewModel viewModel = this.viewModel;
        NavigateClickListener viewModelNavigateListener;
        String pointValue;
        String distanceValue;
        String addressValue;
        DetailClickListener viewModelDetailListener;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1c is slot 2 (idleports) plus model and full rebind; walkModule itself is read as
            // a plain reference and is not registered.
            if ((dirtyFlags & 0x1cL) != 0) {
                PointViewModel viewModelWalkModule;
                if (viewModel != null) {
                    viewModelWalkModule = viewModel.walkModule;
                } else {
                    viewModelWalkModule = null;
                }
                if (viewModelWalkModule != null) {
                    viewModelWalkModuleIdleports = viewModelWalkModule.idleports;
                }
                updateRegistration(2, viewModelWalkModuleIdleports);
                // A null idleports value is concatenated as the text "null"; for example a value
                // of "3" becomes "3" followed by the ge string.
                addressValue = (viewModelWalkModuleIdleports != null ? viewModelWalkModuleIdleports.get() : null) + addressText.getResources().getString(R.string.ge);
            } else {
                addressValue = null;
            }
            // Both listeners need a non-null model; otherwise null is written below and both
            // buttons lose their click handlers.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                if (navigateClickListener == null) {
                    navigateClickListener = new NavigateClickListener();
                }
                viewModelNavigateListener = navigateClickListener.setViewModel(viewModel);
                if (detailClickListener == null) {
                    detailClickListener = new DetailClickListener();
                }
                viewModelDetailListener = detailClickListener.setViewModel(viewModel);
            } else {
                viewModelDetailListener = null;
                viewModelNavigateListener = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                // Slot 0 observes title, so a later change to it sets bit 0x1 and reaches this
                // branch through mask 0x19.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    pointValue = viewModelTitle.get();
                } else {
                    pointValue = null;
                }
            } else {
                pointValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelDistance;
                if (viewModel != null) {
                    viewModelDistance = viewModel.subtitle;
                } else {
                    viewModelDistance = null;
                }
                updateRegistration(1, viewModelDistance);
                String distance = viewModelDistance != null ? viewModelDistance.get() : null;
                // The pre_distance string comes first, then the subtitle; a null subtitle yields
                // pre_distance followed by "null".
                distanceValue = distanceText.getResources().getString(R.string.pre_distance) + distance;
            } else {
                distanceValue = null;
            }
        } else {
            addressValue = null;
            viewModelDetailListener = null;
            distanceValue = null;
            viewModelNavigateListener = null;
            pointValue = null;
        }

            // Each view is written only under the mask that computed its value, so a change to one
            // field leaves the others untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.pointText, pointValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.distanceText, distanceValue);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                this.navigateButton.setOnClickListener(viewModelNavigateListener);
                this.detailButton.setOnClickListener(viewModelDetailListener);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                TextViewBindingAdapter.setText(this.addressText, addressValue);
            }
    }
    // Listener Stub Implementations
    public static class DetailClickListener implements android.view.View.OnClickListener{
        private BikeDetailViewModel value;
        public DetailClickListener setViewModel(BikeDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSceneClick(arg0);
        }
    }
    /**
     * Same holder rule as the detail listener; onClick forwards the view to the model's
     * onNavigateClick.
     */
    public static class NavigateClickListener implements android.view.View.OnClickListener{
        private BikeDetailViewModel value;
        public NavigateClickListener setViewModel(BikeDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNavigateClick(arg0);
        }
    }
}
