/*
 * Drives a bike fault report: the user picks one of six fixed issue items, sets a bike code by
 * scanning, picks a photo, then submits. Item taps arrive over RxBus from ReportItemViewModel, and
 * selectItem tracks which single item is selected. Submit compresses the photo off the main
 * thread, then uploads it with the bike code, the selected item's text and the description, either
 * leaving the fragment or showing the server's error message.
 */
package com.lorravo.yuki.model2;

import android.Manifest;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.activity.ScanActivity;
import com.lorravo.yuki.adapter.IssueAdapter;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.BikeResult;
import com.lorravo.yuki.model.HttpResult;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.ToastUtils;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportIssueViewModel extends FragmentDelegate {
    public final ObservableField<String> bikeCode = new ObservableField<>();
    public final ObservableField<String> imagePath = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<ReportItemViewModel> selectedItem = new ObservableField<>();

    public final IssueAdapter reportItems = new IssueAdapter(context);

    public ReportIssueViewModel(BaseFragment fragment) {
        super(fragment);
        // Items are loaded and the RxBus subscription made in the constructor, so taps are handled
        // from the first display until the lifecycle ends.
        loadItems();
        observeItemClicks();
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        // 354: result of the bike code scanner
        if (requestCode == 354) {
            // A scan for this screen returns its code under the request key, which is resolved
            // through scanBike; otherwise a plain "bikecode" extra, if present, is used as it is.
            final String scannedCode = data.getStringExtra("action_request_bikecode_for_reportissue");
            if (!TextUtils.isEmpty(scannedCode)) {
                loadBike(scannedCode);
            } else {
                String code = data.getStringExtra("bikecode");
                if (!TextUtils.isEmpty(code)) {
                    bikeCode.set(code);
                }
            }
        }
        // 131: result of the image picker
        if (requestCode == 131) {
            ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                // Only the first picked image's path is kept.
                imagePath.set(images.get(0).path);
            }
        }
    }

    private void observeItemClicks() {
        RxBus.getInstance().observeEvent(ReportItemViewModel.class)
                .compose(bindToLifecycle())
                .subscribe(this::selectItem);
    }

    private void selectItem(ReportItemViewModel item) {
        // Tapping the selected item again clears selectedItem, since onItemClick already flipped
        // its flag off; tapping another item clears the old item's flag, stores the new one and
        // forces its flag to true.
        if (item.equals(selectedItem.get())) {
            selectedItem.set(null);
        } else {
            if (selectedItem.get() != null) {
                selectedItem.get().selected.set(false);
            }
            selectedItem.set(item);
            item.selected.set(true);
        }
    }

    private void loadItems() {
        List<ReportItemViewModel> items = new ArrayList<>();
        items.add(new ReportItemViewModel(fragment, "开不了锁"));
        items.add(new ReportItemViewModel(fragment, "关不了锁"));
        items.add(new ReportItemViewModel(fragment, "二维码刮花"));
        items.add(new ReportItemViewModel(fragment, "刹车失灵"));
        items.add(new ReportItemViewModel(fragment, "车牌掉落"));
        items.add(new ReportItemViewModel(fragment, "其他"));
        reportItems.replaceItems(items);
    }

    public void onScanClick(View view) {
        ScanActivity.startForResult(fragment, "action_request_bikecode_for_reportissue", 354);
    }

    public void onPickImageClick(View view) {
        // RxPermissions emits true only when both camera and storage permissions are granted; then
        // the picker opens with request code 131, otherwise a toast asks for both.
        new com.tbruyelle.rxpermissions.RxPermissions(fragment.getActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::onCameraPermission);
    }

    private void onCameraPermission(Boolean granted) {
        if (granted) {
            fragment.startActivityForResult(new Intent(fragment.getContext(), ImageGridActivity.class), 131);
        } else {
            ToastUtils.showCenteredToast("请打开拍照权限和读取存储卡权限");
        }
    }

    public void onSubmitClick(View view) {
        final File origin = new File(imagePath.get());
        // The dialog is shown before compression starts; Luban runs on the io scheduler and
        // results come back on the main thread. A compression error is printed and replaced by an
        // empty stream, so no upload happens and onReported is not called.
        hud.ProgressHud.showLoading(context, "提交中...", true);
        // compress the picked image before uploading it
        top.zibin.luban.Luban.get(YukiApplicationLike.getInstance().getApplication())
                .load(origin)
                .putGear(3)
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ReportIssueViewModel::logError)
                .onErrorResumeNext(ReportIssueViewModel::emptyObservable)
                .flatMap(this::uploadImage)
                .subscribe(this::onReported, new ErrorHandler());
    }

    static void logError(Throwable e) {
        e.printStackTrace();
    }

    private static Observable<File> emptyObservable(Throwable throwable) {
        return Observable.empty();
    }

    /**
     * Logs upload progress as "current/total", e.g. "512/2048".
     */
    static void logProgress(long current, long total) {
        LogUtil.log(current + "/" + total);
    }

    private Observable<HttpResult> uploadImage(File compressed) {
        // Reads the bike code, selected item and description at upload time; selectedItem must be
        // non-null here.
        return YukiApi.uploadBikeReport(compressed, bikeCode.get(), selectedItem.get().text.get(), description.get(), ReportIssueViewModel::logProgress);
    }

    private void onReported(HttpResult result) {
        // A reply that is not ok shows the server's error text and keeps the screen open; success
        // also pops the fragment.
        if (!result.isOk()) {
            hud.ProgressHud.showError(context, result.getErrormsg());
        } else {
            hud.ProgressHud.showSuccess(context, "提交成功");
            fragment.popFragment();
        }
    }

    private void loadBike(String code) {
        YukiApi.getInstance()
                .scanBike(code)
                .compose(bindToLifecycle())
                .subscribe(this::onBikeLoaded, new ErrorHandler());
    }

    private void onBikeLoaded(BikeResult result) {
        // Replaces any code already set with the code from the bike profile that the server
        // returns for the scanned value.
        bikeCode.set(result.getBikeprofile().getBikecode());
    }
}
