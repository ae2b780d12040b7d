/*
 * Keeps an identity form in step with an IdentityViewModel: executeBindings copies the view
 * model's realName and idNumber into two EditTexts, hooks each field's validator to its EditText,
 * and shows or hides the container from a boolean. Typing flows back through the two inverse
 * listeners, which set the ObservableFields. Setters, onFieldChange and invalidateAll only OR bits
 * into mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose bits are set.
 */
package com.lorravo.yuki.databinding;

import com.lorravo.yuki.BR;

/**
 * Binds an identity form: two text fields kept two-way with the view model's realName and
 * idNumber, and a container shown or hidden by the visible flag.
 */
public class IdentityAuthBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts and no views located by id: all three bound views are found through
     * their tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.EditText idInput;

    public final android.widget.EditText nameInput;

    private final android.widget.LinearLayout container;

    private com.lorravo.yuki.model2.IdentityViewModel mViewModel;

    private boolean visible;
    // writes the text of nameInput back into viewModel.realName
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener(){
    @Override
    public void onChange(){
                String nameInputvalue = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorravo.yuki.model2.IdentityViewModel viewModel = mViewModel;
        // viewModel.realName == null
        boolean viewModelNameJavaLangObjectNull = false;
        // viewModel.realName
        android.databinding.ObservableField<java.lang.String> viewModelName = null;

        // With no view model, or a null realName field, the typed text is dropped and nothing is
        // stored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelName = viewModel.realName;

            viewModelNameJavaLangObjectNull = (viewModelName) == (null);
            if (!viewModelNameJavaLangObjectNull) {




                // Setting realName notifies its listeners; through slot 1 that reaches
                // onFieldChange, sets 0x2 and re-runs the setText on nameInput in the next pass.
                viewModelName.set(nameInputvalue);
            }
        }
    }
    };
    // writes the text of idInput back into viewModel.idNumber
    private android.databinding.InverseBindingListener idListener = new android.databinding.InverseBindingListener(){
    @Override
    public void onChange(){
                String idInputvalue = android.databinding.adapters.TextViewBindingAdapter.getTextString(IdentityAuthBinding.this.idInput);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorravo.yuki.model2.IdentityViewModel viewModel = mViewModel;
        // viewModel.idNumber == null
        boolean viewModelIdNumberJavaLangObjectNull = false;
        // viewModel.idNumber
        android.databinding.ObservableField<java.lang.String> viewModelIdNumber = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Same null rule as for realName: no view model or a null idNumber field drops the edit.
        if (viewModelJavaLangObjectNull) {


            viewModelIdNumber = viewModel.idNumber;

            viewModelIdNumberJavaLangObjectNull = (viewModelIdNumber) == (null);
            if (!viewModelIdNumberJavaLangObjectNull) {



                viewModelIdNumber.set(idInputvalue);
            }
        }
    }
    };
    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * narrows this to the full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1;
    public IdentityAuthBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 is the number of observed fields: slot 0 is idNumber, slot 1 is realName.
        super(bindingComponent, root, 2);
        // mapBindings gathers the 3 tagged views into bindings, indexed 0 container, 1 idInput, 2
        // nameInput.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.nameInput = (android.widget.EditText) bindings[2];
        this.nameInput.setTag(null);

        this.idInput = (android.widget.EditText) bindings[1];
        this.idInput.setTag(null);

        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);


        setRootTag(root);
        // invalidateAll sets 0x10 and schedules the first pass, which fills every view and
        // installs the text watchers.
        invalidateAll();
    }
    public static IdentityAuthBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker string is accepted; a null or other
        // tag throws RuntimeException before any view is read.
        if (!"layout/layout_identityauth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IdentityAuthBinding(bindingComponent, view);
    }




    /**
     * ObservableField reports value changes with field id 0; that marks idNumber dirty (0x1) and
     * returns true. Any other id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelIdNumber(android.databinding.ObservableField<java.lang.String> ViewModelIdNumber, int fieldId) {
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
    /**
     * Field id 0 marks realName dirty (0x2); any other field id is ignored.
     */
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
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

    /**
     * Marks 0x4. Example: with flags 0x4 the next pass passes the 0x14, 0x15 and 0x16 checks,
     * re-reading both validators and both text fields, but skips visibility because 0x4 & 0x18 is
     * 0. A null view model is allowed: the reads are skipped, nulls are passed on, and
     * updateRegistration with null drops the slot's listeners.
     */
    public void setViewModel(com.lorravo.yuki.model2.IdentityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks 0x8, which only re-runs the visibility step.
     */
    public void setVisible( boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is idNumber, 1 is realName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIdNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means a change arriving during this pass
        // sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel.realNameValidator
        com.ethanhua.app.action.GuardedAction<com.ethanhua.app.text.TextChangeBinder.TextChangeEvent> currentViewModelNameValidatorView = null;
        // field currentViewModel.idNumberValidator
        com.ethanhua.app.action.GuardedAction<com.ethanhua.app.text.TextChangeBinder.TextChangeEvent> currentViewModelIdValidatorView = null;
        // field currentViewModel.realName.get()
        java.lang.String currentViewModelNameGet = null;
        // field currentViewModel.realName
        android.databinding.ObservableField<java.lang.String> currentViewModelName = null;
        // currentViewModel
        com.lorravo.yuki.model2.IdentityViewModel currentViewModel = mViewModel;
        // visible ? 0 : 8
        int visibleViewVISIBLEViewGONE = 0;
        // field currentViewModel.idNumber.get()
        java.lang.String currentViewModelIdNumberGet = null;
        // field currentViewModel.idNumber
        android.databinding.ObservableField<java.lang.String> currentViewModelIdNumber = null;
        // visible
        boolean Visible = visible;

        // 0x14 is viewModel (0x4) or full refresh (0x10); the validators are plain fields with no
        // change slot, so only these bits make them be re-read.
        if ((dirtyFlags & 0x14L) != 0) {

                if (currentViewModel != null) {
                    // read currentViewModel.realNameValidator
                    currentViewModelNameValidatorView = currentViewModel.realNameValidator;
                    // read currentViewModel.idNumberValidator
                    currentViewModelIdValidatorView = currentViewModel.idNumberValidator;
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (currentViewModel != null) {
                    // read currentViewModel.idNumber
                    currentViewModelIdNumber = currentViewModel.idNumber;
                }
            // Registering slot 0 on every pass of this block, even with null, moves the change
            // listener to whichever idNumber field the current view model holds.
            updateRegistration(0, currentViewModelIdNumber);


            if (currentViewModelIdNumber != null) {
                // read currentViewModel.idNumber.get()
                currentViewModelIdNumberGet = currentViewModelIdNumber.get();
            }
        }
        // 0x16 is realName (0x2), viewModel or full refresh; slot 1 is re-registered the same way
        // as slot 0 above.
        if ((dirtyFlags & 0x16L) != 0) {

                if (currentViewModel != null) {
                    // read currentViewModel.realName
                    currentViewModelName = currentViewModel.realName;
                }
            updateRegistration(1, currentViewModelName);


            if (currentViewModelName != null) {
                // read currentViewModel.realName.get()
                currentViewModelNameGet = currentViewModelName.get();
            }
        }
        // Visibility is recomputed on visible (0x8) or full refresh; true gives 0 (View.VISIBLE),
        // false gives 8 (View.GONE).
        if ((dirtyFlags & 0x18L) != 0) {

            // The 0x40 and 0x20 bits record the chosen branch only in the local copy; mDirtyFlags
            // is not touched.
            if((dirtyFlags & 0x18L) != 0) {
                if(Visible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read visible ? 0 : 8
                visibleViewVISIBLEViewGONE = ((Visible) ? (0) : (8));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, currentViewModelNameGet);
        }
        // The text watchers carrying the inverse listeners are installed only on a full refresh
        // (0x10), not on each text change, so each invalidateAll reinstalls them.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idListener);
        }
        // Each EditText gets its validator as the middle GuardedAction of bindTextChanges, the
        // other two passed as null; with no view model the validators passed are null too.
        if ((dirtyFlags & 0x14L) != 0) {

            com.ethanhua.app.text.TextChangeBinder.bindTextChanges(this.nameInput, (com.ethanhua.app.action.GuardedAction)null, currentViewModelNameValidatorView, (com.ethanhua.app.action.GuardedAction)null);
            com.ethanhua.app.text.TextChangeBinder.bindTextChanges(this.idInput, (com.ethanhua.app.action.GuardedAction)null, currentViewModelIdValidatorView, (com.ethanhua.app.action.GuardedAction)null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idInput, currentViewModelIdNumberGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.container.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }

    /**
     * Routes the layout's two variables to their setters and returns false for any other id. A
     * null for visible throws NullPointerException on unboxing; a value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.identityModel:
                setViewModel((com.lorravo.yuki.model2.IdentityViewModel) variable);
                break;
            case BR.visible:
                setVisible((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.idNumber
        flag 1 (0x2L): viewModel.realName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): visible
        flag 4 (0x10L): null
        flag 5 (0x20L): visible ? 0 : 8 (false)
        flag 6 (0x40L): visible ? 0 : 8 (true)
    flag mapping end*/
}
