/*
 * Gson target for the category reply, whose DataBean also serves as the item type of a sectioned
 * list adapter. Header items are made with the pname constructor, while ordinary items come from
 * JSON with isHeader false.
 */
package com.lantezo.cb.common.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Category response: the categories in data, each under a parent name (pname).
 */
public class CookClassBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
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
        /**
         * transient keeps Gson from reading or writing this field, so items parsed from JSON are
         * never headers.
         */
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

        public String getName() {
            return name;
        }

        public String getPname() {
            return pname;
        }

        public String getCover() {
            return cover;
        }
    }
}
