/*
 * Drives the login screen, the WeChat reply screen and the phone-binding screen under Robolectric,
 * against the local backend server that Jobs starts once per run. setUp opens a fresh
 * LoginActivity for each test. Tests type, click, then wait for a toast or for the next screen to
 * start, reading SMS codes from the backend instead of assuming them. Each test uses its own phone
 * because Jobs.smsCode asserts that no code exists yet for a phone in the run.
 */
package com.dorvivex.myt.activity;

import static com.dorvivex.myt.activity.Jobs.click;
import static com.dorvivex.myt.activity.Jobs.type;
import static com.dorvivex.myt.activity.Jobs.waitFor;
import static com.dorvivex.myt.activity.Jobs.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dorvivex.myt.R;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.util.SharedPreUtil;
import com.dorvivex.myt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // Starts the server only on the first call, and points HttpMethods at it before any client
        // is built.
        Jobs.backend();
        login = Jobs.open(LoginActivity.class);
    }

    @Test
    public void phoneAndCodeAreCheckedAsTyped() {
        // Seven digits fail the watcher's pattern and eleven pass; the check runs on each setText,
        // so no click is needed.
        type(login.username, "1381234");
        assertTrue(login.username.isErrorEnabled());
        assertEquals("请输入正确的手机号", login.username.getError().toString());
        type(login.username, "13812345678");
        assertFalse(login.username.isErrorEnabled());
        // "12a" fails the code pattern and "123456" passes it.
        type(login.password, "12a");
        assertTrue(login.password.isErrorEnabled());
        type(login.password, "123456");
        assertFalse(login.password.isErrorEnabled());
    }

    @Test
    public void smsLoginSavesUserAndOpensMain() throws Exception {
        // Sending with an empty phone only shows the phone error; no code is requested.
        click(login, R.id.textView5);
        waitForToast("请输入正确的手机号");

        String code = Jobs.smsCode(login, login.username, "13700000002", R.id.textView5);
        // The send button shows a countdown ending in the seconds mark while a code is pending.
        assertTrue(login.textView5.getText().toString().endsWith("秒"));
        waitForToast("验证码已发送");

        // Picks a wrong code that differs from the real one, whatever the real one is.
        type(login.password, code.equals("1111") ? "2222" : "1111");
        click(login, R.id.login_login_bt);
        waitForToast("验证码错误");
        // After a wrong code, the send button shows its retry text again.
        assertEquals("重新获取验证码", login.textView5.getText().toString());

        type(login.password, code);
        click(login, R.id.login_login_bt);
        // Jobs.started waits until an intent arrives and returns its class name.
        assertEquals(MainActivity.class.getName(), Jobs.started(login));
        // The saved user and Constants.user both come from the backend's data for this phone.
        assertEquals("吴敏", SharedPreUtil.getUser().getName());
        assertEquals(2, Constants.user.getId());
    }

    @Test
    public void unknownPhoneIsRefused() throws Exception {
        // This phone gets a code but matches no user in the backend data.
        String code = Jobs.smsCode(login, login.username, "13600000009", R.id.textView5);
        type(login.password, code);
        click(login, R.id.login_login_bt);
        waitForToast("用户不存在");
    }

    @Test
    public void weChatButtonAsksForWeChatWhenAbsent() throws Exception {
        // Without Jobs.weChatInstalled the app sees WeChat as absent, and the button only shows a
        // toast.
        click(login, R.id.login_wx_login_bt);
        waitForToast("请先安装微信");
    }

    @Test
    public void weChatAuthCancelIsToldAndCloses() throws Exception {
        WXEntryActivity entry = Jobs.open(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // onResp is called directly, standing in for WeChat's reply.
        entry.onResp(resp);
        waitForToast("用户取消");
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatAuthCodeThatGetsNoTokenIsToldAndCloses() throws Exception {
        WXEntryActivity entry = Jobs.open(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The backend gets a code that yields no token, so the screen reports the failure and
        // closes.
        resp.code = "auth-code";
        entry.onResp(resp);
        waitForToast("微信登录失败");
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatAuthReplyLogsInThroughBackend() throws Exception {
        List<BaseReq> sent = Jobs.weChatInstalled();
        click(login, R.id.login_wx_login_bt);
        // The tap sends one SendAuth request asking for the user-info scope.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);

        // The broadcast carries no data, so the screen reads the openid from Constants.WX_OPENID.
        Constants.WX_OPENID = "wx-unbound";
        login.sendBroadcast(new Intent(Constants.WX_Login_BROAD).setPackage(login.getPackageName()));
        // An openid with no bound phone leads to a request for the bound phone.
        waitForToast("请输入绑定的手机号");

        // a second tap before WeChat answers still logs in once
        click(login, R.id.login_wx_login_bt);
        click(login, R.id.login_wx_login_bt);
        Constants.WX_OPENID = "wx-openid-1";
        login.sendBroadcast(new Intent(Constants.WX_Login_BROAD).setPackage(login.getPackageName()));
        assertEquals(MainActivity.class.getName(), Jobs.started(login));
        assertEquals("周杰", SharedPreUtil.getUser().getName());
        // The sleep and the idle let a second login answer arrive; a null next intent then proves
        // only one screen started.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Jobs.next(login));
    }

    @Test
    public void registerChoiceOpensEitherForm() {
        click(login, R.id.login_user_ys);
        // The register choice opens as a dialog with one image for each form.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.regist_dialog_yewu_iv).performClick();
        assertEquals(RegistSalesmanActivity.class.getName(), Jobs.next(login).getComponent().getClassName());
        // Choosing a form also closes the dialog.
        assertFalse(dialog.isShowing());

        click(login, R.id.login_user_ys);
        ShadowDialog.getLatestDialog().findViewById(R.id.regist_dialog_shanghu_iv).performClick();
        assertEquals(RegistStoreActivity.class.getName(), Jobs.next(login).getComponent().getClassName());
    }

    @Test
    public void bindPhoneLinksWeChatAndOpensMain() throws Exception {
        BindPhoneActivity bind = Jobs.open(BindPhoneActivity.class);
        // Set before the code is sent, so the bind request carries this openid.
        Constants.WX_OPENID = "wx-openid-2";
        String code = Jobs.smsCode(bind, bind.username, "13700000003", R.id.textView5);
        type(bind.password, code.equals("1111") ? "2222" : "1111");
        click(bind, R.id.bind_login_bt);
        waitForToast("验证码错误");

        type(bind.password, code);
        click(bind, R.id.bind_login_bt);
        assertEquals(MainActivity.class.getName(), Jobs.started(bind));

        // Binding a different openid to the phone that is already bound is refused.
        Constants.WX_OPENID = "wx-other";
        click(bind, R.id.bind_login_bt);
        waitForToast("此手机已绑定微信");
    }
}
