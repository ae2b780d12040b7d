// Stand-in for the Alipay SDK (billing): pay() answers at once that the user cancelled (6001),
// so nothing is paid, and records the last orderInfo. Only a test's own call to
// setTestStatus("9000") (or another status) changes the answer.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Returns at once, unlike the SDK's blocking pay().
 */
public class PayTask {
    private static volatile String answer = "resultStatus={6001};memo={用户中途取消};result={}";
    /** The last orderInfo passed to pay, for tests. */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus every later pay() returns. */
    public static void setTestStatus(String resultStatus) {
        answer = "resultStatus={" + resultStatus + "};memo={};result={}";
    }

    public String pay(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        return answer;
    }
}
