// Stands for MagicIndicator (net.lucode.hackware.magicindicator, an outside tab-indicator library):
// a small working replacement written for this app, holding only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title (a View) told how selected it is. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager is moving from this tab's page; leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The pager is moving onto this tab's page; enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
