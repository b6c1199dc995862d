/*
 * Root check and toast helper. isRooted is true when the build tags contain test-keys or any
 * listed su or Superuser path exists; isRootingFile stops at the first path found.
 */
package kr.ixtevio.lib.util;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import java.io.File;

public class EtcUtil {
	private static final String[] SU_PATHS = {
		"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
		"/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
		"/system/app/Superuser.apk"
	};

	public static boolean isRooted() {
		return (Build.TAGS != null && Build.TAGS.contains("test-keys")) || isRootingFile();
	}

	public static boolean isRootingFile() {
		for (String path : SU_PATHS) {
			if (new File(path).exists())
				return true;
		}
		return false;
	}

	public static void toaster(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
