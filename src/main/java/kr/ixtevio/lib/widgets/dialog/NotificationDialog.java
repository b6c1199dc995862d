/*
 * Wraps a plain Dialog built from the notification layout, with the title set as text and the body
 * parsed from HTML in legacy mode. The constructor is private, so with() is the only way to build
 * one, and show() must be called on the result.
 */
package kr.ixtevio.lib.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Window;

import kr.co.belbemex.player.databinding.DialogNotificationBinding;

/**
 * A notice with a title, an HTML body and an OK button; OK reports result 1 and leaves closing to
 * the caller.
 */
public class NotificationDialog {
	public interface Listener {
		void onResult(DialogInterface dialog, int which, int result);
	}

	public static NotificationDialog with(Activity activity, String title, String htmlBody, Listener listener) {
		return new NotificationDialog(activity, title, htmlBody, listener);
	}

	private final Dialog dialog;

	private NotificationDialog(Activity activity, String title, String htmlBody, Listener listener) {
		DialogNotificationBinding binding = DialogNotificationBinding.inflate(activity.getLayoutInflater());
		binding.tvTitle.setText(title);
		binding.tvBody.setText(Html.fromHtml(htmlBody, Html.FROM_HTML_MODE_LEGACY));
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(binding.getRoot());
		// Back presses and outside touches don't close it; only dismiss() does, for example from
		// inside onResult.
		dialog.setCancelable(false);
		binding.btnOk.setOnClickListener(v -> {
			if (listener != null)
				listener.onResult(dialog, DialogInterface.BUTTON_POSITIVE, 1);
		});
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
