/*
 * flatMap step of the avatar upload. Each compressed File becomes the upload Observable from
 * ProfilePresenter.uploadFile, which reports progress through ProgressLogger.
 */
package com.lorravo.yuki.model2;

import java.io.File;

import rx.functions.Func1;

final class UploadFileFunc implements Func1 {
  private static final UploadFileFunc instance = new UploadFileFunc();

  private UploadFileFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object file) {
    return ProfilePresenter.uploadFile((File) file);
  }
}
