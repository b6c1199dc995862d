/*
 * Keeps the last snackbar made by snack() in one static field, so isSnack and dismissSnack can act
 * on it from any caller; each snack() call replaces the stored reference.
 */
package kr.ixtevio.lib.widgets;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Holds the one snackbar shown by snack() until it is dismissed.
 */
public class SnackbarUtil {
	private static Snackbar snackbar;

	public static void snack(View view, int msg, int durationMs, int action, View.OnClickListener listener) {
		snackbar = Snackbar.make(view, msg, durationMs).setAction(action, listener);
		snackbar.show();
	}

	public static boolean isSnack() {
		return snackbar != null && snackbar.isShownOrQueued();
	}

	public static void dismissSnack() {
		if (snackbar != null)
			snackbar.dismiss();
		// Cleared even when it was already null, so isSnack stays false until the next snack().
		snackbar = null;
	}
}
