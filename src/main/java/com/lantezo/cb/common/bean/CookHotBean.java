package com.lantezo.cb.common.bean;

import java.util.List;

/**
 * Hot search words response: code and msg, with the words in data.
 */
public class CookHotBean {
    private Integer code;
    private String msg;
    private List<String> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
