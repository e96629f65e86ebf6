package com.dorvivex.myt.model;

import com.dorvivex.myt.bean.MendianBean;
import com.dorvivex.myt.net.base.Base64;
import com.dorvivex.myt.net.base.HttpMethods;
import com.dorvivex.myt.net.base.OnSuccessAndFaultSub;
import com.dorvivex.myt.net.base.Parms;

import io.reactivex.Observable;

import java.util.List;

public class SalesmanModel {
    //获取门店列表
    public static void getShopList(OnSuccessAndFaultSub<List<MendianBean>> onSuccessAndFaultSub,String type) {
        // Uses the dedicated getShopList endpoint. type is forwarded as given, and the list
        // arrives through the subscriber.
        Observable observable = HttpMethods.getInstance().getHttpService().getShopList(Parms.getInstans()
                .put("type", type)
                .put("method", Base64.encode("getShopList".getBytes()))
                .getMap());
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }
}
