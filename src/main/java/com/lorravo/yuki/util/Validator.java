/*
 * Checks input format with whole-string regular expressions after trimming, and rejects null or
 * empty input.
 */
package com.lorravo.yuki.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {
    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        phone = phone.trim();
        // Eleven digits, a 1 followed by 3 to 8, so 13812345678 passes and 12812345678 fails.
        Pattern pattern = Pattern.compile("^(1[3-8][0-9]{9})$");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    public static boolean isUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        url = url.trim();
        // Requires http or https, dotted host labels and an optional path.
        Pattern pattern = Pattern.compile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?");
        Matcher matcher = pattern.matcher(url);

        return matcher.matches();
    }

}
