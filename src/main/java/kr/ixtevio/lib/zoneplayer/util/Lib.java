/*
 * Answers network questions from the active network that ConnectivityManager reports, and shows
 * toasts from either a resource id or a string.
 */
package kr.ixtevio.lib.zoneplayer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class Lib {
	/**
	 * Returns null when the service is missing or no network is active, so both callers read null
	 * as offline and not Wi-Fi.
	 */
	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifi(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Checks only the network type, not whether that network is connected.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static void toaster(Context context, int resId) {
		// Uses Toast.LENGTH_SHORT when no duration is given.
		toaster(context, resId, Toast.LENGTH_SHORT);
	}

	public static void toaster(Context context, int resId, int duration) {
		Toast.makeText(context, resId, duration).show();
	}

	public static void toaster(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}
}
