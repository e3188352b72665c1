package com.lantezo.cb.common.bean;

import java.util.List;

/**
 * Recipe list response (food list, search, seasons, ranking): code and msg, with the rows in
 * data. data may be null when the server sends none.
 */
public class CookListBean {
    private Integer code;
    private String msg;
    private List<CookListDataBean> data;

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

    public List<CookListDataBean> getData() {
        return data;
    }

    public void setData(List<CookListDataBean> data) {
        this.data = data;
    }
}
