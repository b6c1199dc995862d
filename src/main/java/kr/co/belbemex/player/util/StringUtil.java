/*
 * Null-tolerant string helpers: null counts as empty, and two nulls are equal.
 */
package kr.co.belbemex.player.util;

import android.text.TextUtils;

public class StringUtil {
    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
