/*
 * Counts a device as a tablet when the screen size class is large or larger, read from the system
 * resources rather than from an activity.
 */
package kr.ixtevio.lib.util;

import android.content.res.Configuration;
import android.content.res.Resources;

public class ActivityUtils {
	public static boolean isTablet() {
		int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isPhone() {
		return !isTablet();
	}
}
