/*
 * Carries recipe rows for several list screens; getData returns the field itself, null included.
 */
package com.lantezo.cb.common.bean;

import java.util.List;

/**
 * Recipe list response (food list, search, seasons, ranking): the rows in data. data may be
 * null when the server sends none.
 */
public class CookListBean {
    private List<CookListDataBean> data;

    public List<CookListDataBean> getData() {
        return data;
    }
}
