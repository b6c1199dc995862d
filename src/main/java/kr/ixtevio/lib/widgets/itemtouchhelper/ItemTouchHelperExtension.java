/*
 * Subclasses the androidx ItemTouchHelper with only a constructor, so it behaves like the base
 * helper.
 */
package kr.ixtevio.lib.widgets.itemtouchhelper;

import androidx.recyclerview.widget.ItemTouchHelper;

public class ItemTouchHelperExtension extends ItemTouchHelper {
	public ItemTouchHelperExtension(Callback callback) {
		super(callback);
	}
}
