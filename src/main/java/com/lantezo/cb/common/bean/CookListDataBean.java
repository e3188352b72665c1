/*
 * A recipe list entry that LitePal can store as a table row through LitePalSupport, and that
 * HomeBean and PlanFoodBean hold in their lists. Besides the display fields, it carries browse and
 * collect flags with their times, a source number and a custom flag. Equality and hashing both use
 * fid alone, so collections treat entries with the same fid as one, whatever their other fields
 * hold.
 */
package com.lantezo.cb.common.bean;

import androidx.annotation.Nullable;

import java.util.Objects;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class CookListDataBean extends LitePalSupport {
    private String cover;
    private String fid;
    private String name;
    private String n_collects;
    private String ranktype;
    /**
     * The column default of 0 applies at the table level to rows stored without a value, while the
     * field initializer gives a new object the same 0 in memory; the other int flags and isCustom
     * below follow the same pattern.
     */
    @Column(defaultValue = "0")
    private int isBrowse = 0;
    @Column(defaultValue = "0")
    private int isCollect = 0;
    /**
     * The two time fields have no column default and start at 0 in memory only.
     */
    private long browseTime = 0;
    private long collectTime = 0;
    @Column(defaultValue = "0")
    private int source = 0;
    @Column(defaultValue = "0")
    private boolean isCustom = false; //是否为自定义食谱

    private String n_pv;

    /**
     * Entries match when their fid strings are equal, so a browsed copy and a collected copy of
     * one recipe count as equal; two entries whose fid is null also count as equal, and any object
     * of another type gives false.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof CookListDataBean) {
            return Objects.equals(this.fid, ((CookListDataBean) obj).fid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // By fid alone, as equals compares.
        return Objects.hashCode(fid);
    }

    public long getBrowseTime() {
        return browseTime;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public String getCover() {
        return cover;
    }

    public String getFid() {
        return fid;
    }

    public int getIsBrowse() {
        return isBrowse;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getN_collects() {
        return n_collects;
    }

    public String getN_pv() {
        return n_pv;
    }

    public String getName() {
        return name;
    }

    public String getRanktype() {
        return ranktype;
    }

    public int getSource() {
        return this.source;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setBrowseTime(long browseTime) {
        this.browseTime = browseTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setIsBrowse(int isBrowse) {
        this.isBrowse = isBrowse;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setN_collects(String n_collects) {
        this.n_collects = n_collects;
    }

    public void setN_pv(String n_pv) {
        this.n_pv = n_pv;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRanktype(String ranktype) {
        this.ranktype = ranktype;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
