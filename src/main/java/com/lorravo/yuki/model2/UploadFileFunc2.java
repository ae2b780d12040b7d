package com.lorravo.yuki.model2;

import java.io.File;

import rx.functions.Func1;

/**
 * Shared stateless instance; turns a compressed File into the upload stream.
 */
final class UploadFileFunc2 implements Func1 {
  private static final UploadFileFunc2 instance = new UploadFileFunc2();

  private UploadFileFunc2() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object file) {
    return ProfilePresenter.uploadFile((File) file);
  }
}
