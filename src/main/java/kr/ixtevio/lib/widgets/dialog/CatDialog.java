/*
 * Builds a two-button confirmation alert for one item or a list of items and reports the chosen
 * button to a listener together with the CatDialog itself, so the listener can read back the items
 * it carried. The setters return this for chaining and take effect only if called before show().
 * The message depends only on the action string.
 */
package kr.ixtevio.lib.widgets.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import dframework.android.solah.sys.fragment.SolahFragment;

import java.util.ArrayList;

import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewItem;
import kr.ixtevio.lib.zoneplayer.service.intent.interfaces.AppInterface;
import kr.ixtevio.lib.zoneplayer.service.settings.StringSettings;

/**
 * Confirms an action on adapter items. The listener gets AppInterface.DialogClick codes.
 */
public class CatDialog {
	public interface Listener {
		void onClick(DialogInterface catDialog, CatDialog dialog, int whichButton);
	}

	private final SolahFragment fragment;
	private final String action;
	/**
	 * The item fields are carried for the listener; the dialog never reads them itself.
	 */
	private RecyclerViewItem adapterItem;
	private ArrayList<RecyclerViewItem> adapterItems;
	private Listener listener;

	public CatDialog(SolahFragment fragment, String action) {
		this.fragment = fragment;
		this.action = action;
	}

	public CatDialog setAdapterItem(RecyclerViewItem item) {
		adapterItem = item;
		return this;
	}

	public CatDialog setAdapterItems(ArrayList<RecyclerViewItem> items) {
		adapterItems = items;
		return this;
	}

	public CatDialog setListener(Listener listener) {
		this.listener = listener;
		return this;
	}

	public RecyclerViewItem getAdapterItem() {
		return adapterItem;
	}

	public ArrayList<RecyclerViewItem> getAdapterItems() {
		return adapterItems;
	}

	public void show() {
		StringSettings ss = StringSettings.instance();
		// Only the exact string "ACTION_DELETE_COURSE_ITEMS" picks the confirm-delete text; any
		// other action, null included, gets the single-item delete message.
		int message = "ACTION_DELETE_COURSE_ITEMS".equals(action) ? ss.dialog_confirm_delete() : ss.dialog_message_delete_item();
		new AlertDialog.Builder(fragment.getSolahActivity())
				.setMessage(message)
				.setPositiveButton(ss.ok(), (d, w) -> report(d, AppInterface.DialogClick.CLICK_POSITIVE))
				.setNegativeButton(ss.cancel(), (d, w) -> report(d, AppInterface.DialogClick.CLICK_NEGATIVE))
				.show();
	}

	/**
	 * Without a listener a click only closes the alert, because AlertDialog buttons dismiss the
	 * dialog on their own.
	 */
	private void report(DialogInterface dialog, int whichButton) {
		if (listener != null)
			listener.onClick(dialog, this, whichButton);
	}
}
