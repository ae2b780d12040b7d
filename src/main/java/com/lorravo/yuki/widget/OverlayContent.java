package com.lorravo.yuki.widget;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.LockTipBinding;
import com.lorravo.yuki.model2.RentViewModel;
import com.lorravo.yuki.widget.popup.OverlayDialog;

/**
 * The lock password tip: shows RentViewModel.lockPassword, and "got it" dismisses the dialog.
 */
public class OverlayContent {

    public View createView(LayoutInflater inflater, OverlayDialog dialog) {
        // Inflated against a parent so the layout's own width is kept.
        LockTipBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_lock_tip,
                new FrameLayout(inflater.getContext()), false);
        // This binds the process-wide RentViewModel instance, not a copy made for this dialog.
        binding.setViewModel(RentViewModel.getInstance());
        // OverlayDialog.dismiss does nothing if the dialog is not showing.
        binding.tvKnow.setOnClickListener(v -> dialog.dismiss());
        return binding.getRoot();
    }
}
