/*
 * Wraps two kinds of dialog in RxJava Observables, where subscribing shows the dialog and each
 * button click emits to the subscriber. Every subscription runs its OnSubscribe again and so shows
 * a fresh dialog. The streams never complete and nothing here dismisses the dialog, so it is
 * handed to the receiver to close.
 */
package com.lorravo.yuki.util;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import com.lorravo.yuki.R;
import com.lorravo.yuki.databinding.DialogNoPointBinding;

import rx.Observable;
import rx.Subscriber;

public class DialogHelper {

    /**
     * 显示 dialog_no_point 对话框，点击按钮时发出该对话框
     */
    public static Observable<AlertDialog> observeNoPointDialog(final Context context) {
        // Emits the dialog itself every time the tvFind view is clicked, which may happen more
        // than once.
        return Observable.create(new Observable.OnSubscribe<AlertDialog>() {
            @Override
            public void call(Subscriber<? super AlertDialog> subscriber) {
                showNoPointDialog(context, subscriber);
            }
        });
    }

    /**
     * 显示一个选择对话框（是/否）
     */
    public static Observable<DialogHolder> observeStyledDialog(final Context context, final String title, final String content) {

        // Emissions carry a DialogHolder whose choice is 0 for the first button and 1 for the
        // second.
        return Observable.create(new Observable.OnSubscribe<DialogHolder>() {
            @Override
            public void call(Subscriber<? super DialogHolder> subscriber) {
                showStyledDialog(context, content, title, subscriber);
            }
        });
    }

    private static void showNoPointDialog(Context context, final Subscriber<? super AlertDialog> subscriber) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is inflated without a parent because it becomes the window's content view
        // below.
        DialogNoPointBinding dialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_no_point, null, false);
        com.zhy.autolayout.utils.AutoUtils.auto(dialogBinding.getRoot());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        // show() must come before setContentView on the window, because the dialog builds its own
        // layout when shown and that layout would otherwise replace the custom view.
        dialog.show();

        Window window = dialog.getWindow();
        // A transparent window background lets the bound layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(dialogBinding.getRoot());

        dialogBinding.tvFind.setOnClickListener(v -> {
            subscriber.onNext(dialog);
        });
    }

    private static void showStyledDialog(Context context, String content, String title, final Subscriber<? super DialogHolder> subscriber) {
        final com.flyco.dialog.widget.NormalDialog styledDialog = new com.flyco.dialog.widget.NormalDialog(context);
        styledDialog.content(content)
                .contentTextColor(R.color.colortextgrey8)
                .contentTextSize(16f)
                .style(1)
                .title(title)
                .titleTextColor(R.color.colortextgrey8)
                .titleTextSize(26f)
                .widthScale(0.75f)
                .contentGravity(Gravity.CENTER)
                .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                .cornerRadius(14f)
                .btnTextColor(new int[]{Color.parseColor("#00a4ad"), Color.parseColor("#00a4ad")})
                .btnTextSize(new float[]{18f});
        styledDialog.show();

        // Both buttons and every click share one holder, so each emission is the same object
        // updated in place. A subscriber that keeps it will see later clicks overwrite choice.
        final DialogHolder dialogHolder = new DialogHolder();
        styledDialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialogHolder.dialog = styledDialog;
                dialogHolder.choice = 0;
                subscriber.onNext(dialogHolder);
            }
        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialogHolder.dialog = styledDialog;
                dialogHolder.choice = 1;
                subscriber.onNext(dialogHolder);
            }
        });
    }
}
