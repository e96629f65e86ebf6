/*
 * Retrofit declarations for the backend: every method sends a form-encoded POST to the same "/Api"
 * path with the given map as form fields, and returns an RxJava Observable of BaseResponse. They
 * differ only in the type the data field is parsed into, so the server tells operations apart by
 * the submitted fields, not by the URL.
 */
package com.dorvivex.myt.net.service;

import com.dorvivex.myt.bean.CommissionBean;
import com.dorvivex.myt.bean.MendianBean;
import com.dorvivex.myt.bean.OrderBean;
import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.net.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * HttpService网络请求注解接口
 */
public interface HttpService {

    @FormUrlEncoded()
    @POST("/Api")
    Observable<BaseResponse<List<MendianBean>>> getShopList(@FieldMap Map<String, String> params);
    @FormUrlEncoded()
    @POST("/Api")
    Observable<BaseResponse<String>> post(@FieldMap Map<String, String> params);

    @FormUrlEncoded()
    @POST("/Api")
    Observable<BaseResponse<Parents>> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded()
    @POST("/Api")
    Observable<BaseResponse<List<OrderBean>>> getOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded()
    @POST("/Api")
    Observable<BaseResponse<List<CommissionBean>>> getCommissionList(@FieldMap Map<String, String> params);
}
