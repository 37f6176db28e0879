/*
 * Draws a round-capped dark grey needle and a hub circle from the view's bottom centre, at the
 * angle rotateDegree gives. The needle redraws whenever the angle is set.
 */
package com.prineria.pihpsnasional.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The needle over a half-round dial that the row's background draws. The needle turns about the
 * bottom centre: 180 degrees points left, 270 up and 360 right.
 */
public class GaugeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rotateDegree = 270f;

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setRotateDegree(float rotateDegree) {
        this.rotateDegree = rotateDegree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight();
        // 85% of the smaller of half the width and the full height. A 200×80 view gives min(100,
        // 80)·0.85 = 68 px.
        float length = Math.min(centerX, centerY) * 0.85f;
        double angle = Math.toRadians(rotateDegree);
        // A twelfth of the length, at least 2 px: 68 px gives about 5.7 px.
        paint.setStrokeWidth(Math.max(length / 12f, 2f));
        // Canvas y grows downward, so sin(270°) = −1 points the tip straight up.
        canvas.drawLine(centerX, centerY,
                centerX + (float) (length * Math.cos(angle)),
                centerY + (float) (length * Math.sin(angle)), paint);
        canvas.drawCircle(centerX, centerY, length / 8f, paint);
    }
}
