/*
 * Holds app-wide keys, a permission request code, WeChat endpoint URLs and broadcast action names.
 * It also holds mutable statics: user, which WelcomeActivty fills from saved preferences, and the
 * WX_ fields, which LoginModel reads when it builds WeChat login and bind requests.
 */
package com.dorvivex.myt.constants;

import com.dorvivex.myt.bean.Parents;

public class Constants {
    public static final String ACTIVITY_BIND_KEY = "ACTIVITY_BIND_KEY";//Intent携带数据

    public static final int WRITE_PERMISSION_REQ_CODE = 2; //读写权限请求码

    /**
     * Shared static state read and written by several screens. It stays null when no saved user
     * exists.
     */
    public static Parents user;

    public static final String CACHER_DIR_NAME = "myt";

    public static final String WEIXIN_APP_ID = "";
    public static final String WEIXIN_APP_SECRET = "";

    public static final String WEIXIN_OAUTH = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String WEIXIN_USERINFO = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Action strings for the WeChat login and payment broadcasts.
     */
    public static final String WX_Login_BROAD = "com.tc.ious.wxlogin";
    public static final String WX_PAY_BROAD = "com.tc.ious.wxpay";

    public static final String WX_MCH_ID = "";
    public static final String WX_MCH_KEY = "";

    public static final String UM_KEY = "";

    /**
     * LoginModel reads these at call time, so they must be set before wxlogin or bindLogin is
     * called.
     */
    public static String WX_OPENID = "";
    public static String WX_NAME = "";
    public static String WX_IMG = "";
    public static String WX_CODE = "";


}
