package com.lorravo.yuki.model2;

import java.io.File;

/**
 * Adapts AvatarUploadViewModel.uploadFile into an rx.functions.Func1 so an Rx chain can map each emitted File
 * to its upload.
 */
final class FileMapper implements rx.functions.Func1 {
  private final AvatarUploadViewModel source;

  private FileMapper(AvatarUploadViewModel source) {
    this.source = source;
  }

  public static rx.functions.Func1 create(AvatarUploadViewModel instance) {
    return new FileMapper(instance);
  }

  @Override
  public Object call(Object file) {
    return this.source.uploadFile(((File) file));
  }
}
