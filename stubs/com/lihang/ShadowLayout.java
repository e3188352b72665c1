// Stands for com.lihang.ShadowLayout (an outside view library): a small working replacement written
// for this app. A FrameLayout that paints a rounded, coloured background.
// Layout attributes (framework ones): android:background (a colour becomes the rounded fill; unset
// is transparent) and android:radius (corners); android:elevation casts its shadow from that shape.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = Color.TRANSPARENT;
        Drawable bg = getBackground();
        if (bg instanceof ColorDrawable) {
            color = ((ColorDrawable) bg).getColor();
            setBackground(null);
        }
        // Only android:radius is read; the library's own hl_ attributes for corners, shadow colour
        // and offsets are ignored here, so any shadow comes from elevation alone.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
        cornerRadius = a.getDimension(0, 0f);
        a.recycle();
        paint.setColor(color);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    /** Sets the colour of the rounded background. */
    public void setLayoutBackground(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // the background goes under the children
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, paint);
        super.dispatchDraw(canvas);
    }
}
