/*
 * Builds a key string by concatenating a fixed prefix, the appkey2 string resource, the result of
 * NumberUtils.lcm(1, 4) and a fixed suffix.
 */
package com.lorravo.yuki;

import com.lorravo.yuki.util.NumberUtils;

public class KeyBuilder {
    public static String build(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("KEY_PREFIX_PLACEHOLDER")
                .append(YukiApplicationLike.getInstance().getApplication().getString(R.string.appkey2))
                .append(NumberUtils.lcm(1, 4))
                .append("KEY_SUFFIX_PLACEHOLDER");
        return buffer.toString();
    }
}
