// Stands for FlowLayout (com.zhy.view.flowlayout, an outside tag-layout library): a small working
// replacement written for this app, holding only what the app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes the view of each tag of a TagFlowLayout from a list of items. */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
