/*
 * Binds the journey-details fragment layout to a RentOrderViewModel and drives two included
 * layouts, one for a ride in progress and one for a finished journey. Setting the view model, or a
 * change to its status field, sets bits in dirtyFlags and requests a rebind. executeBindings then
 * reads status and compares it with two string resources to decide which included layout is
 * visible, and hands the view model to both. The included bindings are invalidated, checked for
 * pending work and executed together with this one.
 */
package com.lorravo.yuki.databinding;

import android.view.View;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;

public class JourneyDetailsFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        // Both included layouts sit inside slot 1, the content frame. They fill slots 2 and 3 of
        // the six-entry bindings array that mapBindings builds.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[] {"layout_riding_journey", "layout_completed_journey"},
            new int[] {2, 3},
            new int[] {com.lorravo.yuki.R.layout.layout_riding_journey, com.lorravo.yuki.R.layout.layout_completed_journey});
        // These views are found by id rather than by tag: the app bar lands in slot 4 and the
        // toolbar in slot 5.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.lorravo.yuki.R.id.app_bar, 4);
        viewIds.put(com.lorravo.yuki.R.id.toolbar, 5);
    }
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.FrameLayout content;
    private final android.widget.LinearLayout rootLayout;
    private final com.lorravo.yuki.databinding.RidingJourneyBinding riding;
    private final com.lorravo.yuki.databinding.CompletedJourneyBinding completed;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.lorravo.yuki.model2.RentOrderViewModel viewModel;

    public JourneyDetailsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, which viewModel.status uses as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[4];
        this.content = (android.widget.FrameLayout) bindings[1];
        this.content.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.riding = (com.lorravo.yuki.databinding.RidingJourneyBinding) bindings[2];
        this.completed = (com.lorravo.yuki.databinding.CompletedJourneyBinding) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        // Replaces the all-ones initial dirtyFlags with 0x4, so the first executeBindings runs
        // every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty bits are 0x1 for a status change, 0x2 for a replaced view model and 0x4 for a full
        // refresh. Assigning 0x4 instead of OR-ing is enough, because 0x4 alone satisfies both
        // masks in executeBindings.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated here as
        // well.
        riding.invalidateAll();
        completed.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.lorravo.yuki.model2.RentOrderViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (riding.hasPendingBindings()) {
            return true;
        }
        if (completed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the status field, is registered. Any other slot returns false and leaves
        // dirtyFlags untouched, as does any fieldId other than 0 in onChangeStatus.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableField<String> Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.lorravo.yuki.model2.RentOrderViewModel ViewModel) {
        // Nothing is bound immediately: bit 0x2 plus requestRebind schedules executeBindings,
        // which rereads status from the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // split up mutable state for local linking
        android.databinding.ObservableField<String> viewModelStatus = null;
        java.lang.String viewModelStatusGet = null;
        com.lorravo.yuki.model2.RentOrderViewModel viewModel = this.viewModel;

        boolean isRiding = false;
        boolean completedRiding = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                }
                // Points slot 0 at the current status field so later set() calls reach
                // onChangeStatus. This runs even when viewModel is null.
                updateRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            // equals tolerates a null status. If status equals the riding string, isRiding is true
            // and completedRiding is false. A null status, or any status matching neither string,
            // hides both includes.
            isRiding = getRoot().getResources().getString(R.string.riding).equals(viewModelStatusGet);
            completedRiding = getRoot().getResources().getString(R.string.havepaid).equals(viewModelStatusGet);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.riding.setVisible(isRiding);
            this.completed.setVisible(completedRiding);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Only a new view model (0x2) or a full refresh (0x4) pushes the model into the
            // includes. A status change (0x1) alone updates visibility only.
            this.riding.setJourneyData(viewModel);
            this.completed.setModel(viewModel);
        }
        // These run after the include variables are set, so the includes bind with the current
        // visibility and model in the same pass.
        riding.executePendingBindings();
        completed.executePendingBindings();
    }

    public static JourneyDetailsFragmentBinding bind(android.view.View view,android.databinding.DataBindingComponent component){
        // The root view must carry exactly this layout tag; any other tag, including null, throws.
        if(!"layout/fragment_journeydetails_0".equals(view.getTag())){
            throw new RuntimeException("view tag isn't correct on view:"+ view.getTag());
        }
        return new JourneyDetailsFragmentBinding(component,view);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

}
