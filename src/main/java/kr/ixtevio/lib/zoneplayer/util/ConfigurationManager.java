/*
 * Stores seven on/off flags as booleans under fixed preference keys, reading and writing through
 * PreferenceUtil for the given context. Each public pair is a thin wrapper over the private get
 * and set helpers, so every flag shares one default and one storage path.
 */
package kr.ixtevio.lib.zoneplayer.util;

import android.content.Context;

import kr.ixtevio.lib.util.PreferenceUtil;

/**
 * The user's switches, kept in preferences; each is off until set.
 */
public class ConfigurationManager {
	/**
	 * A key that was never written reads back as false, which is why each flag starts off.
	 */
	private static boolean get(Context context, String key) {
		return PreferenceUtil.getInstance(context).getBoolean(key, false);
	}

	/**
	 * Writes go to the same PreferenceUtil instance that get reads from, keyed by context.
	 */
	private static void set(Context context, String key, boolean value) {
		PreferenceUtil.getInstance(context).putBoolean(key, value);
	}

	/**
	 * Each key is a literal repeated in the getter and the setter. A rename must change both, or
	 * values already stored under the old key can no longer be reached.
	 */
	public static boolean getAllowDataNetwork(Context context) { return get(context, "allow-data-network"); }
	public static void setAllowDataNetwork(Context context, boolean value) { set(context, "allow-data-network", value); }

	public static boolean getAllowMiracast(Context context) { return get(context, "allow-miracast"); }
	public static void setAllowMiracast(Context context, boolean value) { set(context, "allow-miracast", value); }

	public static boolean getAllowCapture(Context context) { return get(context, "allow-capture"); }
	public static void setAllowCapture(Context context, boolean value) { set(context, "allow-capture", value); }

	public static boolean getAutoLogin(Context context) { return get(context, "auto-login"); }
	public static void setAutoLogin(Context context, boolean value) { set(context, "auto-login", value); }

	public static boolean getDebug(Context context) { return get(context, "debug"); }
	public static void setDebug(Context context, boolean value) { set(context, "debug", value); }

	public static boolean getDrmAuthOk(Context context) { return get(context, "drm-auth-ok"); }
	public static void setDrmAuthOk(Context context, boolean value) { set(context, "drm-auth-ok", value); }

	public static boolean getPlayRate4x(Context context) { return get(context, "play-rate-4x"); }
	public static void setPlayRate4x(Context context, boolean value) { set(context, "play-rate-4x", value); }
}
