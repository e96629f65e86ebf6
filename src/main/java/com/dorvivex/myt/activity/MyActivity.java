/*
 * A profile screen whose rows lead elsewhere: back closes it, one row opens StoresActivity,
 * another opens PromotionCodeActivity, and one shows a not-yet-available toast. Logging out and
 * clearing data both wipe stored preferences through SharedPreUtil.clearAllDate, but only logging
 * out leaves the screen. Presenter failures reach onFault, which shows the prompt.
 */
package com.dorvivex.myt.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvivex.myt.R;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.presenter.UserPresenter;
import com.dorvivex.myt.util.ActivityUtil;
import com.dorvivex.myt.util.SharedPreUtil;

public class MyActivity extends BaseActivity<BaseIView, UserPresenter> implements BaseIView {

    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.ll_my_outlogin)
    ConstraintLayout llMyOutlogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {

    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onFault(String prompt) {
        ActivityUtil.show(this, prompt);
    }

    @OnClick({R.id.head_left_bt, R.id.ll_my_in, R.id.ll_my_out, R.id.ll_my_outlogin, R.id.ll_my_clear, R.id.shar_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left_bt:
                finish();
                break;
            case R.id.ll_my_in:
                startActivity(StoresActivity.class);
                break;
            case R.id.ll_my_out:
                ActivityUtil.show(this, "敬请期待");
                break;
            case R.id.ll_my_outlogin:
                // Preferences are cleared before the login screen starts, and finish removes this
                // screen so that back does not return to it.
                SharedPreUtil.clearAllDate();
                startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.ll_my_clear:
                // The presenter is asked to clear its data first, then the local preferences are
                // wiped; the user stays on this screen.
                presenter.clearData();
                SharedPreUtil.clearAllDate();
                break;
            case R.id.shar_tv:
                startActivity(PromotionCodeActivity.class);
                break;
        }
    }
}
