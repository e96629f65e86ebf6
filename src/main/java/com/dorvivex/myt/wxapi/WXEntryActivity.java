/*
 * Receives WeChat SDK callbacks for login and sharing; onCreate passes the launching intent to the
 * app's shared API object, which calls back onReq or onResp. A successful login response starts a
 * chain of two asynchronous OkHttp requests: the authorization code is exchanged for an access
 * token and openid, which are then used to fetch the user's profile. The profile's openid,
 * nickname and avatar URL are stored in static fields of Constants, and a package-scoped broadcast
 * tells the app that login finished. Other outcomes close the activity, with a message except for
 * unlisted error codes.
 */
package com.dorvivex.myt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dorvivex.myt.app.App;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.util.ActivityUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getContext().mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it.
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are accepted, but no request type is acted on.
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCode decides the outcome. Denial and cancel show a message and close, while unlisted
        // codes close without a message.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ActivityUtil.show(this, "用户拒绝");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ActivityUtil.show(this, "用户取消");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Both login and share results arrive here with ERR_OK. Only an auth response
                // carries a code, so any other response is reported as a successful share.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    if (!TextUtils.isEmpty(resp.code)) {
                        // The code is kept in a static field because getToken reads it from
                        // Constants when building the URL.
                        Constants.WX_CODE = resp.code;
                        getToken();
                    } else {
                        ActivityUtil.show(this, "微信登录失败");
                        finish();
                    }
                } else {
                    ActivityUtil.show(this, "分享成功");
                    finish();
                }
                break;
            default:
                finish();
                break;
        }
    }

    private void getToken() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // First request: trade the one-time code for an access token, sending the app id, app
        // secret, code and grant_type authorization_code.
        Request request = builder.get().url(Constants.WEIXIN_OAUTH + "?appid=" + Constants.WEIXIN_APP_ID + "&secret=" + Constants.WEIXIN_APP_SECRET + "&code="+Constants.WX_CODE+"&grant_type=authorization_code").build();
        final Call call = okHttpClient.newCall(request);
        // enqueue returns at once and runs the callback later on an OkHttp worker thread, so this
        // method only starts the chain.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ActivityUtil.show(WXEntryActivity.this, "微信登录失败");
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; it holds the token response as JSON.
                String json = response.body().string();
                String access_token = "";
                String openid = "";
                try {
                    JSONObject obj = JSON.parseObject(json);
                    access_token = obj.getString("access_token");
                    obj.getString("expires_in");
                    obj.getString("refresh_token");
                    openid = obj.getString("openid");
                    obj.getString("scope");
                    obj.getString("unionid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ActivityUtil.show(WXEntryActivity.this, "微信登录失败");
                    finish();
                }
                // access_token stays empty when the field is missing or parsing failed, which
                // leads to the failure branch below.
                if (!TextUtils.isEmpty(access_token)) {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request.Builder builder = new Request.Builder();
                    // Second request: fetch the profile for this token and openid.
                    Request request = builder.get().url(Constants.WEIXIN_USERINFO + "?access_token=" + access_token + "&openid=" + openid).build();
                    final Call newCall = okHttpClient.newCall(request);
                    newCall.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            ActivityUtil.show(WXEntryActivity.this, "微信登录失败");
                            finish();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String json = response.body().string();
                                JSONObject obj = JSON.parseObject(json);
                                // The profile values are kept in Constants because the broadcast
                                // below carries no extras.
                                Constants.WX_OPENID = obj.getString("openid");
                                Constants.WX_NAME = obj.getString("nickname");
                                Constants.WX_IMG = obj.getString("headimgurl");
                                Intent intent=new Intent();
                                intent.setAction(Constants.WX_Login_BROAD);
                                // setPackage limits delivery to receivers inside this app.
                                intent.setPackage(getPackageName());
                                sendBroadcast(intent);
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ActivityUtil.show(WXEntryActivity.this, "微信登录失败");
                                finish();
                            }
                        }
                    });
                } else {
                    ActivityUtil.show(WXEntryActivity.this, "微信登录失败");
                    finish();
                }
            }
        });
    }
}
