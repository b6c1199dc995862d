/*
 * Draws one circle in the primary colour, centred, with a radius of half the shorter side: a 400
 * by 300 view gets radius 150 at (200, 150).
 */
package kr.co.belbemex.player.intro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import kr.co.belbemex.player.R;

/**
 * Splash background: a filled circle as large as the view allows.
 */
public class CircleSwipeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is read once, at construction.
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
