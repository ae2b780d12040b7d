/*
 * A singleton upload-progress listener that passes each written and total count pair on to
 * ReportIssueViewModel.logProgress. It holds no state, so the one instance can serve any number of
 * request bodies.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.api.ProgressRequestBody;

final class LongPairListener implements ProgressRequestBody.ProgressListener {
    private static final LongPairListener instance = new LongPairListener();

    private LongPairListener() {
    }

    public static ProgressRequestBody.ProgressListener getInstance() {
        return instance;
    }

    @Override
    public void onProgress(long written, long total) {
        ReportIssueViewModel.logProgress(written, total);
    }
}
