/*
 * A non-cancelable DialogFragment that builds its content only from its argument Bundle, so the
 * framework can rebuild it after a configuration change; the listener is a plain field and does
 * not survive that. The id forms take their text from StringSettings, while the title form shows
 * exactly the texts it is given. Every button goes through report, which adds the stored id and
 * code.
 */
package kr.ixtevio.lib.zoneplayer.gui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import kr.ixtevio.lib.zoneplayer.interfaces.BaseDialogListener;
import kr.ixtevio.lib.zoneplayer.service.settings.StringSettings;

/**
 * An alert whose buttons report onDialog(id, code, param): param 1 positive, 0 negative, 2 neutral.
 * Ids 1112 and 1113 ask about mobile data (OK / cancel); others show the given message with OK.
 * A dialog re-created without its listener reports to its activity when that is a listener.
 */
public class CustomDialog extends DialogFragment {
	private BaseDialogListener listener;

	public static CustomDialog getInstance(int id, BaseDialogListener listener) {
		return getInstance(id, 0, null, listener);
	}

	public static CustomDialog getInstance(int id, int code, BaseDialogListener listener) {
		return getInstance(id, code, null, listener);
	}

	/**
	 * message is shown for ids other than 1112 and 1113; for those two it is replaced.
	 */
	public static CustomDialog getInstance(int id, int code, String message, BaseDialogListener listener) {
		Bundle args = new Bundle();
		args.putInt("id", id);
		args.putInt("code", code);
		args.putString("message", message);
		return create(args, listener);
	}

	/**
	 * A button is shown only for a non-null text. The button colors are not applied.
	 */
	public static CustomDialog getInstance(int negativeButtonColor, int neutralButtonColor, String title, String message,
			String positiveButtonText, String neutralButtonText, String negativeButtonText, BaseDialogListener listener) {
		// No id or code is stored, so this form reports id 0 and code 0.
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		args.putString("positive", positiveButtonText);
		args.putString("neutral", neutralButtonText);
		args.putString("negative", negativeButtonText);
		return create(args, listener);
	}

	private static CustomDialog create(Bundle args, BaseDialogListener listener) {
		CustomDialog dialog = new CustomDialog();
		dialog.setArguments(args);
		dialog.listener = listener;
		// Back presses and outside touches can't close it, so at least one button is needed to
		// leave; the id forms always add OK.
		dialog.setCancelable(false);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = requireArguments();
		String message = args.getString("message");
		String positive = args.getString("positive");
		String neutral = args.getString("neutral");
		String negative = args.getString("negative");
		// The title key marks the custom form even when the title is null, since putString still
		// stores the key; the id forms never put it.
		if (!args.containsKey("title")) {
			StringSettings ss = StringSettings.instance();
			int id = args.getInt("id");
			// Example: getInstance(1112, 5, l) shows the first network warning with OK and cancel,
			// and OK calls l.onDialog(1112, 5, 1).
			if (id == 1112)
				message = getString(ss.dialog_message_network_warning());
			else if (id == 1113)
				message = getString(ss.dialog_message_network_warning2());
			// Id forms always get an OK button.
			positive = getString(ss.ok());
			if (id == 1112 || id == 1113)
				negative = getString(ss.cancel());
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
				.setTitle(args.getString("title"))
				.setMessage(message);
		if (positive != null)
			builder.setPositiveButton(positive, (d, w) -> report(1));
		if (neutral != null)
			builder.setNeutralButton(neutral, (d, w) -> report(2));
		if (negative != null)
			builder.setNegativeButton(negative, (d, w) -> report(0));
		return builder.create();
	}

	private void report(int param) {
		// The field takes priority; the activity is used only when the field is null, as after the
		// dialog is rebuilt.
		BaseDialogListener l = listener;
		if (l == null && getActivity() instanceof BaseDialogListener)
			l = (BaseDialogListener) getActivity();
		// With neither a field nor a listener activity, the click only closes the dialog.
		if (l != null)
			l.onDialog(requireArguments().getInt("id"), requireArguments().getInt("code"), param);
	}
}
