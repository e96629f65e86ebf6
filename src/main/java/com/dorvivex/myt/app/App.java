/*
 * Application class that stores itself in a static field at process start, then registers the
 * WeChat API, starts Umeng for a phone device type and builds the TXCOSUtils helper. The WeChat
 * API and TXCOSUtils are kept in public fields for other code to use.
 */
package com.dorvivex.myt.app;

import android.app.Application;
import android.os.StrictMode;

import com.tencent.cos.COSClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.txycos.TXCOSUtils;

public class App extends Application {

    public TXCOSUtils TxcosUtils;
    public IWXAPI mWxApi;
    private static App mContext;
    private COSClient cos;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before regist runs, so getContext() passed to TXCOSUtils already returns this
        // instance.
        mContext = this;
        regist();
    }

    private void regist() {
        //微信初始化
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID, false);
        mWxApi.registerApp(Constants.WEIXIN_APP_ID);

        //友盟初始化
        UMConfigure.init(this, Constants.UM_KEY, "sample", UMConfigure.DEVICE_TYPE_PHONE, null);

        //腾讯云存储
        TxcosUtils = new TXCOSUtils(getContext());

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    /**
     * Returns null if called before onCreate has run.
     */
    public static App getContext() {
        return mContext;
    }
}
