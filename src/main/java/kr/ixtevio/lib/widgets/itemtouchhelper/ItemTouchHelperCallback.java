/*
 * Lets ItemTouchHelper track a leftward drag on any row but never count it as a swipe, because
 * both the distance threshold and the fling velocity are set to Float.MAX_VALUE. Rows that are
 * RecyclerViewHolder draw their own offset through the hook.
 */
package kr.ixtevio.lib.widgets.itemtouchhelper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewHolder;

/**
 * A left swipe that never completes: the row follows the finger and springs back, and the
 * holder draws it.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Zero drag flags turn off reordering, and LEFT is the only swipe direction.
		return makeMovementFlags(0, ItemTouchHelper.LEFT);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		return false;
	}

	/**
	 * Left empty because the thresholds below keep any swipe from completing.
	 */
	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
	}

	@Override
	public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
		return Float.MAX_VALUE;
	}

	@Override
	public float getSwipeEscapeVelocity(float defaultValue) {
		return Float.MAX_VALUE;
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
			float dX, float dY, int actionState, boolean isCurrentlyActive) {
		// super is not called, so the default translation is skipped and rows of other holder
		// types don't move with the finger.
		if (viewHolder instanceof RecyclerViewHolder)
			((RecyclerViewHolder) viewHolder).onItemTouchHelperExtensionChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
	}
}
