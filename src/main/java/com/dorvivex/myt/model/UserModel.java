/*
 * Sends a trading password change with the phone, verification code and new password through the
 * login service call, so a success result arrives as a Parents object via the subscriber.
 */
package com.dorvivex.myt.model;

import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.net.base.Base64;
import com.dorvivex.myt.net.base.HttpMethods;
import com.dorvivex.myt.net.base.OnSuccessAndFaultSub;
import com.dorvivex.myt.net.base.Parms;

import io.reactivex.Observable;

/**
 * certificationName does not invoke the subscriber, so no result callback follows that call.
 */
public class UserModel {
    public static void setTradingPwd(OnSuccessAndFaultSub<Parents> onSuccessAndFaultSub, String mobile, String code, String pwd) {
        // The password is placed in the map exactly as given.
        Observable observable = HttpMethods.getInstance().getHttpService().login(
                Parms.getInstans().put("mobile", mobile)
                        .put("vcode", code)
                        .put("pwd", pwd)
                        .put("method", Base64.encode("setTradingPwd".getBytes()))
                        .getMap());
        // Like the other model methods, this returns no value, and toSubscribe carries the result
        // to the subscriber.
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    public static void certificationName(OnSuccessAndFaultSub<Parents> onSuccessAndFaultSub, String name, String id, String bankId, String mobile, String email) {
    }
}
