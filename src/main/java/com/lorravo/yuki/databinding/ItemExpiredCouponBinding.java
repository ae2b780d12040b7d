/*
 * Keeps the item_expired_coupon views in step with a ProfileViewModel. Its email field fills the
 * type view, phone the valid-date view, idNumber the description view and name the value view.
 * setCoupon, or a change in any of those observables, sets a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits, re-reads and re-registers only the fields
 * whose masks are hit, and writes only those views. The type view shows the yuan string when the
 * email value equals the crashCoupon string, and the discount string otherwise.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.ProfileViewModel;

public class ItemExpiredCouponBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout root;
    private final android.widget.TextView tvCouponValue;
    private final android.widget.TextView tvValidDate;
    private final android.widget.TextView tvCouponDescription;
    public final android.widget.TextView tvCouponType;
    // variables
    private ProfileViewModel coupon;

    /**
     * Bit layout: 0x1 is email, 0x2 phone, 0x4 idNumber, 0x8 name, 0x10 the coupon variable and
     * 0x20 a full invalidate. The field starts with every bit set, and invalidateAll in the
     * constructor replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;
    public ItemExpiredCouponBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Five slots: index 0 is the root FrameLayout, then 1 to 4 are the value, valid-date,
        // description and type TextViews, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = ((android.widget.FrameLayout) bindings[0]);
        this.root.setTag(null);
        this.tvCouponValue = ((android.widget.TextView) bindings[1]);
        this.tvCouponValue.setTag(null);
        this.tvValidDate = ((android.widget.TextView) bindings[2]);
        this.tvValidDate.setTag(null);
        this.tvCouponDescription = ((android.widget.TextView) bindings[3]);
        this.tvCouponDescription.setTag(null);
        this.tvCouponType = ((android.widget.TextView) bindings[4]);
        this.tvCouponType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Rejects any view whose tag is not the item_expired_coupon layout marker, so this binding is
     * not attached to a view inflated from another layout.
     */
    public static ItemExpiredCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_expired_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExpiredCouponBinding(bindingComponent, view);
    }
    /**
     * Each of the four change handlers sets its own dirty bit only when the observable reports
     * property id 0, and returns true to report the change. Any other id is ignored and returns
     * false.
     */
    private boolean onChangeCouponType(ObservableField<String> CouponType, int fieldId) {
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
    private boolean onChangeValidDate(ObservableField<String> ValidDate, int fieldId) {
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
    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCouponValue(ObservableField<String> CouponValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 falls inside every section mask in executeBindings, so a new coupon makes all four
     * fields re-read, re-register and update their views.
     */
    public void setCoupon(ProfileViewModel coupon) {
        this.coupon = coupon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 14: BR id of the bound variable
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is email, 1 phone, 2 idNumber, 3
        // name. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCouponType((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeValidDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCouponValue((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean couponTypeJavaLangStringcouponTypeEqualRootGetResourcesGetStringRcrashCoupon = false;
        ObservableField<String> couponCouponType = null;
        java.lang.String couponDescriptionGet = null;
        java.lang.String couponValidDateGet = null;
        ObservableField<String> couponValidDate = null;
        java.lang.String couponCouponTypeGet = null;
        ObservableField<String> couponDescription = null;
        ObservableField<String> couponCouponValue = null;
        java.lang.String couponTypeJavaLangStringcouponTypeEqualRootGetResourcesGetStringRcrashCoupon1 = null;
        java.lang.String couponValidDateGet_Raw___validDateTvValidDateGetResourcesGetStringRvalidayhtml = null;
        java.lang.String couponCouponValueGet = null;

        // 0x3f covers all six bits. Each inner mask is its own field bit plus 0x10 and 0x20; for
        // example 0x31 is 0x1 + 0x10 + 0x20. A change to idNumber alone (0x4) matches only 0x34,
        // so only the description is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (coupon != null) {
                        couponCouponType = coupon.email;
                    }
                // With a null coupon this passes null and releases slot 0's previous observable.
                // Otherwise the current email field is watched, and its changes return through
                // onFieldChange slot 0.
                updateRegistration(0, couponCouponType);


                if (couponCouponType != null) {
                    couponCouponTypeGet = couponCouponType.get();
                }


                // Calling equals on the resource string means a null value simply gives false, so
                // a missing coupon or email shows the discount unit.
                couponTypeJavaLangStringcouponTypeEqualRootGetResourcesGetStringRcrashCoupon = tvCouponType.getResources().getString(R.string.crashCoupon).equals(couponCouponTypeGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(couponTypeJavaLangStringcouponTypeEqualRootGetResourcesGetStringRcrashCoupon) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // cash coupons show the currency unit, the others the discount unit
                couponTypeJavaLangStringcouponTypeEqualRootGetResourcesGetStringRcrashCoupon1 = couponTypeJavaLangStringcouponTypeEqualRootGetResourcesGetStringRcrashCoupon ? tvCouponType.getResources().getString(R.string.yuan) : tvCouponType.getResources().getString(R.string.discount);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (coupon != null) {
                        couponValidDate = coupon.phone;
                    }
                updateRegistration(1, couponValidDate);


                if (couponValidDate != null) {
                    couponValidDateGet = couponValidDate.get();
                }


                // Prefixes the phone value with the validay string resource; this runs only when
                // bit 0x2, 0x10 or 0x20 is set.
                couponValidDateGet_Raw___validDateTvValidDateGetResourcesGetStringRvalidayhtml = tvValidDate.getResources().getString(R.string.validay) + couponValidDateGet;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (coupon != null) {
                        couponDescription = coupon.idNumber;
                    }
                updateRegistration(2, couponDescription);


                if (couponDescription != null) {
                    couponDescriptionGet = couponDescription.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (coupon != null) {
                        couponCouponValue = coupon.name;
                    }
                updateRegistration(3, couponCouponValue);


                if (couponCouponValue != null) {
                    couponCouponValueGet = couponCouponValue.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Views are written only after every value is computed, each under the same mask as
            // its read, so a view changes only when its own field, the coupon or a full invalidate
            // is dirty.
            TextViewBindingAdapter.setText(this.tvCouponValue, couponCouponValueGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvValidDate, (java.lang.String)couponValidDateGet_Raw___validDateTvValidDateGetResourcesGetStringRvalidayhtml);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.tvCouponDescription, couponDescriptionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvCouponType, couponTypeJavaLangStringcouponTypeEqualRootGetResourcesGetStringRcrashCoupon1);
        }
    }
    /**
     * Only BR.viewModel is accepted and returns true. The value must be a ProfileViewModel or
     * null, otherwise the cast throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setCoupon((ProfileViewModel) variable);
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

    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone is in every section mask, so it forces a complete refresh, and it keeps
            // hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
