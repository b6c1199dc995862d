/*
 * Callback for dialog results: the dialog's id and subId plus the chosen action.
 */
package kr.co.belbemex.player.listener;

public interface DialogListener {
    void onDialogAction(int id, int subId, int action);
}
