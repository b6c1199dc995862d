/*
 * Reads and writes the push ID and the push-enabled flag in the default shared preferences through
 * PreferenceUtil. With nothing stored, push reads as disabled.
 */
package kr.co.belbemex.player.util;

import android.content.Context;

import kr.ixtevio.lib.util.PreferenceUtil;

public class PushUtil {
    public static String getPushId(Context context) {
        return PreferenceUtil.getInstance(context).getString("push-id", "");
    }

    public static void setPushId(Context context, String pushId) {
        PreferenceUtil.getInstance(context).putString("push-id", pushId);
    }

    public static boolean isPushEnabled(Context context) {
        return PreferenceUtil.getInstance(context).getBoolean("push-enabled", false);
    }

    public static void setPushEnabled(Context context, boolean enabled) {
        PreferenceUtil.getInstance(context).putBoolean("push-enabled", enabled);
    }
}
