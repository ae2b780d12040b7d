/*
 * Shared stateless upload progress listener. Every callback forwards its current and total values
 * unchanged to the static AvatarUploadViewModel.logProgress.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.api.ProgressRequestBody;

final class LongRangeListener implements ProgressRequestBody.ProgressListener {
  private static final LongRangeListener instance = new LongRangeListener();

  private LongRangeListener() {
  }

  public static ProgressRequestBody.ProgressListener getInstance() {
    return instance;
  }

  @Override
  public void onProgress(long current, long total) {
    AvatarUploadViewModel.logProgress(current, total);
  }
}
