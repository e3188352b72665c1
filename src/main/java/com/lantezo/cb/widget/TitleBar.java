/*
 * Exposes the child views of an inflated title bar so callers can set its icons and texts.
 * onFinishInflate looks up each child by id and caches it in a field, and the getters only hand
 * those fields out. They are therefore null before inflation finishes, and null for any id the
 * layout lacks.
 */
package com.lantezo.cb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantezo.cb.R;

/**
 * Root view of title_bar_layout. Its children come from that layout and are looked up once the
 * layout has been inflated.
 */
public class TitleBar extends RelativeLayout
{
    private ImageView leftImage;
    private TextView centerTextView;
    private TextView rightTextView;
    private ImageView rightImage;
    private RelativeLayout titleBarRR;

    /**
     * When the view is built in code it has no children and onFinishInflate is not called, so
     * every getter returns null.
     */
    public TitleBar(Context context)
    {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // findViewById searches this view and its descendants, so the ids only need to be unique
        // within the bar.
        leftImage = findViewById(R.id.main_title_bar_left_image);
        centerTextView = findViewById(R.id.main_title_bar_center_text);
        rightTextView = findViewById(R.id.main_title_bar_right_text);
        rightImage = findViewById(R.id.main_title_bar_right_image);
        titleBarRR = findViewById(R.id.title_bar_rr);
    }

    public ImageView getLeftImage()
    {
        return leftImage;
    }

    public TextView getCenterTextView()
    {
        return centerTextView;
    }

    public TextView getRightTextView()
    {
        return rightTextView;
    }

    public ImageView getRightImage()
    {
        return rightImage;
    }

    /**
     * The container of the right-hand views (it holds main_title_bar_right_image).
     */
    public RelativeLayout getTitleBarRR()
    {
        return titleBarRR;
    }
}
