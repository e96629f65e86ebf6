/*
 * Settings screen that shows the app version, opens the password and info screens, and signs the
 * user out. Clicks reach annotated methods once ButterKnife.bind has run. initTitle must run after
 * binding because it writes to the bound text views.
 */
package com.dorvivex.myt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.dorvivex.myt.R;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.base.BasePresenter;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.util.ActivityUtil;
import com.dorvivex.myt.util.SharedPreUtil;

public class SettingActivity extends BaseActivity<BaseIView,BasePresenter<BaseIView>> implements BaseIView {
    @BindView(R.id.head_title_tv)
    public TextView titleTv;
    @BindView(R.id.version_code_tv)
    TextView versionCodeTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        titleTv.setText("设置");
        // The version text is the fixed prefix joined with ActivityUtil.getVersionName, read each
        // time the screen is created.
        versionCodeTv.setText("当前版本"+ ActivityUtil.getVersionName(this));

    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void onSuccess(Object object) {

    }

    @OnClick(R.id.constraintLayout7)
    public void onSettingPassClick(View view){
        startActivity(SettingPwdActivity.class);
    }

    @OnClick(R.id.constraintLayout5)
    public void onSettingVersionClick(View view){
        // Shows a fixed toast; no version is fetched or compared.
        Toast.makeText(this,"当前已是最新版本",Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.constraintLayout6)
    public void onSettingAboutClick(View view){
        startActivity(SelesmanInfoActivity.class);
    }

    @OnClick(R.id.out_login_ll)
    public void onOutLoginClick(View view){
        // Sign-out clears the in-memory user and the stored preferences, opens login, ends the
        // Umeng analytics profile session, then finishes so back cannot reopen settings.
        Constants.user=null;
        SharedPreUtil.clearAllDate();
        startActivity(LoginActivity.class);
        MobclickAgent.onProfileSignOff();
        finish();
    }

    @Override
    public void onFault(String error) {
        ActivityUtil.show(this,error);
    }

    @OnClick(R.id.head_left_bt)
    public void onBackHead(View view) {
        finish();
    }
}
