/*
 * Wraps the default shared preferences for boolean and string values, held in one instance per
 * application context.
 */
package kr.ixtevio.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences.
 */
public class PreferenceUtil {
	private static PreferenceUtil INSTANCE;

	public static synchronized PreferenceUtil getInstance(Context context) {
		Context app = context.getApplicationContext();
		// Holding the application context, not the caller's, and rebuilding when it differs keeps
		// the singleton tied to the current application.
		if (INSTANCE == null || INSTANCE.context != app)
			INSTANCE = new PreferenceUtil(app);
		return INSTANCE;
	}

	private final Context context;
	private final SharedPreferences prefs;

	private PreferenceUtil(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public void putBoolean(String key, boolean value) {
		// apply updates memory at once and writes to disk in the background, so a following get
		// already sees the new value.
		prefs.edit().putBoolean(key, value).apply();
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}
}
