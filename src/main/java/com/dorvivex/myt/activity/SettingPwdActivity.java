/*
 * Screen for changing the trading password. The user enters a phone number, requests a code, then
 * submits the code plus the new password twice. Input watchers are attached in initTitle after
 * binding, and the send-code button starts a countdown on itself. Presenter results come back
 * through onSuccess or onFault, and onFault also stops the countdown.
 */
package com.dorvivex.myt.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvivex.myt.R;
import com.dorvivex.myt.adapter.TcTextWatcher;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.presenter.UserPresenter;
import com.dorvivex.myt.util.ActivityUtil;
import com.dorvivex.myt.util.TimerUtil;

public class SettingPwdActivity extends BaseActivity<BaseIView,UserPresenter> implements BaseIView{
    @BindView(R.id.head_title_tv)
    public TextView titleTv;
    @BindView(R.id.login_name_tl)
    TextInputLayout username;
    @BindView(R.id.login_code_tl)
    TextInputLayout code;
    @BindView(R.id.set_pwd_ev_tl)
    TextInputLayout newPassword;
    @BindView(R.id.set_pwd_ev_ag_tl)
    TextInputLayout password;
    private TimerUtil timerUtil;
    @BindView(R.id.textView5)
    TextView codeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);
        initTitle();
    }


    private void initTitle() {
        titleTv.setText("修改交易密码");
        // Each watcher gets its layout, a message and a pattern; the last three share
        // ^[0-9]{4,6}$, which accepts "1234" and "123456" but not "12345a" or "1234567".
        username.getEditText().addTextChangedListener(new TcTextWatcher(username, "请输入正确的手机号", "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$"));
        code.getEditText().addTextChangedListener(new TcTextWatcher(code, "验证码为6纯数字", "^[0-9]{4,6}$"));
        newPassword.getEditText().addTextChangedListener(new TcTextWatcher(newPassword, "交易密码为6纯数字", "^[0-9]{4,6}$"));
        password.getEditText().addTextChangedListener(new TcTextWatcher(password, "交易密码为6纯数字", "^[0-9]{4,6}$"));

    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void onSuccess(Object object) {
        // Only a Parents result counts as success; any other object is ignored and the screen
        // stays open.
        if (object instanceof Parents) {
            Toast.makeText(this, "设置成功", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onFault(String error) {
        ActivityUtil.show(this, error);
        // Ends the countdown through its onFinish and drops the reference, so a later send builds
        // a fresh timer.
        if (timerUtil != null) {
            timerUtil.onFinish();
            timerUtil = null;
        }
    }

    @OnClick(R.id.textView5)
    public void sendCodeClick(View view) {
        // Sends only when the phone layout has no error enabled and its text is not empty;
        // otherwise onFault runs, which also stops a countdown still running from an earlier send.
        if(!username.isErrorEnabled()&&!TextUtils.isEmpty(username.getEditText().getText().toString())){
            presenter.sendCode(username.getEditText().getText().toString());
            //初始倒计时
            timerUtil = new TimerUtil(codeView, 60000, 1000);
            timerUtil.start();


        }else {
            onFault("请输入正确的手机号");
        }
    }
    @OnClick(R.id.bind_login_bt)
    public void onBindLogin(View view){
        //设交易密码
        presenter.setTradingPwd(username,code,newPassword,password);
    }
    @OnClick(R.id.head_left_bt)
    public void onBackHead(View view) {
        finish();
    }
}
