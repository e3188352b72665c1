// Stands for com.lihang.ShadowLayout (an outside view library): a small working replacement written
// for this app. A FrameLayout that paints a rounded, coloured background with a soft shadow.
// Layout attributes (framework ones): android:background (a colour becomes the rounded fill; unset
// is transparent), android:radius (corners), android:shadowColor and android:shadowRadius (in dp,
// the shadow; 0 or unset draws none).
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;
    private float shadowRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = Color.TRANSPARENT;
        Drawable bg = getBackground();
        if (bg instanceof ColorDrawable) {
            color = ((ColorDrawable) bg).getColor();
            setBackground(null);
        }
        // obtainStyledAttributes needs the ids in ascending order
        int[] ids = {android.R.attr.radius, android.R.attr.shadowColor, android.R.attr.shadowRadius};
        java.util.Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        cornerRadius = a.getDimension(java.util.Arrays.binarySearch(ids, android.R.attr.radius), 0f);
        // shadowRadius is a plain float in the framework; it is read as dp
        shadowRadius = a.getFloat(java.util.Arrays.binarySearch(ids, android.R.attr.shadowRadius), 0f)
                * getResources().getDisplayMetrics().density;
        int shadowColor = a.getColor(java.util.Arrays.binarySearch(ids, android.R.attr.shadowColor), 0x33000000);
        a.recycle();
        paint.setColor(color);
        // android:elevation casts its shadow from the rounded shape
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect((int) shadowRadius, (int) shadowRadius, (int) (view.getWidth() - shadowRadius),
                        (int) (view.getHeight() - shadowRadius), cornerRadius);
            }
        });
        if (shadowRadius > 0) {
            setLayerType(LAYER_TYPE_SOFTWARE, null); // setShadowLayer needs software drawing
            paint.setShadowLayer(shadowRadius, 0, shadowRadius / 3, shadowColor);
            int pad = (int) Math.ceil(shadowRadius);
            setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
        }
    }

    /** Sets the colour of the rounded background. */
    public void setLayoutBackground(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // the background sits inside the shadow margin, under the children
        rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.dispatchDraw(canvas);
    }
}
