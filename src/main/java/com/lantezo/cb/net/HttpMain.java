/*
 * Static entry points that build the form fields for each endpoint and run the map through
 * HttpBuilder.build, which adds timestamp, source and sign. Each then calls the matching HttpApi
 * method with that same map. Build must come first because it changes the map in place, and Java
 * evaluates HttpBuilder.build(map) before the endpoint call reads map. Each method returns the
 * Retrofit Observable, which sends nothing until it is subscribed.
 */
package com.lantezo.cb.net;

import cn.jpush.android.api.JPushInterface;

import com.lantezo.cb.common.base.BaseApplication;
import com.lantezo.cb.common.base.BaseBean;
import com.lantezo.cb.common.bean.CookClassBean;
import com.lantezo.cb.common.bean.CookDetailBean;
import com.lantezo.cb.common.bean.CookHotBean;
import com.lantezo.cb.common.bean.CookListBean;
import com.lantezo.cb.common.bean.CookNumBean;
import com.lantezo.cb.common.bean.CookPlanBean;
import com.lantezo.cb.common.bean.HomeBean;
import com.lantezo.cb.common.bean.InventoryBean;
import com.lantezo.cb.common.bean.NewInventoryBean;
import com.lantezo.cb.common.bean.PlanFoodBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

public class HttpMain {

    public static Observable<BaseBean> check_sign(String consName, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("consName", consName);
        map.put("type", type);
        return HttpBuilder.build(map).check_sign(map);
    }

    /**
     * Passing -1 for collect leaves that field out entirely; any other value, including 0, is
     * sent.
     */
    public static Observable<BaseBean> do_operate(int type, String id,int collect) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        if(collect != -1)
        map.put("collect", collect);
        return HttpBuilder.build(map).do_operate(map);
    }

    /**
     * The caller's map is used as is and gains timestamp, source and sign, so reusing it later
     * also resends those stale values.
     */
    public static Observable<PlanFoodBean> getPlanFood(HashMap<String, Object> map) {
        return HttpBuilder.build(map).getPlanFood(map);
    }

    public static Observable<CookListBean> getSeasons(String name, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("page", page);
        return HttpBuilder.build(map).getSeasons(map);
    }

    /**
     * Even with no endpoint fields, the empty map still gets the common fields and a sign.
     */
    public static Observable<CookClassBean> get_classify() {
        HashMap<String, Object> map = new HashMap<>();
        return HttpBuilder.build(map).get_classify(map);
    }

    public static Observable<NewInventoryBean> get_food_inventory(String breakfast, String lunch, String dinner) {
        Map<String, Object> map = new HashMap<>();
        map.put("breakfast", breakfast);
        map.put("lunch", lunch);
        map.put("dinner", dinner);
        return HttpBuilder.build(map).get_food_inventory(map);
    }

    public static Observable<CookDetailBean> get_foodinfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return HttpBuilder.build(map).get_foodinfo(map);
    }

    public static Observable<CookListBean> get_foodlist(String name, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("page", page);
        return HttpBuilder.build(map).get_foodlist(map);
    }

    public static Observable<CookNumBean> get_freshinfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return HttpBuilder.build(map).get_freshinfo(map);
    }

    public static Observable<CookHotBean> get_hotword() {
        HashMap<String, Object> map = new HashMap<>();
        return HttpBuilder.build(map).get_hotword(map);
    }

    public static Observable<InventoryBean> get_inventory(String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        return HttpBuilder.build(map).get_inventory(map);
    }

    public static Observable<HomeBean> init() {
        HashMap<String, Object> map = new HashMap<>();
        return HttpBuilder.build(map).init(map);
    }

    /**
     * The raw Map type lets week go in as a String, so it is sent as text rather than as a number
     * like the int fields elsewhere.
     */
    public static Observable<CookPlanBean> init_weekplan(int week) {
        Map map = new HashMap<>();
        map.put("week",  week+"");
        return HttpBuilder.build(map).init_weekplan(map);
    }

    public static Observable<CookListBean> ranking(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        return HttpBuilder.build(map).ranking(map);
    }

    public static Observable<BaseBean> savePushUser(boolean isNotice) {
        Map<String, Object> map = new HashMap<>();
        // The push registration id is read from JPush at call time; if it is not yet available,
        // whatever getRegistrationID returns is what gets sent.
        map.put("pushid", JPushInterface.getRegistrationID(BaseApplication.getContext()));
        // The boolean is sent as "1" or "0" rather than as true or false.
        map.put("isnotice", isNotice ? "1" : "0");
        return HttpBuilder.build(map).savePushUser(map);
    }

    public static Observable<CookListBean> search_food(String content, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("page", page);
        return HttpBuilder.build(map).search_food(map);
    }

    /**
     * This overload adds a content field to getSeasons; it hits the same endpoint and returns the
     * same bean as the two-argument version.
     */
    public static Observable<CookListBean> getSeasons(String name, int page, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("page", page);
        map.put("content", content);
        return HttpBuilder.build(map).getSeasons(map);
    }

}
