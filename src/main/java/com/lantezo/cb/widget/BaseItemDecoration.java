package com.lantezo.cb.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common type of the item decorations a list screen can add (BaseListActivity.addItemDecoration).
 */
public class BaseItemDecoration extends RecyclerView.ItemDecoration
{
}
