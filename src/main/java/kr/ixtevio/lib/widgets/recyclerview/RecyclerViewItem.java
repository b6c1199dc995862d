/*
 * Wraps an untyped payload with a selected flag, which the adapter's select-all and selected-items
 * code reads and writes; the flag starts false.
 */
package kr.ixtevio.lib.widgets.recyclerview;

public class RecyclerViewItem {
	private final Object data;
	private boolean selected;

	public RecyclerViewItem(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
