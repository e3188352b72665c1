/*
 * Shape of a home-page response: a code, a message and a data part. The data part groups category
 * entries typed by CookClassBean, lists of hot and recommended recipes, one seasonal entry and a
 * source number. Getters return the stored objects as they are, so a part never set stays null,
 * except in SeasonsBean, whose fields start with values.
 */
package com.lantezo.cb.common.bean;

import java.util.List;

public class HomeBean {
    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * No field here has an initializer, so a caller reading classify, hot, recommended or seasons
     * must expect null when that part was never set.
     */
    public static class DataBean {
        private List<CookClassBean.DataBean> classify;
        private List<CookListDataBean> hot;
        private List<CookListDataBean> recommend;
        private SeasonsBean seasons;
        private Integer source;


        public List<CookClassBean.DataBean> getClassify() {
            return classify;
        }

        public List<CookListDataBean> getHot() {
            return hot;
        }

        public List<CookListDataBean> getRecommend() {
            return recommend;
        }

        public SeasonsBean getSeasons() {
            return seasons;
        }

        public Integer getSource() {
            return source;
        }

        public void setClassify(List<CookClassBean.DataBean> classify) {
            this.classify = classify;
        }

        public void setHot(List<CookListDataBean> hot) {
            this.hot = hot;
        }

        public void setRecommend(List<CookListDataBean> recommend) {
            this.recommend = recommend;
        }

        public void setSeasons(SeasonsBean seasons) {
            this.seasons = seasons;
        }

        public void setSource(Integer source) {
            this.source = source;
        }

    }

    /**
     * Each field starts with a value, empty strings and "0" for the collect count, so an entry
     * never filled reads as empty text rather than null unless a setter is given null.
     */
    public static class SeasonsBean {
        private String cover = "";
        private String name = "";
        /**
         * The collect count is held as a string, as in CookListDataBean, so any arithmetic on it
         * needs a parse first.
         */
        private String n_collects = "0";
        private String fid = "";

        public String getCover() {
            return cover;
        }

        public String getFid() {
            return fid;
        }

        public String getN_collects() {
            return n_collects;
        }

        public String getName() {
            return name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setN_collects(String n_collects) {
            this.n_collects = n_collects;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
