// Stand-in for the progress ring view com.jackandphantom.circularprogressbar, which no registry serves: draws progress (0-100) as a ring.
package com.jackandphantom.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressbar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float progress;

	public CircleProgressbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		// Stroke width and both colors are fixed here; the library's view takes them from its XML
		// attributes.
		paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	public void setProgress(float progress) {
		this.progress = progress;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = paint.getStrokeWidth() / 2;
		oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(Color.BLUE);
		canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);
	}
}
