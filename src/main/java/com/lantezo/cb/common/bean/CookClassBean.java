package com.lantezo.cb.common.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Category response: code and msg, with the categories in data, each under a parent name (pname).
 */
public class CookClassBean {
    private Integer code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category, or (made with the pname constructor) the header of a pname section. cover is
     * the name of a drawable resource.
     */
    public static class DataBean implements SectionEntity {
        private String id;
        private String name;
        private String pname;
        private String cover;
        private transient boolean isHeader = false;

        public DataBean() {
        }

        public DataBean(String pname) {
            this.pname = pname;
            this.isHeader = true;
        }

        @Override
        public boolean isHeader() {
            return isHeader;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
