/*
 * Checks RecyclerViewAdapter's select mode, select-all toggling and removal without a host, since
 * both constructor arguments are null, and counts whole-data change notifications through a
 * registered observer.
 */
package kr.ixtevio.lib.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewAdapter;
import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewItem;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewAdapterTest {
	@Test
	public void selectModeAndSelectAll() {
		RecyclerViewAdapter adapter = new RecyclerViewAdapter(null, null);
		// A one-element array, so the anonymous observer can increment it.
		int[] changes = {0};
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		RecyclerViewItem a = new RecyclerViewItem("a");
		adapter.addItem(a);
		adapter.addItem(new RecyclerViewItem("b"));
		adapter.addItem(new RecyclerViewItem("c"));

		adapter.setSelectMode(true);
		assertTrue(adapter.isSelectMode());
		// The three adds and the mode switch produce exactly one onChanged in total.
		assertEquals(1, changes[0]);

		// Selection is read from the items' own flags: setting it on the item directly makes the
		// adapter report one selected item.
		a.setSelected(true);
		assertEquals(1, adapter.getSelectedItem().size());
		// With one of three selected, the first toggle selects all three and the second clears
		// them all; each toggle adds one onChanged, so the count goes from 1 to 3.
		adapter.toggleSelectAll();
		assertEquals(3, adapter.getSelectedItem().size());
		adapter.toggleSelectAll();
		assertEquals(0, adapter.getSelectedItem().size());
		assertEquals(3, changes[0]);

		adapter.removeItem(a);
		assertEquals("b", adapter.getItem(0).getData());
		// After a is removed, b moves to index 0, and index 2 is past the end, where getItem gives
		// null instead of throwing.
		assertEquals(null, adapter.getItem(2));
	}
}
