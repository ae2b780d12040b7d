/*
 * Binds the issue report form to a ReportIssueViewModel. It shows either a bike code row or a
 * phone row depending on whether the code is empty, shows the avatar and loads it from the image
 * path, fills and two-way binds the description EditText, hands the report items adapter to the
 * RecyclerView and wires the click handlers. Four observable fields are registered under local ids
 * 0 to 3, and their change callbacks set dirty bits; setViewModel() sets 0x10 and invalidateAll()
 * sets 0x20. executeBindings() takes the bits under the instance lock, reads a field only when a
 * mask holding its bit is set, and applies each view update under that same mask. The cancel
 * button's enabled state depends on three fields, so a change to the selected item, code or image
 * path re-evaluates it.
 */
package com.lorravo.yuki.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.IssueAdapter;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.ReportIssueViewModel;
import com.lorravo.yuki.model2.ReportItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the issue report form. Flag bits: 0x1 selectedItem, 0x2 bikeCode, 0x4 imagePath, 0x8
 * description, 0x10 model, 0x20 initial rebind; higher bits record which branch a value took.
 */
public class IssueReportBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 14 come from ids; slots 0 to 10 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.scrollView1, 13);
        sViewsWithIds.put(R.id.tv_editTip, 14);
    }

    private ReportIssueViewModel viewModel;
    /**
     * The three cached listener fields are created on the first rebind that has a model and are
     * re-pointed on later ones.
     */
    private ScanClickListener viewModelOnScanClickAndroidViewViewOnClickListener;
    private PickImageClickListener viewModelOnPickImageClickAndroidViewViewOnClickListener;
    private SubmitClickListener viewModelOnSubmitClickAndroidViewViewOnClickListener;
    // Writes the edited text back into viewModel.description
    private InverseBindingListener editTextCallback = new InverseBindingListener() {
        // Runs on each edit; a null model or null description drops the text silently.
        @Override
        public void onChange() {
            // The model is read through the enclosing binding, so each edit goes to whichever
            // model is current at the time of the edit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            ReportIssueViewModel viewModel = IssueReportBinding.this.viewModel;
            if (viewModel != null) {
                // Setting description fires onChangeViewModelTip (local id 3), which marks 0x8 and
                // schedules a rebind that passes the same text back to the EditText.
                ObservableField<String> viewModelTip = viewModel.description;
                if (viewModelTip != null) {
                    viewModelTip.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * All bits set at start, so hasPendingBindings() reports pending work right after construction.
     */
    private long mDirtyFlags = -1L;

    public final AppBarLayout appBar;
    public final Button submitButton;
    public final Button cancelButton;
    public final EditText editText;
    private final RelativeLayout titleLayout;
    private final LinearLayout bikeCodeLayout;
    private final TextView hintText;
    private final LinearLayout phoneLayout;
    private final CircleImageView avatarImage;
    private final ImageView photoImage;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView bikeCodeText;
    public final TextView editTipText;

    public IssueReportBinding(DataBindingComponent bindingComponent, View view) {
        // The 4 here matches the four observable fields with local ids 0 to 3 dispatched in
        // onFieldChange.
        super(bindingComponent, view, 4);
        // Fifteen slots, indexes 0 to 14.
        final Object[] bindings = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[11];
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.cancelButton = (Button) bindings[10];
        this.cancelButton.setTag(null);
        this.editText = (EditText) bindings[7];
        this.editText.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.bikeCodeLayout = (LinearLayout) bindings[1];
        this.bikeCodeLayout.setTag(null);
        this.hintText = (TextView) bindings[3];
        this.hintText.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[4];
        this.phoneLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[8];
        this.avatarImage.setTag(null);
        this.photoImage = (ImageView) bindings[9];
        this.photoImage.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.scrollView = (ScrollView) bindings[13];
        this.toolbar = (Toolbar) bindings[12];
        this.bikeCodeText = (TextView) bindings[2];
        this.bikeCodeText.setTag(null);
        this.editTipText = (TextView) bindings[14];
        setRootTag(view);
        invalidateAll();
    }

    public static IssueReportBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_issuereport_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IssueReportBinding(bindingComponent, view);
    }

    /**
     * Handles local id 0 (selectedItem); fieldId 0 is the whole-value change, and only that case
     * marks 0x1 and reports the change as handled.
     */
    private boolean onChangeViewModelImage(ObservableField<ReportItemViewModel> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A bikeCode change marks 0x2, which through mask 0x33 re-evaluates the cancel button and
     * through mask 0x32 refreshes the row visibility and the code text.
     */
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // The photo also gates the submit button, so its check (0x1) runs again.
                    mDirtyFlags |= 0x4L | 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A description change marks 0x8, which only refreshes the EditText's text.
     */
    private boolean onChangeViewModelTip(ObservableField<String> ViewModelTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ReportIssueViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every mask of executeBindings() except the watcher's 0x20 check, so a new
            // model re-reads every field and reapplies every other view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must match the updateRegistration(id, field) calls in executeBindings():
        // 0 image, 1 code, 2 phone, 3 tip.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((ObservableField<ReportItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTip((ObservableField<String>) object, fieldId);
        }
        // Unknown local ids report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bikeCodeLayoutVisibility = 0;
        ObservableField<String> viewModelCode = null;
        int phoneLayoutVisibility = 0;
        ScanClickListener viewModelOnScanClickAndroidViewViewOnClickListener_viewModel = null;
        PickImageClickListener viewModelOnPickImageClickAndroidViewViewOnClickListener_viewModel = null;
        SubmitClickListener viewModelOnSubmitClickAndroidViewViewOnClickListener_viewModel = null;
        ReportIssueViewModel viewModel = this.viewModel;
        boolean viewModelCodeEmpty = false;
        String viewModelPhoneValue = null;
        IssueAdapter viewModelAdapter = null;
        String bikeCodeTextString = null;
        int avatarImageVisibility = 0;
        String viewModelTipValue = null;

        // Outer guard: none of the field reads below runs unless one of the six low bits is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Covers selectedItem, bikeCode, model and full-rebind changes; selectedItem is
            // included because the cancel button check below needs viewModelCodeEmpty.
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bikeCode
                    viewModelCode = viewModel.bikeCode;
                }
                // Local id 1 ties the current bikeCode field to onChangeViewModelCode; passing
                // null removes an earlier registration.
                updateRegistration(1, viewModelCode);
                String viewModelCodeValue;
                if (viewModelCode != null) {
                    viewModelCodeValue = viewModelCode.get();
                } else {
                    viewModelCodeValue = null;
                }
                // read TextUtils.isEmpty(viewModel.bikeCode)
                viewModelCodeEmpty = TextUtils.isEmpty(viewModelCodeValue);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelCodeEmpty) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                    }
                }
                // 0x1000 is set only for a non-empty code, and it gates reading selectedItem
                // below, so with an empty code that field is neither read nor registered.
                if ((dirtyFlags & 0x33L) != 0) {
                    if (viewModelCodeEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // Example: a code of "A12" shows the bike code row and hides the phone row; an
                    // empty or null code does the reverse.
                    bikeCodeLayoutVisibility = viewModelCodeEmpty ? View.GONE : View.VISIBLE;
                    phoneLayoutVisibility = viewModelCodeEmpty ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // The label is the bikecode string resource followed directly by the code
                    // value.
                    bikeCodeTextString = bikeCodeText.getResources().getString(R.string.bikecode) + viewModelCodeValue;
                }
            }
            // Listeners and the adapter are taken only for a new model or a full rebind, so a
            // field change leaves them as they are.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel::onScanClick
                viewModelOnScanClickAndroidViewViewOnClickListener_viewModel = (((viewModelOnScanClickAndroidViewViewOnClickListener == null) ? (viewModelOnScanClickAndroidViewViewOnClickListener = new ScanClickListener()) : viewModelOnScanClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onPickImageClick
                viewModelOnPickImageClickAndroidViewViewOnClickListener_viewModel = (((viewModelOnPickImageClickAndroidViewViewOnClickListener == null) ? (viewModelOnPickImageClickAndroidViewViewOnClickListener = new PickImageClickListener()) : viewModelOnPickImageClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onSubmitClick
                viewModelOnSubmitClickAndroidViewViewOnClickListener_viewModel = (((viewModelOnSubmitClickAndroidViewViewOnClickListener == null) ? (viewModelOnSubmitClickAndroidViewViewOnClickListener = new SubmitClickListener()) : viewModelOnSubmitClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel.reportItems
                viewModelAdapter = viewModel.reportItems;
            }
            // Runs on an imagePath change (0x4), a new model or a full rebind.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelPhone;
                if (viewModel != null) {
                    // read viewModel.imagePath
                    viewModelPhone = viewModel.imagePath;
                } else {
                    viewModelPhone = null;
                }
                // Local id 2 routes imagePath changes to onChangeViewModelPhone.
                updateRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneValue = viewModelPhone.get();
                } else {
                    viewModelPhoneValue = null;
                }
                boolean viewModelPhoneEmpty = TextUtils.isEmpty(viewModelPhoneValue);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelPhoneEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // An empty or null image path hides the avatar; otherwise it is shown and loaded
                // from that path.
                avatarImageVisibility = viewModelPhoneEmpty ? View.GONE : View.VISIBLE;
            }
            // The description is re-read on its own change, a new model or a full rebind.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelTip;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelTip = viewModel.description;
                } else {
                    viewModelTip = null;
                }
                // Local id 3 routes description changes to onChangeViewModelTip.
                updateRegistration(3, viewModelTip);
                if (viewModelTip != null) {
                    viewModelTipValue = viewModelTip.get();
                } else {
                    viewModelTipValue = null;
                }
            }
        }
        // Stays false unless the 0x1000 branch below runs.
        boolean viewModelImageMissing = false;
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableField<ReportItemViewModel> viewModelImage;
            if (viewModel != null) {
                // read viewModel.selectedItem
                viewModelImage = viewModel.selectedItem;
            } else {
                viewModelImage = null;
            }
            // Local id 0 routes selectedItem changes to onChangeViewModelImage.
            updateRegistration(0, viewModelImage);
            // True when the field or its value is null. Example: code "A12" with no issue type
            // selected gives true, so the cancel button is disabled.
            viewModelImageMissing = (viewModelImage != null ? viewModelImage.get() : null) == null;
        }
        boolean cancelButtonEnabled;
        // Example: code "A12", a non-empty image path and a selected item leave
        // viewModelImageMissing false, so the button is enabled; emptying the path then sets it
        // true.
        if ((dirtyFlags & 0x33L) != 0) {
            // An empty code or no photo forces the cancel button off whatever the issue type is.
            if (viewModelCodeEmpty || viewModel == null || TextUtils.isEmpty(viewModel.imagePath.get())) {
                viewModelImageMissing = true;
            }
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModelImageMissing) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Enabled only when the code, the photo and an issue type are present.
            cancelButtonEnabled = !viewModelImageMissing;
        } else {
            // This false is not applied, because the setEnabled call below checks the same 0x33
            // mask.
            cancelButtonEnabled = false;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The submit button and the hint text both start a scan, while the cancel button calls
            // the submit handler.
            this.submitButton.setOnClickListener(viewModelOnScanClickAndroidViewViewOnClickListener_viewModel);
            this.cancelButton.setOnClickListener(viewModelOnSubmitClickAndroidViewViewOnClickListener_viewModel);
            this.hintText.setOnClickListener(viewModelOnScanClickAndroidViewViewOnClickListener_viewModel);
            this.photoImage.setOnClickListener(viewModelOnPickImageClickAndroidViewViewOnClickListener_viewModel);
            ViewHelper.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.cancelButton.setEnabled(cancelButtonEnabled);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // On the first full rebind the text is set before any watcher is attached, so that
            // initial fill does not write back into description.
            TextViewBindingAdapter.setText(this.editText, viewModelTipValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.bikeCodeLayout.setVisibility(bikeCodeLayoutVisibility);
            this.phoneLayout.setVisibility(phoneLayoutVisibility);
            TextViewBindingAdapter.setText(this.bikeCodeText, bikeCodeTextString);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.avatarImage.setVisibility(avatarImageVisibility);
            // Visibility and the image source both follow the same path value read above.
            ViewHelper.loadImageFromFile(this.avatarImage, viewModelPhoneValue);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((ReportIssueViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x20 alone passes every mask, so no pending update is
            // lost.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class SubmitClickListener implements View.OnClickListener{
        private ReportIssueViewModel value;
        public SubmitClickListener setValue(ReportIssueViewModel value) {
            // A null model gives a null listener, which clears the view's click handler.
            this.value = value; return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates the click to the model held since the last setValue().
            this.value.onSubmitClick(arg0);
        }
    }
    public static class PickImageClickListener implements View.OnClickListener{
        private ReportIssueViewModel value;
        public PickImageClickListener setValue(ReportIssueViewModel value) {
            this.value = value; return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPickImageClick(arg0);
        }
    }
    public static class ScanClickListener implements View.OnClickListener{
        private ReportIssueViewModel value;
        public ScanClickListener setValue(ReportIssueViewModel value) {
            this.value = value; return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onScanClick(arg0);
        }
    }
}
