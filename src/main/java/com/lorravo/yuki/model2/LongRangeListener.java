package com.lorravo.yuki.model2;

import com.lorravo.yuki.api.UploadProgress;

/**
 * Shared stateless progress listener; every upload reuses the single instance and only logs
 * current against total.
 */
final class LongRangeListener implements UploadProgress.ProgressListener {
  private static final LongRangeListener instance = new LongRangeListener();

  private LongRangeListener() {
  }

  public static UploadProgress.ProgressListener getInstance() {
    return instance;
  }

  @Override
  public void onProgress(long current, long total) {
    AvatarUploadViewModel.logProgress(current, total);
  }
}
