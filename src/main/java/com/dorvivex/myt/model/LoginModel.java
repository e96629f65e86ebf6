/*
 * Sends login and registration requests. Each static method fills a Parms map whose "method" entry
 * is the Base64 text of an action name, passes the map to an HttpMethods service call and hands
 * the resulting Observable with the caller's subscriber to toSubscribe. The login service call is
 * used where a Parents result is expected, and post where a String is expected. Nothing is
 * returned, so results reach the caller only through the subscriber.
 */
package com.dorvivex.myt.model;

import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.net.base.Base64;
import com.dorvivex.myt.net.base.HttpMethods;
import com.dorvivex.myt.net.base.OnSuccessAndFaultSub;
import com.dorvivex.myt.net.base.Parms;

import io.reactivex.Observable;

public class LoginModel {
    //登陆
    public static void login(OnSuccessAndFaultSub<Parents> onSuccessAndFaultSub, String phone, String code) {
        // Sends the phone and verification code together with the "login" action.
        Observable observable = HttpMethods.getInstance().getHttpService().login(
                Parms.getInstans().put("mobile", phone)
                        .put("method", Base64.encode("login".getBytes()))
                        .put("vcode", code)
                        .getMap());
        // The response goes to the subscriber; this method returns immediately with no value.
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    //发送验证码
    public static void sendCode(OnSuccessAndFaultSub<String> onSuccessAndFaultSub, String phone) {
        // Only the phone number and the "getCode" action are sent.
        Observable observable = HttpMethods.getInstance().getHttpService().post(
                Parms.getInstans().put("mobile", phone).put("method", Base64.encode("getCode".getBytes())).getMap());
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    //提交门店信息
    public static void registStore(OnSuccessAndFaultSub<String> onSuccessAndFaultSub, String yd_name
            , String yd_userbane, String yd_phone, String yd_code, String yd_addr, String lxr_img, String lat, String lng) {
        // Argument names differ from the keys: yd_name is sent as shop_name, yd_userbane as name
        // and lxr_img as shop_img. The lat and lng text is sent without parsing or range checks.
        Observable observable = HttpMethods.getInstance().getHttpService().post(
                Parms.getInstans().put("shop_name", yd_name).
                        put("name", yd_userbane).
                        put("mobile", yd_phone).
                        put("vcode", yd_code).
                        put("address", yd_addr).
                        put("shop_img", lxr_img).
                        put("lat", lat).
                        put("lng", lng).
                        put("method", Base64.encode("addShop".getBytes()))
                        .getMap());
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    //提交业务员信息
    public static void registSalesman(OnSuccessAndFaultSub<String> onSuccessAndFaultSub, String ywy_username
            , String ywy_phone, String ywy_code, String ywy_addr) {
        // ywy_addr is sent under "region", not "address" as in registStore.
        Observable observable = HttpMethods.getInstance().getHttpService().post(
                Parms.getInstans().put("name", ywy_username).
                        put("mobile", ywy_phone).
                        put("vcode", ywy_code).
                        put("region", ywy_addr).
                        put("method", Base64.encode("addSalesman".getBytes()))
                        .getMap());
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    //绑定登陆
    public static void bindLogin(OnSuccessAndFaultSub<Parents> onSuccessAndFaultSub, String phone, String code) {
        // Binds the phone to the WeChat account that WXEntryActivity saved.
        Observable observable = HttpMethods.getInstance().getHttpService().login(
                Parms.getInstans().put("mobile", phone)
                        .put("vcode", code)
                        .put("openid", Constants.WX_OPENID)
                        .put("method", Base64.encode("bindLogin".getBytes()))
                        .getMap());
        // Uses the login call, so a successful result arrives as a Parents object.
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    //微信登陆
    public static void wxlogin(OnSuccessAndFaultSub<Parents> onSuccessAndFaultSub) {
        // Sends no phone or code, only the three WeChat values read from Constants at this moment.
        Observable observable = HttpMethods.getInstance().getHttpService().login(
                Parms.getInstans().put("openid", Constants.WX_OPENID)
                        .put("name", Constants.WX_NAME)
                        .put("img", Constants.WX_IMG)
                        .put("method", Base64.encode("wxLogin".getBytes()))
                        .getMap());
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }
}
