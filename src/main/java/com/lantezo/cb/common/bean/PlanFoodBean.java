/*
 * Meal-plan response: a code, a message, a free-form map of extra values, and a data part with
 * breakfast, lunch and dinner lists of CookListDataBean. All fields start null, and the getters
 * return the stored map and lists themselves, so changes made through them show in this object.
 */
package com.lantezo.cb.common.bean;

import java.util.HashMap;
import java.util.List;

public class PlanFoodBean {
    private Integer code;
    private DataBean data;
    /**
     * Values are typed as Object, so a reader must cast each one to the type it expects.
     */
    private HashMap<String, Object> mapInfo;

    public HashMap<String, Object> getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(HashMap<String, Object> mapInfo) {
        this.mapInfo = mapInfo;
    }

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
     * The three meal lists are set separately; one can be null while the others hold entries.
     */
    public static class DataBean {
        private List<CookListDataBean> breakfast;
        private List<CookListDataBean> dinner;
        private List<CookListDataBean> lunch;

        public List<CookListDataBean> getBreakfast() {
            return breakfast;
        }

        public List<CookListDataBean> getDinner() {
            return dinner;
        }

        public List<CookListDataBean> getLunch() {
            return lunch;
        }

        public void setBreakfast(List<CookListDataBean> breakfast) {
            this.breakfast = breakfast;
        }

        public void setDinner(List<CookListDataBean> dinner) {
            this.dinner = dinner;
        }

        public void setLunch(List<CookListDataBean> lunch) {
            this.lunch = lunch;
        }

    }

}
