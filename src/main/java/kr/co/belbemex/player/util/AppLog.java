/*
 * Writes debug messages to Logcat under the tag AppLog.
 */
package kr.co.belbemex.player.util;

import android.util.Log;

public class AppLog {
    public static void debug(String message) {
        Log.d("AppLog", message);
    }
}
