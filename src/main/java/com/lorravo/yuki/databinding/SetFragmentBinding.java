/*
 * Wires a FormState and a LogoutPresenter into the settings layout (tag layout/fragment_set_0).
 * The FormState setter and the phone observable OR bits into dirtyFlags and request a rebind, and
 * so does the presenter setter. executeBindings takes and clears those bits under the lock,
 * recomputes visibility or rewires listeners as the masks select, and only then touches views. Bit
 * map: 0x1 phone changed, 0x2 setModel set, 0x4 setViewModel set, 0x8 full invalidate.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.FormState;
import com.lorravo.yuki.model2.LogoutPresenter;

/**
 * Binds fragment_set_0: the submit button is hidden while the phone text is empty, and the clicks
 * go to a LogoutPresenter.
 */
public class SetFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts included = null;
    /**
     * Only app_bar and toolbar are looked up by id; the other views come from binding tags and get
     * those tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public final AppBarLayout appBar;

    private final LinearLayout contentLayout;

    private final RelativeLayout versionLayout;

    private final Button submitButton;

    public final Toolbar toolbar;

    private FormState setModel;

    private LogoutPresenter setViewModel;

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x8, which every mask
     * includes.
     */
    private long dirtyFlags = -1L;
    /**
     * Both listener objects are built lazily and reused; each pass repoints them to the current
     * presenter.
     */
    private VersionClickListener versionListener;
    private SubmitClickListener submitListener;

    public SetFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable is watched: slot 0 is setModel.phone, which maps to bit 0x1.
        super(bindingComponent, root, 1);
        // Five views: indices 0 to 2 come from binding tags, and 3 and 4 are found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, included, sViewsWithIds);
        appBar = (AppBarLayout) bindings[3];
        contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag(null);
        versionLayout = (RelativeLayout) bindings[1];
        versionLayout.setTag(null);
        submitButton = (Button) bindings[2];
        submitButton.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static SetFragmentBinding bind(View view,
                                          DataBindingComponent bindingComponent) {
        // A root from any other layout is rejected with a RuntimeException.
        if (!"layout/fragment_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetFragmentBinding(bindingComponent, view);
    }

    /**
     * Property id 0 on the phone field marks bit 0x1; any other id is ignored and returns false.
     */
    private boolean onTextChanged(ObservableField<String> observable, int localFieldId) {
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
     * Bit 0x2 falls under mask 0xb only, so a new FormState redoes the phone registration and
     * visibility but leaves the click listeners alone.
     */
    public void setSetModel(FormState SetModel) {
        this.setModel = SetModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x4 falls under mask 0xc only, so a new presenter rewires the click listeners without
     * recomputing visibility.
     */
    public void setSetViewModel(LogoutPresenter SetViewModel) {
        this.setViewModel = SetViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so changes made during the pass queue another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> setModelFooter = null;
        int setModelFooterEmptyFooter = 0;
        FormState setModel = this.setModel;
        LogoutPresenter setViewModel = this.setViewModel;
        VersionClickListener setViewModelOnVersionClickAndroidViewViewOnClickListener = null;
        SubmitClickListener setViewModelOnLogoutClickAndroidViewViewOnClickListener = null;
        boolean setModelFooterIsEmpty = false;

        // Mask 0xb covers a phone change (0x1), a new setModel (0x2) and invalidateAll (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
            if (setModel != null) {
                setModelFooter = setModel.phone;
            }
            // A null setModel registers null here, which unhooks the old phone field.
            updateRegistration(0, setModelFooter);

            // Example: a phone holding "" or null, or no setModel at all, counts as empty.
            setModelFooterIsEmpty = TextUtils.isEmpty(setModelFooter != null ? setModelFooter.get() : null);
            if ((dirtyFlags & 0xbL) != 0) {
                if (setModelFooterIsEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The button is hidden while the phone text is empty
            setModelFooterEmptyFooter = setModelFooterIsEmpty ? View.GONE : View.VISIBLE;
        }
        // With a null presenter both listeners stay null, and the next block then removes the
        // click handlers from both views.
        if ((dirtyFlags & 0xcL) != 0 && setViewModel != null) {
            if (this.versionListener == null) {
                this.versionListener = new VersionClickListener();
            }
            setViewModelOnVersionClickAndroidViewViewOnClickListener = this.versionListener.setViewModel(setViewModel);
            if (this.submitListener == null) {
                this.submitListener = new SubmitClickListener();
            }
            setViewModelOnLogoutClickAndroidViewViewOnClickListener = this.submitListener.setViewModel(setViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Tapping versionLayout calls onVersionClick, and tapping submitButton calls
            // onLogoutClick.
            this.versionLayout.setOnClickListener(setViewModelOnVersionClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(setViewModelOnLogoutClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: a phone of "123" gives VISIBLE; clearing it fires onTextChanged, marks 0x1,
            // and the next pass sets GONE.
            this.submitButton.setVisibility(setModelFooterEmptyFooter);
        }
    }

    /**
     * BR.formState routes to setSetModel and BR.viewModel to setSetViewModel; any other id returns
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.formState:
                setSetModel((FormState) variable);
                break;
            case BR.viewModel:
                setSetViewModel((LogoutPresenter) variable);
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
            // Assigned rather than ORed, since 0x8 alone selects every block.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }    // Listeners
    /**
     * Forwards taps on versionLayout to the presenter's onVersionClick.
     */
    public static class VersionClickListener implements android.view.View.OnClickListener {
        private LogoutPresenter value;

        public VersionClickListener setViewModel(LogoutPresenter value) {
            this.value = value;
            // A null presenter returns null, so the view is left with no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVersionClick(arg0);
        }
    }
    /**
     * Forwards submit taps to the presenter's onLogoutClick.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private LogoutPresenter value;

        public SubmitClickListener setViewModel(LogoutPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogoutClick(arg0);
        }
    }
}
