/*
 * Connects the bike list screen's views to a MapPresenter and a BikeDetailViewModel, and updates
 * only the views whose inputs changed. Setters and observable callbacks set bits in mDirtyFlags
 * and request a rebind: 0x1 title, 0x2 address, 0x4 available count, 0x8 refreshing, 0x10 the
 * MapPresenter, 0x20 the BikeDetailViewModel and 0x40 a full refresh. executeBindings takes and
 * clears the bits, reads the point's title, address and nested bikeModule values, and registers
 * the four observables in slots 0 to 3. It then applies the text, click listeners, spinner state,
 * refresh command and list adapter. Header image clicks go to the MapPresenter, and the two
 * buttons go to the BikeDetailViewModel.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ethanhua.app.action.GuardedAction;
import com.ethanhua.app.refresh.SwipeRefreshBinder;
import com.ethanhua.androidbase.adapter.BaseFooterAdapter;
import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.BikeDetailViewModel;
import com.lorravo.yuki.model2.BikesListViewModel;
import com.lorravo.yuki.model2.MapPresenter;

public class PointInfoBikeListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Views without a binding tag are found by id at indexes 9 to 13; tagged views take 0 to
        // 8.
        viewIdIndexes.put(R.id.layout_bg, 9);
        viewIdIndexes.put(R.id.toolbar, 10);
        viewIdIndexes.put(R.id.img_back, 11);
        viewIdIndexes.put(R.id.img_login, 12);
        viewIdIndexes.put(R.id.layout_Recylecontainer, 13);
    }

    // views
    public final Button navigateButton;
    public final ImageView backImage;
    public final ImageView loginImage;
    // variables
    private MapPresenter bikeViewModel;
    public final FrameLayout backgroundLayout;
    public final Toolbar toolbar;
    /**
     * Source of every text, the list adapter, the refresh command and both button listeners; null
     * clears them all and stops the spinner.
     */
    private BikeDetailViewModel pointViewModel;
    // listeners
    private SceneClickListener sceneListener;
    private NavigateClickListener navigateListener;
    private ScanClickListener scanListener;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x40, which
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Receives bikeModule's adapter through ViewHelper.bindAdapter.
     */
    public final RecyclerView bikeList;
    /**
     * Shows pointViewModel.title.
     */
    private final TextView titleText;
    private final Button actionButton;
    /**
     * Shows bikeModule.availableCount.
     */
    public final TextView detailText;
    public final RelativeLayout recyclerContainer;
    /**
     * Clicks go to ScanClickListener while a MapPresenter is set.
     */
    public final ImageView headerImage;
    /**
     * Receives bikeModule's refresh command and follows its refreshing flag.
     */
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Shows pointViewModel.address.
     */
    private final TextView descText;
    private final LinearLayout rootLayout;

    public PointInfoBikeListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 observable slots: 0 title, 1 address, 2 availableCount and 3 refreshing.
        super(bindingComponent, root, 4);
        // Collects 14 views from the root, tagged ones first and then the id-mapped ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewIdIndexes);
        this.navigateButton = (android.widget.Button) bindings[7];
        // Binding tags are cleared only on tagged views; the id-mapped views at 9 to 13 are left
        // as they are.
        this.navigateButton.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[11];
        this.loginImage = (android.widget.ImageView) bindings[12];
        this.backgroundLayout = (android.widget.FrameLayout) bindings[9];
        this.recyclerContainer = (android.widget.RelativeLayout) bindings[13];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.descText = (android.widget.TextView) bindings[5];
        this.descText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[6];
        this.actionButton.setTag(null);
        this.bikeList = (android.support.v7.widget.RecyclerView) bindings[8];
        this.bikeList.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        this.headerImage = (android.widget.ImageView) bindings[1];
        this.headerImage.setTag(null);
        this.detailText = (android.widget.TextView) bindings[4];
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged layout/layout_pointinfo_bikelist_0; anything else, including no
     * tag, throws.
     */
    public static PointInfoBikeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/layout_pointinfo_bikelist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // bind
        return new PointInfoBikeListBinding(bindingComponent, view);
    }

    /**
     * Slot 3; bit 0x8 updates only the spinner state. As in the other handlers, only fieldId 0
     * marks a bit, and any other id returns false.
     */
    private boolean onChangeRefreshing(ObservableBoolean Refreshing, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 0; bit 0x1 updates titleText.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1, address; bit 0x2 updates descText.
     */
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2, availableCount; bit 0x4 updates detailText.
     */
    private boolean onChangeDetail(ObservableField<String> Detail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks 0x10, which only the header image's click listener reads.
     */
    public void setOrderViewModel(MapPresenter BikeViewModel) {
        this.bikeViewModel = BikeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 0x20 passes every point mask, so all four observables are re-read and re-registered on
     * the new model, and the listeners, adapter and refresh command are applied again.
     */
    public void setMapViewModel(BikeDetailViewModel PointViewModel) {
        this.pointViewModel = PointViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeDetail((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Worked case: a change to availableCount alone gives 0x4, which passes 0x6f, 0x6c and 0x64,
     * so bikeModule is re-read, slot 2 is re-registered and detailText is set, while 0x60 fails
     * and the adapter, command and listeners stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointViewModelTitle = null;
        SceneClickListener pointViewModelOnSceneClickAndroidViewViewOnClickListener = null;
        NavigateClickListener pointViewModelOnNavigateClickAndroidViewViewOnClickListener = null;
        // variables
        MapPresenter bikeViewModel = this.bikeViewModel;
        BikeDetailViewModel pointViewModel = this.pointViewModel;
        ScanClickListener bikeViewModelOnScanClickAndroidViewViewOnClickListener;
        // Needs 0x10 or 0x40 and a non-null presenter; otherwise the header image gets a null
        // listener, which removes a previous one.
        if ((dirtyFlags & 0x50L) != 0 && bikeViewModel != null) {
            if (scanListener == null) {
                scanListener = new ScanClickListener();
            }
            bikeViewModelOnScanClickAndroidViewViewOnClickListener = scanListener.setValue(bikeViewModel);
        } else {
            bikeViewModelOnScanClickAndroidViewViewOnClickListener = null;
        }

        java.lang.String pointViewModelAddress;
        java.lang.String pointViewModelBikeModuleAvailableCount;
        GuardedAction pointViewModelBikeModuleRefreshCommand;
        BaseFooterAdapter pointViewModelBikeModuleAdapter;
        boolean pointViewModelBikeModuleRefreshing;
        // 0x6f is any point input or a full refresh.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Both listeners stay null if pointViewModel is null, which removes the button click
            // handlers when they are applied.
            if ((dirtyFlags & 0x60L) != 0 && pointViewModel != null) {
                if (sceneListener == null) {
                    sceneListener = new SceneClickListener();
                }
                pointViewModelOnSceneClickAndroidViewViewOnClickListener = sceneListener.setValue(pointViewModel);
                if (navigateListener == null) {
                    navigateListener = new NavigateClickListener();
                }
                pointViewModelOnNavigateClickAndroidViewViewOnClickListener = navigateListener.setValue(pointViewModel);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // read pointViewModel.title
                ObservableField<String> pointViewModelTitleField = pointViewModel != null ? pointViewModel.title : null;
                updateRegistration(0, pointViewModelTitleField);
                if (pointViewModelTitleField != null) {
                    pointViewModelTitle = pointViewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read pointViewModel.address
                ObservableField<String> pointViewModelAddressField = pointViewModel != null ? pointViewModel.address : null;
                updateRegistration(1, pointViewModelAddressField);
                pointViewModelAddress = pointViewModelAddressField != null ? pointViewModelAddressField.get() : null;
            } else {
                pointViewModelAddress = null;
            }
            // bikeModule is read as a plain field with no registration, so if it is replaced on
            // the same view model, its adapter and refresh command are applied again only after
            // setMapViewModel or invalidateAll.
            if ((dirtyFlags & 0x6cL) != 0) {
                // read pointViewModel.bikeModule
                BikesListViewModel pointViewModelBikeModule = pointViewModel != null ? pointViewModel.bikeModule : null;
                // These are null when only 0x4 or 0x8 is set; they are applied only under the same
                // 0x60 mask, so the views keep their current adapter and command.
                if ((dirtyFlags & 0x60L) != 0 && pointViewModelBikeModule != null) {
                    pointViewModelBikeModuleRefreshCommand = pointViewModelBikeModule.refreshCommand;
                    pointViewModelBikeModuleAdapter = pointViewModelBikeModule.adapter;
                } else {
                    pointViewModelBikeModuleAdapter = null;
                    pointViewModelBikeModuleRefreshCommand = null;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    // read pointViewModel.bikeModule.availableCount
                    ObservableField<String> pointViewModelBikeModuleAvailableCountField = pointViewModelBikeModule != null ? pointViewModelBikeModule.availableCount : null;
                    updateRegistration(2, pointViewModelBikeModuleAvailableCountField);
                    pointViewModelBikeModuleAvailableCount = pointViewModelBikeModuleAvailableCountField != null ? pointViewModelBikeModuleAvailableCountField.get() : null;
                } else {
                    pointViewModelBikeModuleAvailableCount = null;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    // read pointViewModel.bikeModule.refreshing
                    ObservableBoolean pointViewModelBikeModuleRefreshingField = pointViewModelBikeModule != null ? pointViewModelBikeModule.refreshing : null;
                    updateRegistration(3, pointViewModelBikeModuleRefreshingField);
                    pointViewModelBikeModuleRefreshing = pointViewModelBikeModuleRefreshingField != null ? pointViewModelBikeModuleRefreshingField.get() : false;
                } else {
                    pointViewModelBikeModuleRefreshing = false;
                }
            } else {
                pointViewModelBikeModuleAdapter = null;
                pointViewModelBikeModuleRefreshing = false;
                pointViewModelBikeModuleRefreshCommand = null;
                pointViewModelBikeModuleAvailableCount = null;
            }
        } else {
            pointViewModelBikeModuleAdapter = null;
            pointViewModelBikeModuleRefreshing = false;
            pointViewModelAddress = null;
            pointViewModelBikeModuleRefreshCommand = null;
            pointViewModelOnNavigateClickAndroidViewViewOnClickListener = null;
            pointViewModelOnSceneClickAndroidViewViewOnClickListener = null;
            pointViewModelTitle = null;
            pointViewModelBikeModuleAvailableCount = null;
        }

        // Applied only when the view model changes or on a full refresh; SwipeRefreshBinder and
        // ViewHelper receive null when there is no bikeModule.
        if ((dirtyFlags & 0x60L) != 0) {
            this.navigateButton.setOnClickListener(pointViewModelOnNavigateClickAndroidViewViewOnClickListener);
            SwipeRefreshBinder.bindRefresh(this.refreshLayout, pointViewModelBikeModuleRefreshCommand);
            this.actionButton.setOnClickListener(pointViewModelOnSceneClickAndroidViewViewOnClickListener);
            ViewHelper.bindAdapter(this.bikeList, pointViewModelBikeModuleAdapter);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Shows or hides the pull-to-refresh spinner; false when bikeModule or its refreshing
            // field is null.
            this.refreshLayout.setRefreshing(pointViewModelBikeModuleRefreshing);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, pointViewModelTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.descText, pointViewModelAddress);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.headerImage.setOnClickListener(bikeViewModelOnScanClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, pointViewModelBikeModuleAvailableCount);
        }
    }
    // Listener Stub Implementations
    public static class ScanClickListener implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null presenter, so its result can clear the click directly;
         * onClick reads value at click time.
         */
        private MapPresenter value;
        public ScanClickListener setValue(MapPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onScanClick(arg0);
        }
    }
    /**
     * Works like ScanClickListener but forwards clicks to onNavigateClick.
     */
    public static class NavigateClickListener implements android.view.View.OnClickListener{
        private BikeDetailViewModel value;
        public NavigateClickListener setValue(BikeDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNavigateClick(arg0);
        }
    }
    /**
     * Works like ScanClickListener but forwards clicks to onSceneClick.
     */
    public static class SceneClickListener implements android.view.View.OnClickListener{
        private BikeDetailViewModel value;
        public SceneClickListener setValue(BikeDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSceneClick(arg0);
        }
    }
      
    /**
     * Maps a BR id to its setter; other ids return false, and a wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.bikeViewModel:
                setOrderViewModel((MapPresenter) variable);
                break;
            case BR.mapViewModel:
                setMapViewModel((BikeDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {synchronized(this) {
            // True from any setter or field change until executeBindings takes the bits.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 rather than ORing it; it passes every mask, so the earlier bits add
            // nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
