/*
 * Binds recipe rows and keeps two pieces of state the hosting screen drives: the edit flag and the
 * set of selected fids. A full bind draws cover, name and counts; a payload bind only redraws the
 * mark, so toggling a selection need not reload the image.
 */
package com.lantezo.cb.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lantezo.cb.R;
import com.lantezo.cb.common.bean.CookListDataBean;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Recipe list row with an edit mode: in edit mode each row shows a check mark, checked when its
 * fid is in the selection. Kotlin reads the accessors as isEditMode / selectedIds or as calls.
 */
public class CookEditAdapter extends BaseQuickAdapter<CookListDataBean, BaseViewHolder>
        implements LoadMoreModule {
    private boolean editMode = false;
    /**
     * Insertion-ordered and free of duplicates, so selecting a fid twice keeps one entry.
     */
    private final Set<String> selectedIds = new LinkedHashSet<>();

    public CookEditAdapter() {
        super(R.layout.item_cook_edit);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Every row is redrawn, because the check mark shows or hides on all of them.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public Set<String> getSelectedIds() {
        // Returns the set itself, so callers add or remove fids in place; rows reflect it only
        // when next bound.
        return selectedIds;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CookListDataBean item) {
        ImageView img = holder.getView(R.id.img);
        Glide.with(getContext()).load(item.getCover()).placeholder(R.drawable.loading_cook_list)
                .into(img);
        holder.setText(R.id.name, item.getName());
        // A missing count shows as 0, e.g. a null view count reads "0人浏览".
        holder.setText(R.id.num1, (item.getN_pv() == null ? "0" : item.getN_pv()) + "人浏览");
        holder.setText(R.id.num2,
                (item.getN_collects() == null ? "0" : item.getN_collects()) + "人收藏");
        bindCheck(holder, item);
    }

    /**
     * A payload ("0") bind rebinds only the check mark of the row.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, CookListDataBean item,
                           @NonNull List<?> payloads) {
        bindCheck(holder, item);
    }

    private void bindCheck(BaseViewHolder holder, CookListDataBean item) {
        // Outside edit mode the mark is gone entirely, taking no space.
        holder.setGone(R.id.sel_mark, !editMode);
        // The selected state follows membership of the row's fid.
        holder.getView(R.id.sel_mark).setSelected(selectedIds.contains(item.getFid()));
    }
}
