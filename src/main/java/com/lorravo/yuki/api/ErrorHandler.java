/*
 * RxJava error action that turns a failure into a toast on the activity ActivityStack reports as
 * current, then logs the message; call casts its argument to Throwable, so it serves as an onError
 * handler.
 */
package com.lorravo.yuki.api;

import android.text.TextUtils;

import com.ethanhua.androidbase.utils.ActivityStack;
import com.lorravo.yuki.util.LogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Action1;
import ui.widget.toast.ToastUtil;

public class ErrorHandler implements Action1 {
    @Override
    public void call(Object args) {
        handleError((Throwable) args);
    }

    public void handleApiException(ApiException e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtil.show(ActivityStack.getInstance().currentActivity(), e.getMessage());
        }

    }

    /**
     * Checks run in order: connection and unknown-host errors give a network-error toast, timeouts
     * a retry prompt, HTTP errors the status code (500 shows as 服务器错误(500)), ApiException its own
     * message, and anything else its message only when non-empty.
     */
    public void handleError(Throwable e) {
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUtil.show(ActivityStack.getInstance().currentActivity(), "网络错误");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.show(ActivityStack.getInstance().currentActivity(), "连接超时，请重试");
        } else if (e instanceof HttpException) {
            ToastUtil.show(ActivityStack.getInstance().currentActivity(), "服务器错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof ApiException) {
            handleApiException((ApiException) e);
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtil.show(ActivityStack.getInstance().currentActivity(), "未知错误,请联系开发人员(" + e.getMessage() + ")");
        }
        LogUtil.log(e.getMessage());
    }
}
