// Stands for MZBannerView (com.zhouwei.mzbanner, an outside banner library): a small working
// replacement written for this app, holding only what the app calls.
package com.zhouwei.mzbanner.holder;

/** Gives a new holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
