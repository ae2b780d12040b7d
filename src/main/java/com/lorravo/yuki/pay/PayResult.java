package com.lorravo.yuki.pay;

import android.text.TextUtils;

/**
 * Alipay's raw answer "resultStatus={9000};result={...};memo={...}"; posted on RxBus.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        // Null or empty input leaves resultStatus null, which matches neither 9000 nor 8000.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus={") && param.endsWith("}")) {
                // Drops the "resultStatus={" prefix and the closing brace, so
                // "resultStatus={9000}" gives "9000".
                resultStatus = param.substring("resultStatus={".length(), param.length() - 1);
            }
        }
    }

    /**
     * "9000" paid, "8000" being confirmed; anything else failed or cancelled.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
