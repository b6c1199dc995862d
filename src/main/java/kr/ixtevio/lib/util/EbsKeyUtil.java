/*
 * Stores and reads one device key in the default preferences, encrypting on save and decrypting on
 * read; one instance is kept per application context.
 */
package kr.ixtevio.lib.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * Keeps the device key in preferences, encrypted with ZoneEBSAppUtils.encryptCBC.
 */
public class EbsKeyUtil {
	private static final String KEY_DEVICE = "device-key";
	private static EbsKeyUtil INSTANCE;

	public static synchronized EbsKeyUtil getInstance(Context context) {
		Context app = context.getApplicationContext();
		// A new instance replaces the old one when the application context differs.
		if (INSTANCE == null || INSTANCE.context != app)
			INSTANCE = new EbsKeyUtil(app);
		return INSTANCE;
	}

	private final Context context;

	private EbsKeyUtil(Context context) {
		this.context = context;
	}

	/**
	 * Null when no key has been saved.
	 */
	public String readKey() {
		String stored = PreferenceUtil.getInstance(context).getString(KEY_DEVICE, null);
		return stored == null ? null : ZoneEBSAppUtils.decryptCBC(stored);
	}

	/**
	 * Each call returns a new random UUID; nothing is stored.
	 */
	public String getDeviceUUID() {
		return UUID.randomUUID().toString();
	}

	/**
	 * commit writes synchronously and returns whether the write succeeded; readKey reads the same
	 * default preferences through PreferenceUtil.
	 */
	public boolean saveKey(String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(KEY_DEVICE, ZoneEBSAppUtils.encryptCBC(key)).commit();
	}
}
