/*
 * Draws a five-star bar. The constructor turns the dp sizes into pixels, onMeasure sizes the view
 * to fit the stars plus padding, and onDraw rebuilds one shared Path per star and fills it in the
 * select or default colour. setSelectedNumber clamps the value and requests a redraw.
 */
package com.lantezo.cb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars, the first selectedNumber of them (rounded to whole stars) drawn in the
 * select colour and the rest in the default colour. The bar only shows a rating.
 */
public class AirRatingBar extends View
{
    private final int totalNum = 5;
    private float selectedNumber = 0f;
    private final float starWidth;
    private final float starHeight;
    private final float distance;
    private final int defaultColor = Color.parseColor("#DDDDDD");
    private final int selectColor = Color.parseColor("#FE681A");

    /**
     * Paint and Path are reused for every star and frame, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public AirRatingBar(Context context)
    {
        this(context, null);
    }

    public AirRatingBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AirRatingBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Stars are 16dp square with 4dp gaps, e.g. 48px and 12px at density 3.
        float density = context.getResources().getDisplayMetrics().density;
        starWidth = 16 * density;
        starHeight = 16 * density;
        distance = 4 * density;
    }

    /**
     * Sets the rating, e.g. 3.5 of 5. It is kept within 0..totalNum and shown rounded to whole
     * stars.
     */
    public void setSelectedNumber(float number)
    {
        // Clamped, e.g. 7 becomes 5 and -1 becomes 0.
        selectedNumber = clamp(number);
        invalidate();
    }

    public float getSelectedNumber()
    {
        return selectedNumber;
    }

    private float clamp(float number)
    {
        return Math.max(0f, Math.min(totalNum, number));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Five stars plus four gaps: 5*16 + 4*4 = 96dp wide at density 1, before padding.
        int width = (int) Math.ceil(totalNum * starWidth + Math.max(0, totalNum - 1) * distance)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(starHeight) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps this size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Rounded half up: 3.5 fills four stars, 3.4 fills three.
        int shown = Math.round(selectedNumber);
        float top = getPaddingTop();
        for (int i = 0; i < totalNum; i++)
        {
            float left = getPaddingLeft() + i * (starWidth + distance);
            buildStar(left, top);
            // Star i is filled while shown > i, so shown 4 fills stars 0 to 3.
            paint.setColor(shown > i ? selectColor : defaultColor);
            canvas.drawPath(starPath, paint);
        }
    }

    /**
     * A five-pointed star, point up, inside the star box at (left, top).
     */
    private void buildStar(float left, float top)
    {
        starPath.reset();
        float cx = left + starWidth / 2;
        float cy = top + starHeight / 2;
        float outerX = starWidth / 2;
        float outerY = starHeight / 2;
        // Ten points, 36 degrees apart, alternate between an outer tip and an inner corner.
        for (int k = 0; k < 10; k++)
        {
            // -90 degrees puts the first point straight up, at the top centre of the box.
            double angle = Math.toRadians(-90 + k * 36);
            // Inner corners sit at 0.4 of the radius, e.g. 3.2 of 8 for a 16px star.
            float ratio = (k % 2 == 0) ? 1f : 0.4f;
            float x = cx + (float) (Math.cos(angle) * outerX * ratio);
            float y = cy + (float) (Math.sin(angle) * outerY * ratio);
            if (k == 0)
            {
                starPath.moveTo(x, y);
            }
            else
            {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
