/*
 * Robolectric tests that show two dialog widgets inside a minimal SolahActivity host, press their
 * buttons and check what reaches their listeners. Before each test, setUp builds and starts the
 * activity and installs a CustomStringSettings as the StringSettings source that the dialogs'
 * texts come from. Each listener lambda appends to events, and each test compares that list's
 * toString with one expected string, so both the values and their order are checked.
 */
package kr.ixtevio.lib.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.fragment.SolahFragment;
import dframework.android.solah.sys.paper.PaperSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import kr.co.belbemex.player.zoneplayer.settings.CustomStringSettings;
import kr.ixtevio.lib.widgets.dialog.CatDialog;
import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewItem;
import kr.ixtevio.lib.zoneplayer.gui.widgets.CustomDialog;
import kr.ixtevio.lib.zoneplayer.service.settings.StringSettings;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	/**
	 * SolahActivity is abstract over onAddPaperSettings; leaving it empty registers no paper
	 * settings, which these tests do not need because they only show dialogs.
	 */
	public static class TestActivity extends SolahActivity {
		@Override
		protected void onAddPaperSettings(PaperSettings settings) {
		}
	}

	private TestActivity activity;
	/**
	 * JUnit makes a fresh test instance per test method, so each test starts with an empty list.
	 */
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		// The CatDialog test later reads this same source back through StringSettings.instance()
		// to build its expected message.
		StringSettings.instance(new CustomStringSettings(activity.getApplicationContext()));
	}

	/**
	 * getButton only gives a button once the dialog is shown, and an AlertDialog hands a button
	 * click to its listener through a handler message, so idling the main looper makes sure the
	 * listener has run before the caller asserts.
	 */
	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void customDialogReportsItsButtons() {
		// The listener receives (id, code, param): by the expected string, this dialog's negative
		// button yields 1113/7/0, so the code passed here comes back and the negative button sends
		// param 0.
		CustomDialog dialog = CustomDialog.getInstance(1113, 7, (id, code, param) -> events.add(id + "/" + code + "/" + param));
		dialog.show(activity.getSupportFragmentManager(), "d");
		// DialogFragment.show only commits the transaction, so getDialog() is null until the
		// looper runs it.
		shadowOf(Looper.getMainLooper()).idle();
		click((AlertDialog) dialog.getDialog(), DialogInterface.BUTTON_NEGATIVE);
		// Without a code argument the code comes back as 0, and the positive button sends param 1,
		// giving 1112/0/1.
		dialog = CustomDialog.getInstance(1112, (id, code, param) -> events.add(id + "/" + code + "/" + param));
		dialog.show(activity.getSupportFragmentManager(), "d");
		shadowOf(Looper.getMainLooper()).idle();
		click((AlertDialog) dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("[1113/7/0, 1112/0/1]", events.toString());
	}

	@Test
	public void catDialogReportsConfirmWithItsItem() {
		RecyclerViewItem item = new RecyclerViewItem("course");
		new CatDialog(new SolahFragment(activity), "ACTION_DELETE_COURSE_ITEM")
				.setAdapterItem(item)
				.setListener((d, catDialog, which) -> events.add(which + "/" + catDialog.getAdapterItem().getData()))
				.show();
		// No idle is needed before this: the dialog is already the latest one when show() returns.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(StringSettings.instance().dialog_message_delete_item()),
				shadowOf(dialog).getMessage().toString());
		// which arrives as 1 for the positive button, not DialogInterface.BUTTON_POSITIVE (-1),
		// and the listener can read back the item given to setAdapterItem.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("[1/course]", events.toString());
	}
}
