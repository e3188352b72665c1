package com.lantezo.cb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lantezo.cb.R;

/**
 * A row of ratingTotalNum stars, the first selectedNumber of them drawn in the select colour.
 * Attributes (declare-styleable AirRatingBar): ratingTotalNum (integer, default 5),
 * ratingDefaultSelectNum (float, the starting rating), ratingWidth / ratingHeight (dimension, one
 * star), ratingDistance (dimension, gap between stars), ratingDefault / ratingSelect (color of
 * unselected / selected stars), ratingHalf (boolean: ratings are shown in half stars; otherwise
 * rounded to whole stars), ratingIsFull (boolean: unselected stars are filled; otherwise
 * outlined). The bar only shows a rating.
 */
public class AirRatingBar extends View
{
    private int totalNum = 5;
    private float selectedNumber = 0f;
    private float starWidth;
    private float starHeight;
    private float distance;
    private int defaultColor = Color.parseColor("#DDDDDD");
    private int selectColor = Color.parseColor("#FE681A");
    private boolean half = false;
    private boolean isFull = true;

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
        float density = context.getResources().getDisplayMetrics().density;
        starWidth = 16 * density;
        starHeight = 16 * density;
        distance = 4 * density;
        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirRatingBar, defStyleAttr, 0);
            totalNum = a.getInt(R.styleable.AirRatingBar_ratingTotalNum, totalNum);
            selectedNumber = a.getFloat(R.styleable.AirRatingBar_ratingDefaultSelectNum, selectedNumber);
            starWidth = a.getDimension(R.styleable.AirRatingBar_ratingWidth, starWidth);
            starHeight = a.getDimension(R.styleable.AirRatingBar_ratingHeight, starHeight);
            distance = a.getDimension(R.styleable.AirRatingBar_ratingDistance, distance);
            defaultColor = a.getColor(R.styleable.AirRatingBar_ratingDefault, defaultColor);
            selectColor = a.getColor(R.styleable.AirRatingBar_ratingSelect, selectColor);
            half = a.getBoolean(R.styleable.AirRatingBar_ratingHalf, half);
            isFull = a.getBoolean(R.styleable.AirRatingBar_ratingIsFull, isFull);
            a.recycle();
        }
        selectedNumber = clamp(selectedNumber);
        paint.setStrokeWidth(Math.max(1f, density));
    }

    /**
     * Sets the rating, e.g. 3.5 of 5. It is kept within 0..totalNum and shown rounded to half
     * stars (ratingHalf) or whole stars.
     */
    public void setSelectedNumber(float number)
    {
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

    /**
     * The rating as drawn: rounded to the nearest half star, or the nearest whole star.
     */
    private float shownNumber()
    {
        return half ? Math.round(selectedNumber * 2) / 2f : Math.round(selectedNumber);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = (int) Math.ceil(totalNum * starWidth + Math.max(0, totalNum - 1) * distance)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(starHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float shown = shownNumber();
        float top = getPaddingTop();
        for (int i = 0; i < totalNum; i++)
        {
            float left = getPaddingLeft() + i * (starWidth + distance);
            buildStar(left, top);
            if (shown >= i + 1)
            {
                drawStar(canvas, selectColor, true);
            }
            else
            {
                drawStar(canvas, defaultColor, isFull);
                if (shown > i)
                {
                    // Half star: the left half in the select colour over the unselected star.
                    canvas.save();
                    canvas.clipRect(left, top, left + starWidth / 2, top + starHeight);
                    drawStar(canvas, selectColor, true);
                    canvas.restore();
                }
            }
        }
    }

    private void drawStar(Canvas canvas, int color, boolean fill)
    {
        paint.setColor(color);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(starPath, paint);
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
        for (int k = 0; k < 10; k++)
        {
            double angle = Math.toRadians(-90 + k * 36);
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
