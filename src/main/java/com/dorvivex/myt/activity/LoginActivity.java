/*
 * Login screen offering phone-and-code login, login through the mWxApi client held by App, and a
 * dialog leading to the two registration screens. Text watchers check the fields, button handlers
 * pass the layouts or the number to LoginPresenter, and results come back through onSuccess and
 * onFault. onFault also stops any running countdown. The mWxApi path is asynchronous: a one-shot
 * broadcast receiver waits for the reply and then calls presenter.wxLogin. Write access to
 * external storage is requested on start, and a denial only shows a toast.
 */
package com.dorvivex.myt.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dorvivex.myt.R;
import com.dorvivex.myt.adapter.TcTextWatcher;
import com.dorvivex.myt.app.App;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.presenter.LoginPresenter;
import com.dorvivex.myt.util.ActivityUtil;
import com.dorvivex.myt.util.TimerUtil;

public class LoginActivity extends BaseActivity<BaseIView, LoginPresenter> implements BaseIView {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.login_name_tl)
    TextInputLayout username;
    @BindView(R.id.login_code_tl)
    TextInputLayout password;
    @BindView(R.id.textView5)
    TextView textView5;
    /**
     * Countdown on textView5 that runs between a code send and onFault.
     */
    private TimerUtil timerUtil;
    /**
     * Receiver waiting for the mWxApi reply; it is null when no request is pending.
     */
    private BroadcastReceiver receiver;
    /**
     * Marks this screen's permission request so onRequestPermissionsResult can tell its answer
     * apart from others.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {

        username.getEditText().addTextChangedListener(new TcTextWatcher(username, "请输入正确的手机号", "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$"));
        password.getEditText().addTextChangedListener(new TcTextWatcher(password, "验证码为4纯数字", "^[0-9]{4,6}$"));
        //检查权限
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Asked only when not yet granted. The answer arrives later in onRequestPermissionsResult,
        // and the screen stays usable either way.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            //没有权限，去申请（系统会弹出权限弹出框）
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permission, PERMISSIONS_REQUEST_CODE);

        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof Parents) {
            startActivity(MainActivity.class);
        }else{
            // Any non-Parents success object is cast to String and shown as a message.
            ActivityUtil.show(this,(String)o);
        }
    }

    @Override
    public void onFault(String errorMsg) {
        ActivityUtil.show(this, errorMsg);
        if (timerUtil != null) {
            timerUtil.onFinish();
            timerUtil = null;
        }
    }

    @OnClick(R.id.login_login_bt)
    public void onLogin(View view) {
        // The presenter receives the two layouts themselves and reads their contents.
        presenter.login(username, password);
    }

    @OnClick(R.id.textView5)
    public void sendCodeClick(View view) {
        // Both an empty name and a name with its error flag set fall through to onFault, which
        // also stops any running countdown.
        if (!username.isErrorEnabled() && !TextUtils.isEmpty(username.getEditText().getText().toString())) {
            presenter.sendCode(username.getEditText().getText().toString());
            timerUtil = new TimerUtil(textView5, 60000, 1000);
            timerUtil.start();
        } else {
            onFault("请输入正确的手机号");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and the home screen is started instead, so the back key does not finish
        // this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果按了返回键
            //回到系统主界面
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.login_wx_login_bt)
    public void onWxLogin(View v) {
        // Nothing is registered or sent when the client reports that no app is installed.
        boolean isWXAppInstalled = App.getContext().mWxApi.isWXAppInstalled();
        if (!isWXAppInstalled) {
            onFault("请先安装微信");
            return;
        }
        // Fires on the "com.tc.ious.wxlogin" broadcast, asks the presenter to finish login, then
        // unregisters itself so it handles only one result. A receiver left by an earlier tap is
        // replaced, so one reply logs in once.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                presenter.wxLogin();
                unregisterReceiver(receiver);
                receiver = null;
            }
        };
        registerReceiver(receiver, new IntentFilter(Constants.WX_Login_BROAD));
        // The request is sent only after the receiver is registered, so a reply cannot arrive with
        // no one listening.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        App.getContext().mWxApi.sendReq(req);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Counts as granted only when every requested permission has a result and the first
            // one, the only one asked for, is granted.
            if (grantResults.length > 0 && grantResults.length == permissions.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                //显示弹框，提醒用户权限的作用
                Toast.makeText(this, "请打开文件权限，才能继续", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes fall through to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick(R.id.login_user_ys)
    public void onViewClicked() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View dialogView=getLayoutInflater().inflate(R.layout.regist_dialog_layout,null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // The dialog is created before the listeners are attached, so each listener can dismiss it
        // after starting its registration screen.
        AlertDialog dialog=builder.create();
        dialogView.findViewById(R.id.regist_dialog_yewu_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RegistSalesmanActivity.class);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.regist_dialog_shanghu_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RegistStoreActivity.class);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
