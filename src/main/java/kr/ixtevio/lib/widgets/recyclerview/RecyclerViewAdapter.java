/*
 * Holds the rows in one list, hands holder creation to the HolderFactory and binding to each
 * holder's bind(), and passes itself so holders can reach the owning fragment and activity. The
 * select flag lives here and the per-row selected state lives in the items; changing either
 * repaints every row. clear, addItem and removeItem change the list without notifying, so callers
 * must call a notify method afterwards.
 */
package kr.ixtevio.lib.widgets.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.fragment.SolahFragment;
import dframework.android.solah.sys.paper.PaperCompat;

import java.util.ArrayList;

/**
 * Rows of RecyclerViewItem, whose holders come from the given factory, with a select mode.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
	public interface HolderFactory {
		RecyclerViewHolder create(RecyclerViewAdapter adapter, ViewGroup parent, int viewType);
	}

	/**
	 * getPaperCompat returns this same fragment.
	 */
	private final SolahFragment paper;
	private final HolderFactory factory;
	private final ArrayList<RecyclerViewItem> items = new ArrayList<>();
	private boolean selectMode = false;

	public RecyclerViewAdapter(SolahFragment paper, HolderFactory factory) {
		this.paper = paper;
		this.factory = factory;
	}

	public SolahActivity getSolahActivity() {
		return paper.getSolahActivity();
	}

	public PaperCompat getPaperCompat() {
		return paper;
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return factory.create(this, parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		// position comes straight from RecyclerView, so the list must match what was last notified
		// or get() throws.
		holder.bind(this, items.get(position), position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void clear() {
		items.clear();
	}

	public void addItem(RecyclerViewItem item) {
		items.add(item);
	}

	public void removeItem(RecyclerViewItem item) {
		// Removes by equals, and RecyclerViewItem doesn't override it, so only the same object is
		// removed, its first occurrence.
		items.remove(item);
	}

	/**
	 * Null when position is out of range.
	 */
	public RecyclerViewItem getItem(int position) {
		return position >= 0 && position < items.size() ? items.get(position) : null;
	}

	public boolean isSelectMode() {
		return selectMode;
	}

	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
		notifyDataSetChanged();
	}

	/**
	 * Deselects all when every item is selected, else selects all.
	 */
	public void toggleSelectAll() {
		// Example: with 3 items and 2 selected, 2 < 3 is true, so all become selected; with 3 of 3
		// selected, all are cleared. An empty list gives 0 < 0, which is false, and nothing
		// changes.
		boolean select = getSelectedItem().size() < items.size();
		for (RecyclerViewItem item : items)
			item.setSelected(select);
		notifyDataSetChanged();
	}

	/**
	 * Builds a new list in adapter order on each call; changing that list doesn't change the
	 * adapter.
	 */
	public ArrayList<RecyclerViewItem> getSelectedItem() {
		ArrayList<RecyclerViewItem> selected = new ArrayList<>();
		for (RecyclerViewItem item : items) {
			if (item.isSelected())
				selected.add(item);
		}
		return selected;
	}
}
