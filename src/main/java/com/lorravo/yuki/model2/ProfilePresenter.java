/*
 * Runs the profile screen. It refreshes the account when built and opens the init-flow or
 * student-auth screens only for certain status values. A camera click asks for camera and storage
 * permission; a grant opens the image picker with request code 312. onActivityResult shows the
 * first picked path at once, then compresses and uploads it. The static helpers here back the
 * small Action and Func classes that the upload chain uses.
 */
package com.lorravo.yuki.model2;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.StudentAuthFragment;
import com.lorravo.yuki.fragment.UserInitFlowFragment;
import com.lorravo.yuki.model.HttpResult;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.ToastUtils;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfilePresenter extends FragmentDelegate {

  public ProfilePresenter(final BaseFragment fragment) {
    super(fragment);
    // subscribe() starts the fetch; nothing here uses what it emits.
    AccountManager.getInstance().fetchAccount().subscribe();
  }

  public void onCameraClick(final View view) {
    new com.tbruyelle.rxpermissions.RxPermissions(fragment.getActivity()).request(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(PermissionResultAction.create(this));
  }

  public void onInitFlowClick(final View view) {
    // Any authStatus other than the verified text opens the init flow, and so does a null status.
    if (!"已认证".equals(AccountManager.getInstance().getInfo().authStatus.get())) {
      fragment.startFragment(new UserInitFlowFragment());
    }
  }

  public void onAuthClick(final View view) {
    // Only the two listed student-auth statuses open the auth screen; null or any other value does
    // nothing.
    if ("未认证".equals(AccountManager.getInstance().getInfo().studentAuthStatus.get())
        || "未通过".equals(AccountManager.getInstance().getInfo().studentAuthStatus.get())) {
      fragment.startFragment(new StudentAuthFragment());
    }
  }

  @Override public void onActivityResult(final int requestCode, final Intent intent) {
    super.onActivityResult(requestCode, intent);
    // 312 matches the request code that onPermissionResult passes to startActivityForResult.
    if (requestCode == 312) {
      final ArrayList<com.lzy.imagepicker.bean.ImageItem> images =
          (ArrayList<com.lzy.imagepicker.bean.ImageItem>) intent.getSerializableExtra("extra_result_items");
      if (images != null) {
        // Only the first picked image is used. The avatar is set to the local path before the
        // upload, so the view updates at once.
        AccountManager.getInstance().getInfo().avatar.set(images.get(0).path);
        uploadAvatar(images.get(0).path);
      }
    }
  }

  void onPermissionResult(final Boolean result) {
    if (result) {
      final Intent intent = new Intent(fragment.getContext(), ImageGridActivity.class);
      fragment.startActivityForResult(intent, 312);
    } else {
      ToastUtils.showCenteredToast("请打开拍照权限和读取存储卡权限");
    }
  }

  private void uploadAvatar(final String imgPath) {
    // Compression runs on the io scheduler. A compression error is logged and replaced by an empty
    // Observable, so flatMap gets no file and no upload starts. The upload result goes to
    // ResultCheckAction, and upload errors go to ErrorHandler.
    final File file = new File(imgPath);
    // 压缩图片后上传
    top.zibin.luban.Luban.get(YukiApplicationLike.getInstance().getApplication())
        .load(file)
        .putGear(3)
        .asObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(ProfileErrorLogAction.getInstance())
        .onErrorResumeNext(ErrorToEmptyFunc.getInstance())
        .flatMap(UploadFileFunc.getInstance())
        .subscribe(ResultCheckAction.getInstance(), new ErrorHandler());
  }

  static void checkResult(final HttpResult httpResult) {
    // A failed result shows its error message as a toast; a successful one shows nothing.
    if (!httpResult.isOk()) {
      ToastUtils.showCenteredToast(httpResult.getErrormsg());
    }
  }

  static void logError(final Throwable error) {
    error.printStackTrace();
  }

  static void logProgress(final long written, final long total) {
    LogUtil.log(written + "/" + total);
  }

  /**
   * Each progress callback is only logged as written/total, for example "2048/8192".
   */
  static Observable uploadFile(final File file) {
    return YukiApi.uploadImage(file,ProgressLogger.getInstance());
  }

  /**
   * Ignores the error and returns an empty Observable, so the chain ends with neither an upload
   * nor an error.
   */
  static Observable emptyOnError(final Throwable th) {
    return Observable.empty();
  }
}
