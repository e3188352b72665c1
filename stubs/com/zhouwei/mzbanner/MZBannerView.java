// Stands for MZBannerView (com.zhouwei.mzbanner, an outside banner library): a small working
// replacement written for this app, holding only what the app calls.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/** A banner: its items, one page each, in a ViewPager. */
public class MZBannerView<T> extends FrameLayout {
    private final ViewPager viewPager;
    private List<T> data = new ArrayList<>();

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the items, each page made by a holder from the creator. */
    public void setPages(List<T> datas, final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        data = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Each item is exactly one page, so the pager stops at the first and last item;
                // the library's MZBannerView by default loops past the last page back to the
                // first, which this stub never does.
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, data.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** This banner draws no page indicator, so there is nothing to show or hide. */
    public void setIndicatorVisible(boolean visible) {
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
