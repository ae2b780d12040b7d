/*
 * Shared stateless listener that ProfilePresenter.uploadFile passes to YukiApi.uploadImage. Each
 * progress callback logs written over total, such as "512/4096", through logProgress.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.api.ProgressRequestBody;

final class ProgressLogger implements ProgressRequestBody.ProgressListener {
  private static final ProgressLogger instance = new ProgressLogger();

  private ProgressLogger() {
  }

  public static ProgressRequestBody.ProgressListener getInstance() {
    return instance;
  }

  @Override public void onProgress(long written, long total) {
    ProfilePresenter.logProgress(written, total);
  }
}
