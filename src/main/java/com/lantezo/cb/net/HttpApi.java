/*
 * Declares the server endpoints for Retrofit. Each method sends a form-encoded POST whose fields
 * are exactly the entries of the given map, and emits the parsed bean through an RxJava
 * Observable. The interface adds no fields of its own: timestamp, source and sign must already be
 * in the map, which HttpMain ensures by passing each map through HttpBuilder.build first. Paths
 * mix the Api, ApiV1, ApiV3 and ApiV4 prefixes, so one bean type can come back from paths with
 * different prefixes.
 */
package com.lantezo.cb.net;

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

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HttpApi {
    /**
     * Returns only the generic BaseBean, so callers see just the shared status fields, not a typed
     * payload.
     */
    @FormUrlEncoded
    @POST("Api/Login/check_sign")
    Observable<BaseBean> check_sign(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/Api/do_operate")
    Observable<BaseBean> do_operate(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/ApiV3/getPlanFood")
    Observable<PlanFoodBean> getPlanFood(
            @FieldMap() Map<String, Object> maps
    );

    /**
     * This path shares CookListBean with get_foodlist, ranking and search_food, so one list parser
     * serves all four.
     */
    @FormUrlEncoded
    @POST("Index/ApiV3/getSeasons")
    Observable<CookListBean> getSeasons(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/Api/get_classify")
    Observable<CookClassBean> get_classify(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/ApiV3/get_food_inventory")
    Observable<NewInventoryBean> get_food_inventory(
            @FieldMap() Map<String, Object> maps
    );

    /**
     * This is the only endpoint under the ApiV4 prefix; its response is parsed as CookDetailBean.
     */
    @FormUrlEncoded
    @POST("Index/ApiV4/get_foodinfo")
    Observable<CookDetailBean> get_foodinfo(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/ApiV3/get_foodlist")
    Observable<CookListBean> get_foodlist(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/Api/get_freshinfo")
    Observable<CookNumBean> get_freshinfo(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/Api/get_hotword")
    Observable<CookHotBean> get_hotword(
            @FieldMap() Map<String, Object> maps
    );

    /**
     * Uses the ApiV1 prefix and returns InventoryBean, while get_food_inventory above uses ApiV3
     * and returns NewInventoryBean.
     */
    @FormUrlEncoded
    @POST("Index/ApiV1/get_inventory")
    Observable<InventoryBean> get_inventory(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/ApiV3/init")
    Observable<HomeBean> init(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/ApiV1/init_weekplan")
    Observable<CookPlanBean> init_weekplan(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/Api/ranking")
    Observable<CookListBean> ranking(
            @FieldMap() Map<String, Object> maps
    );

    /**
     * Returns only BaseBean; callers can check the status but get no payload back.
     */
    @FormUrlEncoded
    @POST("Index/ApiV3/savePushUser")
    Observable<BaseBean> savePushUser(
            @FieldMap() Map<String, Object> maps
    );

    @FormUrlEncoded
    @POST("Index/Api/search_food")
    Observable<CookListBean> search_food(
            @FieldMap() Map<String, Object> maps
    );

}
