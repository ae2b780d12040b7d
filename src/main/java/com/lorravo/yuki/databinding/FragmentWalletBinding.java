/*
 * Binds a wallet menu layout to a FormState and a WalletMenuPresenter. Setters and observable
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits, formats the deposit and balance values for two text views, and wires four clickable
 * rows to presenter methods through reusable listener objects. Deposit and balance sit in
 * observable slots 0 and 1, so a change to either number redraws only its own text.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableDouble;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.FormState;
import com.lorravo.yuki.model2.WalletMenuPresenter;

public class FragmentWalletBinding extends ViewDataBinding {
    /**
     * There are no included layouts. Three views with ids but no expressions occupy slots 7 to 9
     * of the 10-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tv_deposit, 9);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x10; all access to it
     * is under synchronized(this).
     */
    private long mDirtyFlags = -1;
    public final AppBarLayout appBar;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final Button mboundView3;
    private final RelativeLayout mboundView4;
    private final TextView mboundView5;
    private final RelativeLayout mboundView6;
    public final Toolbar toolbar;
    public final TextView tvDeposit;
    // variables
    private FormState mUserInfoModel;
    private WalletMenuPresenter mWalletModel;
    // listeners
    private OnClickListenerImpl mWalletModelOnCouponsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mWalletModelOnBalanceRechargeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mWalletModelOnDepositClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mWalletModelOnTradeRecordsClickAndroidViewViewOnClickListener;

    public FragmentWalletBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable slots: deposit in slot 0 and balance in slot 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbar = (Toolbar) bindings[8];
        this.tvDeposit = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10, which every mask in executeBindings includes, so
                // both texts and all listeners refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong class for a known id throws
        // ClassCastException.
        switch (variableId) {
            case BR.formState:
                setUserInfoModel((FormState) variable);
                break;
            case BR.viewModel:
                setWalletModel((WalletMenuPresenter) variable);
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

    public void setUserInfoModel(FormState UserInfoModel) {
        this.mUserInfoModel = UserInfoModel;
        synchronized(this) {
            // 0x4 recomputes both texts, since both read from FormState, but leaves the listeners
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setWalletModel(WalletMenuPresenter WalletModel) {
        this.mWalletModel = WalletModel;
        synchronized(this) {
            // 0x8 affects only the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both slots follow the same rule: fieldId 0 sets the bit and asks for a rebind, and any
        // other field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDeposit((ObservableDouble) object, fieldId);
            case 1 :
                return onChangeBalance((ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeposit(ObservableDouble Deposit, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBalance(ObservableDouble Balance, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change made during this pass
        // schedules another one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormState userInfoModel = mUserInfoModel;
        WalletMenuPresenter walletModel = mWalletModel;
        ObservableDouble deposit = null;
        String depositText;
        String balanceText;
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 means the deposit field, the FormState or everything changed, so a balance-only
            // change skips this block.
            if ((dirtyFlags & 0x15L) != 0) {
                if (userInfoModel != null) {
                    deposit = userInfoModel.deposit;
                }
                // Registering slot 0 follows the current FormState's deposit field and drops the
                // one from a replaced model.
                updateRegistration(0, deposit);
                // Formats with no decimals, rounding half up, then appends the R.string.yuan text.
                // Example: 200.0 gives "200" plus that text, and 199.6 also gives "200". A missing
                // FormState or deposit shows 0. String.format uses the default locale.
                depositText = String.format("%.0f", deposit != null ? deposit.get() : 0.0)
                        + mboundView5.getResources().getString(R.string.yuan);
            } else {
                depositText = null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableDouble balance;
                if (userInfoModel != null) {
                    balance = userInfoModel.balance;
                } else {
                    balance = null;
                }
                updateRegistration(1, balance);
                // Formats with two decimals and appends no unit. Example: 3.5 gives "3.50", and a
                // missing value gives "0.00".
                balanceText = String.format("%.2f", balance != null ? balance.get() : 0.0);
            } else {
                balanceText = null;
            }
        } else {
            depositText = null;
            balanceText = null;
        }
        OnClickListenerImpl couponsClickListener;
        OnClickListenerImpl1 balanceRechargeClickListener;
        OnClickListenerImpl2 depositClickListener;
        OnClickListenerImpl3 tradeRecordsClickListener;
        // Listeners are rebuilt only when the presenter changed or everything was invalidated. A
        // null presenter takes the else branch, so all four rows lose their click handlers.
        if ((dirtyFlags & 0x18L) != 0 && walletModel != null) {
            // Each listener object is created once, then only retargeted with setValue.
            couponsClickListener = (mWalletModelOnCouponsClickAndroidViewViewOnClickListener == null ? (mWalletModelOnCouponsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mWalletModelOnCouponsClickAndroidViewViewOnClickListener).setValue(walletModel);
            balanceRechargeClickListener = (mWalletModelOnBalanceRechargeClickAndroidViewViewOnClickListener == null ? (mWalletModelOnBalanceRechargeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mWalletModelOnBalanceRechargeClickAndroidViewViewOnClickListener).setValue(walletModel);
            depositClickListener = (mWalletModelOnDepositClickAndroidViewViewOnClickListener == null ? (mWalletModelOnDepositClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mWalletModelOnDepositClickAndroidViewViewOnClickListener).setValue(walletModel);
            tradeRecordsClickListener = (mWalletModelOnTradeRecordsClickAndroidViewViewOnClickListener == null ? (mWalletModelOnTradeRecordsClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mWalletModelOnTradeRecordsClickAndroidViewViewOnClickListener).setValue(walletModel);
        } else {
            tradeRecordsClickListener = null;
            depositClickListener = null;
            balanceRechargeClickListener = null;
            couponsClickListener = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Row mapping: mboundView1 opens trade records, mboundView3 balance recharge,
            // mboundView4 deposit and mboundView6 coupons.
            this.mboundView1.setOnClickListener(tradeRecordsClickListener);
            this.mboundView3.setOnClickListener(balanceRechargeClickListener);
            this.mboundView4.setOnClickListener(depositClickListener);
            this.mboundView6.setOnClickListener(couponsClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, balanceText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, depositText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * The target is set by setValue, which returns null for a null presenter. Any instance
         * handed to a view therefore has a target when onClick runs.
         */
        private WalletMenuPresenter value;
        public OnClickListenerImpl1 setValue(WalletMenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBalanceRechargeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private WalletMenuPresenter value;
        public OnClickListenerImpl2 setValue(WalletMenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onDepositClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private WalletMenuPresenter value;
        public OnClickListenerImpl3 setValue(WalletMenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onTradeRecordsClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private WalletMenuPresenter value;
        public OnClickListenerImpl setValue(WalletMenuPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCouponsClick(arg0); 
        }
    }
    public static FragmentWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag set for fragment_wallet. Any other tag, or none, throws
        // before the binding is constructed.
        if (!"layout/fragment_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWalletBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userInfoModel.deposit
        flag 1 (0x2L): userInfoModel.balance
        flag 2 (0x4L): userInfoModel
        flag 3 (0x8L): walletModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
