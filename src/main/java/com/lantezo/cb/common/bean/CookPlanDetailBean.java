/*
 * Stores one planned dish as a LitePal row, and extending LitePalSupport gives it LitePal's save,
 * update and delete calls. Each field is read and written only through its plain getter and
 * setter. A dish is placed in the plan by ctime for the day and by type for the meal.
 */
package com.lantezo.cb.common.bean;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal-stored dish of the week plan: one row per dish, day (ctime) and meal (type).
 */
public class CookPlanDetailBean extends LitePalSupport {
    private String fid;
    private String name;
    /**
     * A picture URL, or a local file path for a custom dish.
     */
    private String cover;
    private int source = 0;
    /**
     * 1 breakfast, 2 lunch, 3 dinner.
     */
    private int type = 1;
    /**
     * The plan day as Joda dayOfWeek, "1" (Monday) to "7".
     */
    private String ctime;
    /**
     * When this is true, cover is expected to hold a local path rather than a picture URL.
     */
    private boolean isCustom = false; //是否为自定义食谱

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCtime() {
        return ctime;
    }

    /**
     * The day is kept as text, so a Joda dayOfWeek of 3 must be stored as "3".
     */
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }
}
