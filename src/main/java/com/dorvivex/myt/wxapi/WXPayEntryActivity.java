/*
 * Receives WeChat payment results and turns each into a broadcast limited to this app, with the
 * outcome in the int extra "type". It then shows a message and closes.
 */
package com.dorvivex.myt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dorvivex.myt.app.App;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.util.ActivityUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches the payment result to onResp below.
        App.getContext().mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Requests from the SDK are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every path sends the broadcast. Type 0 means paid, 1 cancelled, 2 denied and 3 any other
        // error code; for example, an unlisted failure code yields 3.
        String msg = null;
        Intent intent=new Intent();
        intent.setAction(Constants.WX_PAY_BROAD);
        intent.setPackage(getPackageName());
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                msg = "用户拒绝支付";
                intent.putExtra("type",2);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                msg = "用户取消支付";
                intent.putExtra("type",1);
                break;
            case BaseResp.ErrCode.ERR_OK:
                msg = "用户支付成功";
                intent.putExtra("type",0);
                break;
            default:
                msg = "支付失败";
                intent.putExtra("type",3);
                break;
        }
        sendBroadcast(intent);
        ActivityUtil.show(this, msg);
        finish();
    }
}
