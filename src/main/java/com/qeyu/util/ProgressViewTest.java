/*
 * Draws a progress bar: a light grey rectangle fills the whole view, then a blue one from the left
 * edge covers the fraction currentCount / maxCount of the width.
 */
package com.qeyu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/*
    The app's progress bar: a grey track with the part done (current / max) in blue over it
 */
public class ProgressViewTest extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxCount;
    private float currentCount;

    public ProgressViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    // may be called from a worker thread
    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        // postInvalidate queues the redraw on the UI thread, so this setter may run on any thread;
        // setMaxCount asks for no redraw.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.BLUE);
        // For a 400-pixel view with current 25 and max 100, the blue part ends at 400 * 25 / 100 =
        // 100 pixels.
        canvas.drawRect(0, 0, getWidth() * currentCount / maxCount, getHeight(), paint);
    }
}
