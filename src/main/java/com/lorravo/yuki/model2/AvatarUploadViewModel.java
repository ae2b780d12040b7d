/*
 * Backs a form that picks one image, compresses it and uploads it with the nickname and
 * description. Picking asks for camera and storage permission, opens ImageGridActivity under
 * request code 131 and stores the first picked path in phone. submitEnabled is recomputed on
 * text-change events and after picking, and needs the other values to be non-empty. Submitting
 * shows a loading HUD, compresses with Luban off the main thread, passes the file through
 * FileMapper and gives results to HttpResultConsumer.
 */
package com.lorravo.yuki.model2;

import android.Manifest;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.ethanhua.app.action.GuardedAction;
import com.ethanhua.app.text.TextChangeBinder.TextChangeEvent;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.HttpResult;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AvatarUploadViewModel extends FragmentDelegate {
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();

    public final ObservableBoolean submitEnabled = new ObservableBoolean(false);

    public final GuardedAction<TextChangeEvent> photoPicker = new GuardedAction<>(textEvent -> updateAvatarSubmitState(textEvent));

    public final GuardedAction<TextChangeEvent> avatarPicker = new GuardedAction<>(textEvent -> updateSubmitState(textEvent));

    public AvatarUploadViewModel(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Reads nickname and description at call time, so the upload carries whatever the fields hold
     * when the request is built.
     */
    Observable uploadFile(File file) {
        return YukiApi
                .uploadStudentImage(file, nickname.get(), description.get(), LongRangeListener.getInstance());
    }

    /**
     * Turns a compression failure into an empty sequence, so flatMap gets no file and ErrorHandler
     * never sees that error.
     */
    private static Observable emptyResult(Throwable e) {
        return Observable.empty();
    }

    /**
     * Enables submit only if the event text is non-empty and nickname and phone are set; for
     * example, text "a", nickname "x" and no picked image gives false.
     */
    private void updateSubmitState(TextChangeEvent textEvent) {
        submitEnabled.set(textEvent.text.length() > 0 && !TextUtils.isEmpty(nickname.get()) && !TextUtils.isEmpty(phone.get()));
    }

    /**
     * A failed result shows its server message; a successful one refreshes the account in the
     * background and shows the success HUD with a CompletionAction bound to this model.
     */
    void onUploadResult(HttpResult result) {
        if (!result.isOk()) {
            hud.ProgressHud.showError(context, result.getErrormsg());
        } else {
            AccountManager.getInstance().fetchAccount().subscribe();
            hud.ProgressHud.showSuccess(context, "提交成功", CompletionAction.create(this));
        }
    }

    public void onSubmitClick(View view) {
        // phone holds the image path stored by onActivityResult.
        File file = new File(phone.get());
        hud.ProgressHud.showLoading(context, "提交中...", true);

        // Runs on io and delivers on main; errors are shown through ShowErrorAction before being
        // swallowed.
        top.zibin.luban.Luban.get(YukiApplicationLike.getInstance().getApplication()).load(file).putGear(3).asObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnError(ShowErrorAction.create(this)).onErrorResumeNext(error -> emptyResult((Throwable) error)).flatMap(FileMapper.create(this))
                .subscribe(HttpResultConsumer.create(this), new ErrorHandler());
    }

    public void onPickImageClick(View view) {
        // RxPermissions emits one Boolean for the whole request, true only when both permissions
        // are granted.
        new RxPermissions(fragment.getActivity())
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(BooleanConsumer.create(this));
    }

    void onPermissionResult(Boolean granted) {
        if (granted) {
            // Request code 131 must match the check in onActivityResult, or the picked images are
            // never read.
            fragment.startActivityForResult(
                    new Intent(fragment.getContext(), ImageGridActivity.class),
                    131);
        } else {
            ToastUtils.showCenteredToast("请打开拍照权限和读取存储卡权限");
        }
    }

    final void finishPage() {
        fragment.finish();
    }

    static void logProgress(long current, long total) {
        LogUtil.log(current + "/" + total);
    }

    /**
     * Same rule as updateSubmitState, but it checks description instead of nickname alongside the
     * event text and phone.
     */
    private void updateAvatarSubmitState(TextChangeEvent textEvent) {
        submitEnabled.set(textEvent.text.length() > 0 && !TextUtils.isEmpty(description.get()) && !TextUtils.isEmpty(phone.get()));
    }

    final void showError(Throwable throwable) {
        hud.ProgressHud.showError(context, throwable.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        // Only the first picked item is used; the submit rule here checks all three fields because
        // no text event is involved.
        if (requestCode == 131) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                    "extra_result_items");
            if (images != null) {
                phone.set(images.get(0).path);
                submitEnabled.set(!TextUtils.isEmpty(description.get()) && !TextUtils.isEmpty(nickname.get())
                        && !TextUtils.isEmpty(phone.get()));
            }
        }
    }
}
