/*
 * Error handler for loadOrder that reacts only to the invalid point code. For that code it shows a
 * dialog, and HideDialogConsumer receives the emitted dialog and passes it to hideDialog, which
 * dismisses it and shows a centered toast.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.api.ApiException;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.fragment.BaseFragment;
import com.lorravo.yuki.util.DialogHelper;
import com.lorravo.yuki.util.ToastUtils;

class ErrorDialogSubscriber extends ErrorHandler {
    final BaseFragment fragment;

    ErrorDialogSubscriber(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleApiException(ApiException e) {
        // Any other error code gets no handling in this override.
        if ("error_order_finish_pointcodet_is_invalid".equals(e.getErrorCode()))
            DialogHelper.observeNoPointDialog(fragment.getContext())
                    .subscribe(HideDialogConsumer.getInstance());
    }

    /**
     * Dismisses the dialog, then shows a toast.
     */
    static void hideDialog(android.support.v7.app.AlertDialog dialog) {
        dialog.dismiss();
        ToastUtils.showCenteredToast("暂时还没有内容");
    }
}
