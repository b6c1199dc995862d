/*
 * Shows a two-button alert and reports the user's choice to a DialogListener, together with the id
 * and subId it was created with, so one listener can tell several dialogs apart. newInstance
 * stores the title, the message and both ids in the arguments, and onCreateDialog builds the
 * dialog from them. Button clicks and onCancel both end in report, which passes 1 for the positive
 * button and 0 otherwise.
 */
package kr.co.belbemex.player.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kr.co.belbemex.player.R;
import kr.co.belbemex.player.listener.DialogListener;

/**
 * Confirm / cancel dialog: confirm reports action 1, cancel (button or back) action 0.
 */
public class AlertDialogFragment extends DialogFragment {
    private DialogListener listener;

    public static AlertDialogFragment newInstance(int id, int subId, String title, String message, DialogListener listener) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("subId", subId);
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);
        // The listener lives only in this field, not in the arguments Bundle, so a fragment
        // recreated from saved state has a null listener and report then does nothing.
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogInterface.OnClickListener click = (dialog, which) -> report(which == DialogInterface.BUTTON_POSITIVE ? 1 : 0);
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(R.string.ok, click)
                .setNegativeButton(R.string.cancel, click)
                .create();
    }

    /**
     * Runs on a back press or a touch outside, not on the buttons, so each way out reports once;
     * cancelling reports 0 like the negative button.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        report(0);
    }

    private void report(int action) {
        if (listener != null)
            listener.onDialogAction(requireArguments().getInt("id"), requireArguments().getInt("subId"), action);
    }
}
