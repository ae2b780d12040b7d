/*
 * Binds the student-auth form (tag layout/fragment_studentauth_0) to an AvatarUploadViewModel in
 * both directions. Four observable slots feed bits into dirtyFlags: slot 0 submitEnabled (0x1),
 * slot 1 phone (0x2), slot 2 description (0x4) and slot 3 nickname (0x8). setViewModel sets 0x10
 * and invalidateAll sets 0x20. executeBindings takes and clears the bits under the lock, reads
 * each observable whose mask is hit, and writes the results to the views. In the other direction,
 * nameWatcher and idWatcher copy typed text back into description and nickname, which in turn
 * schedules a pass that writes the same text back to the views.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ethanhua.app.action.GuardedAction;
import com.ethanhua.app.text.TextChangeBinder;
import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.AvatarUploadViewModel;

public class StudentAuthFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * app_bar, toolbar and scrollView are found by id and keep their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
    }

    public final AppBarLayout appBar;

    public final Button submitButton;

    public final EditText nameEdit;

    public final EditText idEdit;

    public final ScrollView scrollView;

    public final Toolbar toolbar;

    private final RelativeLayout nameLayout;

    private final ImageView frontImage;

    private final ImageView backImage;

    private AvatarUploadViewModel viewModel;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x20, which every mask contains.
     */
    private long dirtyFlags = -1L;
    /**
     * Created lazily and reused; each pass that sees a new view model repoints them.
     */
    private PickImageClickListener pickImageListener;
    private SubmitClickListener submitListener;
    // Two-way binding: copies the edited text back into the view model
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view model through the outer field at call time, so the watcher keeps
            // working after setViewModel without being reattached.
            java.lang.String valueGet = TextViewBindingAdapter.getTextString(nameEdit);
            AvatarUploadViewModel currentViewModel = StudentAuthFragmentBinding.this.viewModel;
            // With no view model, or no description field, the typed text is dropped.
            if (currentViewModel != null) {
                ObservableField<java.lang.String> viewModelDescription = currentViewModel.description;
                if (viewModelDescription != null) {
                    viewModelDescription.set(valueGet);
                }
            }
        }
    };
    /**
     * Same as nameWatcher, but idEdit's text goes to nickname.
     */
    private InverseBindingListener idWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String valueGet = TextViewBindingAdapter.getTextString(idEdit);
            AvatarUploadViewModel currentViewModel = StudentAuthFragmentBinding.this.viewModel;
            if (currentViewModel != null) {
                ObservableField<java.lang.String> viewModelNickname = currentViewModel.nickname;
                if (viewModelNickname != null) {
                    viewModelNickname.set(valueGet);
                }
            }
        }
    };

    public StudentAuthFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, one for each handler that onFieldChange routes to.
        super(bindingComponent, root, 4);
        // Nine views: indices 0 to 5 come from binding tags, and 6 to 8 are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[6];
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.nameEdit = (EditText) bindings[2];
        this.nameEdit.setTag(null);
        this.idEdit = (EditText) bindings[1];
        this.idEdit.setTag(null);
        this.nameLayout = (RelativeLayout) bindings[0];
        this.nameLayout.setTag(null);
        this.frontImage = (ImageView) bindings[3];
        this.frontImage.setTag(null);
        this.backImage = (ImageView) bindings[4];
        this.backImage.setTag(null);
        this.scrollView = (ScrollView) bindings[8];
        this.toolbar = (Toolbar) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static StudentAuthFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout throws.
        if (!"layout/fragment_studentauth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentAuthFragmentBinding(bindingComponent, view);
    }

    /**
     * Handles slot 0 (submitEnabled): property id 0 marks 0x1, and any other id returns false.
     */
    private boolean onEnabledChanged(ObservableBoolean observable, int localFieldId) {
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
     * Handles slot 1 (phone): property id 0 marks 0x2.
     */
    private boolean onPhoneChanged(ObservableField<String> observable, int localFieldId) {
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
     * Handles slot 2 (description): property id 0 marks 0x4.
     */
    private boolean onNameChanged(ObservableField<String> observable, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 3 (nickname): property id 0 marks 0x8.
     */
    private boolean onIdChanged(ObservableField<String> observable, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is in every mask except the lone 0x20 check, so a new view model refreshes
     * listeners, pickers and all four observables but does not reattach the text watchers.
     */
    public void setViewModel(AvatarUploadViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onIdChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change made during the pass queues a new
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AvatarUploadViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelSubmitEnabled = null;
        boolean viewModelSubmitEnabled1 = false;
        PickImageClickListener viewModelOnPickImageClickAndroidViewViewAndroidWidgetAdapterViewSetOnItemClickListener = null;
        GuardedAction<TextChangeBinder.TextChangeEvent> viewModelAvatarPicker = null;
        GuardedAction<TextChangeBinder.TextChangeEvent> viewModelPhotoPicker = null;
        java.lang.String viewModelPhoneEmptyPhoneEmptyString = null;
        ObservableField<java.lang.String> viewModelPhoneObservablePhone = null;
        SubmitClickListener viewModelOnSubmitClickAndroidViewViewAndroidWidgetAdapterViewSetOnItemClickListener = null;
        boolean viewModelPhoneIsEmpty = false;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelNickname = null;
        int viewModelPhoneEmptyPhoneViewGONEViewVISIBLE1 = 0;
        int viewModelPhoneEmptyPhoneViewVISIBLEViewGONE11 = 0;
        ObservableField<java.lang.String> viewModelDescriptionObservableDescription = null;
        ObservableField<java.lang.String> viewModelNicknameObservableNickname = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Only a new view model or a full invalidate rewires listeners and pickers; with a
            // null view model they stay null, and the view setters below receive null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelAvatarPicker = viewModel.avatarPicker;
                if (this.pickImageListener == null) {
                    this.pickImageListener = new PickImageClickListener();
                }
                viewModelOnPickImageClickAndroidViewViewAndroidWidgetAdapterViewSetOnItemClickListener = this.pickImageListener.setViewModel(viewModel);
                if (this.submitListener == null) {
                    this.submitListener = new SubmitClickListener();
                }
                viewModelOnSubmitClickAndroidViewViewAndroidWidgetAdapterViewSetOnItemClickListener = this.submitListener.setViewModel(viewModel);
                viewModelPhotoPicker = viewModel.photoPicker;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                }
                // Slot 0 now tracks the current submitEnabled; passing null unhooks the previous
                // field.
                updateRegistration(0, viewModelSubmitEnabled);

                // A missing submitEnabled reads as false, which disables the button.
                viewModelSubmitEnabled1 = viewModelSubmitEnabled != null ? viewModelSubmitEnabled.get() : false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneObservablePhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhoneObservablePhone);

                viewModelPhoneEmptyPhoneEmptyString = viewModelPhoneObservablePhone != null ? viewModelPhoneObservablePhone.get() : null;
                // null and "" both count as empty.
                viewModelPhoneIsEmpty = TextUtils.isEmpty(viewModelPhoneEmptyPhoneEmptyString);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelPhoneIsEmpty) {
                        dirtyFlags |= 0x80L | 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x40L | 0x100L;
                    }
                }

                // Example: an empty phone makes frontImage VISIBLE and backImage GONE, and a
                // non-empty phone swaps the two.
                viewModelPhoneEmptyPhoneViewGONEViewVISIBLE1 = viewModelPhoneIsEmpty ? View.VISIBLE : View.GONE;
                viewModelPhoneEmptyPhoneViewVISIBLEViewGONE11 = viewModelPhoneIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelDescriptionObservableDescription = viewModel.description;
                }
                // Slot 2 tracks description, which nameEdit shows.
                updateRegistration(2, viewModelDescriptionObservableDescription);

                viewModelDescription = viewModelDescriptionObservableDescription != null ? viewModelDescriptionObservableDescription.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelNicknameObservableNickname = viewModel.nickname;
                }
                // Slot 3 tracks nickname, which idEdit shows.
                updateRegistration(3, viewModelNicknameObservableNickname);

                viewModelNickname = viewModelNicknameObservableNickname != null ? viewModelNicknameObservableNickname.get() : null;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.submitButton.setEnabled(viewModelSubmitEnabled1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.submitButton.setOnClickListener(viewModelOnSubmitClickAndroidViewViewAndroidWidgetAdapterViewSetOnItemClickListener);
            // Each editor gets its picker action from the view model; with no view model, null
            // actions are passed.
            TextChangeBinder.bindTextChanges(this.nameEdit, null, viewModelAvatarPicker, null);
            TextChangeBinder.bindTextChanges(this.idEdit, null, viewModelPhotoPicker, null);
            this.frontImage.setOnClickListener(viewModelOnPickImageClickAndroidViewViewAndroidWidgetAdapterViewSetOnItemClickListener);
            this.backImage.setOnClickListener(viewModelOnPickImageClickAndroidViewViewAndroidWidgetAdapterViewSetOnItemClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so the round trip from nameWatcher through description back to nameEdit does not
            // loop.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelDescription);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on a full invalidate, which the constructor always
            // triggers; because they read the view model through the outer field, a new view model
            // needs no reattach.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.idEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idWatcher);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.idEdit, viewModelNickname);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.frontImage.setVisibility(viewModelPhoneEmptyPhoneViewGONEViewVISIBLE1);
            this.backImage.setVisibility(viewModelPhoneEmptyPhoneViewVISIBLEViewGONE11);
            // The phone string is passed to loadImageFromFile even when it is empty, in which case
            // backImage is also hidden.
            ViewHelper.loadImageFromFile(this.backImage, viewModelPhoneEmptyPhoneEmptyString);
        }
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((AvatarUploadViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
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

    public void invalidateAll() {
        synchronized (this) {
                // Assigned, not ORed: 0x20 selects every block, including the watcher setup that
                // only 0x20 reaches.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }    // Listeners
    /**
     * Forwards taps on both frontImage and backImage to onPickImageClick, passing along the view
     * that was clicked.
     */
    public static class PickImageClickListener implements android.view.View.OnClickListener {
        private AvatarUploadViewModel value;

        public PickImageClickListener setViewModel(AvatarUploadViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the images get no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPickImageClick(arg0);
        }
    }
    /**
     * Forwards submitButton taps to the view model's onSubmitClick.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private AvatarUploadViewModel value;

        public SubmitClickListener setViewModel(AvatarUploadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }
}
