/*
 * Registration screen for a salesman: it collects a name, a phone number, a verification code and
 * a region picked on another screen, then passes them to a LoginPresenter. Tapping the code text
 * asks the presenter to send a code to the phone and starts a timer on that text view. The
 * register button hands the three input layouts and the chosen region to the presenter. Presenter
 * results come back through onSuccess and onFault, which only show text to the user.
 */
package com.dorvivex.myt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.dorvivex.myt.R;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.presenter.LoginPresenter;
import com.dorvivex.myt.util.ActivityUtil;
import com.dorvivex.myt.util.TimerUtil;

public class RegistSalesmanActivity extends BaseActivity<BaseIView, LoginPresenter> implements BaseIView {
    @BindView(R.id.head_left_bt)
    ImageView headLeftBt;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.regist_activty_name_ev)
    TextInputEditText registActivtyNameEv;
    @BindView(R.id.regist_activty_name)
    TextInputLayout registActivtyName;
    @BindView(R.id.regist_activty_phone_name_ev)
    TextInputEditText registActivtyPhoneNameEv;
    @BindView(R.id.regist_activty_phone_name)
    TextInputLayout registActivtyPhoneName;
    @BindView(R.id.regist_activty_code_name_ev)
    TextInputEditText registActivtyCodeNameEv;
    @BindView(R.id.regist_activty_code_name)
    TextInputLayout registActivtyCodeName;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.regist_activty_adress_name)
    TextView registActivtyAdressName;
    /**
     * Replaced with a new timer on each accepted send request.
     */
    private TimerUtil timerUtil;
    /**
     * Request code that ties the location screen's result back to this screen in onActivityResult.
     */
    private static final int LOCATION_CODE = 6;

    /**
     * Region text returned by the location screen; it stays null until one is chosen and is passed
     * to the presenter as it is.
     */
    private String adress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yw_regist);
        // Binding must follow setContentView, because it looks up the views in the layout just
        // set.
        ButterKnife.bind(this);
        MobclickAgent.onEvent(this, "tc_iou_info");
        initTitle();
    }

    private void initTitle() {
        headTitleTv.setText("注册");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onSuccess(Object result) {
        // Only String results are shown; results of any other type are ignored here.
        if (result instanceof String)
            ActivityUtil.show(this, (String) result);
    }

    @Override
    public void onFault(String error) {
        ActivityUtil.show(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.head_left_bt, R.id.login_login_bt, R.id.regist_activty_adress_name, R.id.textView5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left_bt:
                finish();
                break;
            case R.id.textView5:
                // If the phone layout has its error state enabled, or the phone field is empty, no
                // code is sent and the error text is shown instead.
                if (registActivtyPhoneName.isErrorEnabled() || TextUtils.isEmpty(registActivtyPhoneName.getEditText().getText().toString())) {
                    onFault("请输入正确的手机号");
                } else {
                    presenter.sendCode(registActivtyPhoneName.getEditText().getText().toString());
                    // The timer gets 60 * 1000 = 60000 ms in total with a 1000 ms step, which is
                    // sixty one-second ticks on the text view.
                    timerUtil = new TimerUtil(textView5, 60 * 1000, 1000);
                    timerUtil.start();
                }
                break;
            case R.id.login_login_bt:
                //注册
                presenter.registSalesman(registActivtyName, registActivtyPhoneName, registActivtyCodeName, adress);
                break;
            case R.id.regist_activty_adress_name:
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), LOCATION_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result, including a location screen closed without a choice, leaves the
        // address unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case LOCATION_CODE:
                Bundle bundle = data.getBundleExtra("location");
                // If the "region" key is missing, the current address is used as the default, so
                // the old value survives.
                adress = bundle.getString("region", adress);
                registActivtyAdressName.setText(adress);
                break;
        }
    }
}
