// Stands for MZBannerView (com.zhouwei.mzbanner, an outside banner library): a small working
// replacement written for this app, holding only what the app calls.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and fills it with that page's item. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
