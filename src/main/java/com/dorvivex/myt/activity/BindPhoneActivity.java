/*
 * Screen for linking a phone number: the user types a number, requests a code, then submits both
 * through LoginPresenter. Text watchers check each field as it is typed. sendCodeClick starts a
 * countdown on textView5 and asks the presenter to send a code. The presenter reports back through
 * onSuccess or onFault, and onFault also stops the countdown so a new code can be requested.
 */
package com.dorvivex.myt.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvivex.myt.R;
import com.dorvivex.myt.adapter.TcTextWatcher;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.presenter.LoginPresenter;
import com.dorvivex.myt.util.ActivityUtil;
import com.dorvivex.myt.util.TimerUtil;

public class BindPhoneActivity extends BaseActivity<BaseIView, LoginPresenter> implements BaseIView {
    @BindView(R.id.head_title_tv)
    public TextView titleTv;
    @BindView(R.id.login_name_tl)
    TextInputLayout username;
    @BindView(R.id.login_code_tl)
    TextInputLayout password;
    @BindView(R.id.textView5)
    TextView textView5;
    /**
     * Countdown for the resend label; it is non-null only between a send and onFault, which
     * finishes it and drops it.
     */
    private TimerUtil timerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        titleTv.setText("关联手机号");
        // Each watcher gets its layout, a message and a pattern; sendCodeClick reads the name
        // layout's error flag before it sends.
        username.getEditText().addTextChangedListener(new TcTextWatcher(username, "请输入正确的手机号", "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$"));
        password.getEditText().addTextChangedListener(new TcTextWatcher(password, "验证码为6纯数字", "^[0-9]{4,6}$"));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onSuccess(Object o) {
        // Only a Parents result moves on to MainActivity; any other success object is ignored
        // here.
        if (o instanceof Parents) {
            startActivity(MainActivity.class);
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

    @OnClick(R.id.textView5)
    public void sendCodeClick(View view) {
        // An empty field has no error set, so the empty-text check is needed as well; both checks
        // must pass before a code is sent.
        if (!username.isErrorEnabled() && !TextUtils.isEmpty(username.getEditText().getText().toString())) {
            timerUtil = new TimerUtil(textView5, 60000, 1000);
            timerUtil.start();
            presenter.sendCode(username.getEditText().getText().toString());
        } else {
            onFault("请输入正确的手机号");
        }
    }

    @OnClick(R.id.bind_login_bt)
    public void onBindLogin(View view) {
        // The presenter receives the two layouts themselves and reads their contents.
        presenter.bindLogin(username, password);
    }

    @OnClick(R.id.head_left_bt)
    public void onBackHead(View view) {
        finish();
    }
}
