package com.lorravo.yuki.util;

public class NumberUtils {

    /**
     * 求最小公倍数
     */
    public static int lcm(int m, int n) {
        // Returns the first i divisible by both, so 4 and 6 give 12, and a zero input returns 0.
        for (int i = 1; i <= m * n; i++) {
            if (i % n == 0 && i % m == 0) {
                return i;
            }
        }
        return (m * n);
    }
}
