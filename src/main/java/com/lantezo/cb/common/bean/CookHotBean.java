/*
 * Carries the hot search words from the server; getData returns them unchanged.
 */
package com.lantezo.cb.common.bean;

import java.util.List;

/**
 * Hot search words response: the words in data.
 */
public class CookHotBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
