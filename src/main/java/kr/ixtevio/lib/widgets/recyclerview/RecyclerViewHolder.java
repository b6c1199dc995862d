/*
 * Base row holder that keeps the adapter that created it and leaves binding to subclasses, which
 * the adapter calls with each item and its position. The swipe drawing hook does nothing here, so
 * a subclass whose row should move under ItemTouchHelperCallback must override it.
 */
package kr.ixtevio.lib.widgets.recyclerview;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
	private final RecyclerViewAdapter adapter;

	public RecyclerViewHolder(RecyclerViewAdapter adapter, View view, int viewType) {
		super(view);
		this.adapter = adapter;
	}

	public RecyclerViewAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Shows the image in gray; setColorFilter(null) undoes it.
	 */
	public void setGrayScale(ImageView imageView) {
		ColorMatrix matrix = new ColorMatrix();
		// A saturation of 0 maps every color to its gray level and keeps alpha.
		matrix.setSaturation(0);
		imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
	}

	/**
	 * Runs on every bind, including rebinds after notifyDataSetChanged, so a subclass must reset
	 * any view state it set for a previous item.
	 */
	public abstract void bind(RecyclerViewAdapter adapter, RecyclerViewItem item, int position);

	/**
	 * Draws this row while it is swiped; see ItemTouchHelperCallback.
	 */
	public void onItemTouchHelperExtensionChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
			float dX, float dY, int actionState, boolean isCurrentlyActive) {
	}
}
