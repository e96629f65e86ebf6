/*
 * Requests list data for the salesman screens. Each static method sends a Parms map with one
 * argument and a Base64-encoded action name, then passes the Observable and the caller's typed
 * list subscriber to HttpMethods.toSubscribe. Results reach the caller only through that
 * subscriber.
 */
package com.dorvivex.myt.model;

import com.dorvivex.myt.bean.CommissionBean;
import com.dorvivex.myt.bean.MendianBean;
import com.dorvivex.myt.bean.OrderBean;
import com.dorvivex.myt.net.base.Base64;
import com.dorvivex.myt.net.base.HttpMethods;
import com.dorvivex.myt.net.base.OnSuccessAndFaultSub;
import com.dorvivex.myt.net.base.Parms;

import io.reactivex.Observable;

import java.util.List;

public class SalesmanModel {
    //获取门店列表
    public static void getShopList(OnSuccessAndFaultSub<List<MendianBean>> onSuccessAndFaultSub,String type) {
        // type is passed through unchanged; this method does not check its values.
        Observable observable = HttpMethods.getInstance().getHttpService().getShopList(Parms.getInstans()
                .put("type", type)
                .put("method", Base64.encode("getShopList".getBytes()))
                .getMap());
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    //获取订单列表, page from 0
    public static void getOrderList(OnSuccessAndFaultSub<List<OrderBean>> onSuccessAndFaultSub, String page) {
        // The page number is sent as text, so the caller formats it, for example "0" for the first
        // page.
        Observable observable = HttpMethods.getInstance().getHttpService().getOrderList(Parms.getInstans()
                .put("page", page)
                .put("method", Base64.encode("getOrderList".getBytes()))
                .getMap());
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    //获取佣金列表, page from 0
    public static void getCommissionList(OnSuccessAndFaultSub<List<CommissionBean>> onSuccessAndFaultSub, String page) {
        // Same paging form as getOrderList, but it uses its own service method and returns
        // commission entries.
        Observable observable = HttpMethods.getInstance().getHttpService().getCommissionList(Parms.getInstans()
                .put("page", page)
                .put("method", Base64.encode("getCommissionList".getBytes()))
                .getMap());
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }
}
