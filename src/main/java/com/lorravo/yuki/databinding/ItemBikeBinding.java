package com.lorravo.yuki.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.AccountViewModel;

/**
 * Binds an account row of two icons and two texts. Bits 1, 2, 4, 8 and 16 mark changes to label,
 * secondLabel, iconRes, value and typeIconRes; bit 32 means the item was replaced and bit 64 means
 * a full rebind.
 */
public class ItemBikeBinding extends android.a.s {
    private static final android.a.s.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private AccountViewModel item;
    private long mDirtyFlags;
    public final RelativeLayout container;
    private final TextView label;
    public final ImageView statusIcon;
    public final ImageView typeIcon;
    public final TextView value;

    public ItemBikeBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1L;
        Object[] bindings = a(bindingComponent, root, 5, ItemBikeBinding.sIncludes, ItemBikeBinding.sViewsWithIds);
        this.statusIcon = (ImageView) bindings[3];
        this.statusIcon.setTag((Object) null);
        this.typeIcon = (ImageView) bindings[1];
        this.typeIcon.setTag((Object) null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag((Object) null);
        // Holds view index 4, which receives the combined label text, while the public field named
        // value shows secondLabel.
        this.label = (TextView) bindings[4];
        this.label.setTag((Object) null);
        this.value = (TextView) bindings[2];
        this.value.setTag((Object) null);
        a(root);
        markDirty();
    }

    public static ItemBikeBinding bind(View view, android.a.d_2 bindingComponent) {
        if ("layout/item_bike_0".equals(view.getTag())) {
            return new ItemBikeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeFirstLabel(android.a.m<String> viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSecondLabel(android.a.m<String> viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIconRes(android.a.m<Integer> viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeValue(android.a.m<String> viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTypeIconRes(android.a.m<Integer> viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstLabel((android.a.m) object, fieldId);
            case 1:
                return onChangeSecondLabel((android.a.m) object, fieldId);
            case 2:
                return onChangeIconRes((android.a.m) object, fieldId);
            case 3:
                return onChangeValue((android.a.m) object, fieldId);
            case 4:
                return onChangeTypeIconRes((android.a.m) object, fieldId);
            default:
                return false;
        }
    }

    public void setItem(AccountViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 32;
        }
        a(14);
        super.g();
    }

    @Override
    protected void c() {
        String labelStrValueGetContinuation = null;
        Integer iconResGet = null;
        String secondLabelGet = null;
        Integer typeIconResGet = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountViewModel item = this.item;
        String firstLabelGet = null;
        String valueGet = null;
        android.a.m<String> firstLabel = null;
        android.a.m<String> secondLabel = null;
        android.a.m<Integer> iconRes = null;
        android.a.m<String> value = null;
        android.a.m<Integer> typeIconRes = null;
        if ((127 & dirtyFlags) != 0) {
            // Mask 105 is 1+8+32+64, so the combined label is rebuilt whenever either label or
            // value changes.
            if ((105 & dirtyFlags) != 0) {
                if (item != null) {
                    firstLabel = item.label;
                }
                a(0, firstLabel);
                if (item != null) {
                    value = item.value;
                }
                a(3, value);
                if (firstLabel != null) {
                    firstLabelGet = firstLabel.b();
                }
                if (value != null) {
                    valueGet = value.b();
                }
                // Builds value + point + label + continuation. A null piece is concatenated as the
                // text "null" rather than skipped.
                String labelValue = valueGet + this.label.getResources().getString(R.string.point);
                labelStrValueGetContinuation = (labelValue + firstLabelGet) + this.label.getResources().getString(R.string.continuation);
            }
            if ((98 & dirtyFlags) != 0) {
                if (item != null) {
                    secondLabel = item.secondLabel;
                }
                a(1, secondLabel);
                if (secondLabel != null) {
                    secondLabelGet = secondLabel.b();
                }
            }
            if ((100 & dirtyFlags) != 0) {
                if (item != null) {
                    iconRes = item.iconRes;
                }
                a(2, iconRes);
                if (iconRes != null) {
                    iconResGet = iconRes.b();
                }
            }
            // typeIconRes feeds the status icon and iconRes feeds the type icon; the crossed names
            // match the field each view is assigned from.
            if ((112 & dirtyFlags) != 0) {
                if (item != null) {
                    typeIconRes = item.typeIconRes;
                }
                a(4, typeIconRes);
                if (typeIconRes != null) {
                    typeIconResGet = typeIconRes.b();
                }
            }
        }
        if ((112 & dirtyFlags) != 0) {
            ViewHelper.setImageRes(this.statusIcon, typeIconResGet);
        }
        if ((100 & dirtyFlags) != 0) {
            ViewHelper.setImageRes(this.typeIcon, iconResGet);
        }
        if ((105 & dirtyFlags) != 0) {
            android.a.a.c_2.a(this.label, labelStrValueGetContinuation);
        }
        if ((98 & dirtyFlags) != 0) {
            android.a.a.c_2.a(this.value, secondLabelGet);
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // Setting 64 alone is enough, because every mask tested in c() includes bit 64.
            this.mDirtyFlags = 64;
        }
        g();
    }
}
