/*
 * Shows a menu screen whose rows start another screen, show a short notice, or clear stored data.
 * All rows go through one click handler keyed on the view id; views are bound after
 * setContentView, and a UserPresenter is created for the clear action.
 */
package com.dorvivex.myt.activity;

import android.os.Bundle;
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

public class SelesmanInfoActivity extends BaseActivity<BaseIView, UserPresenter> implements BaseIView {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.head_iv)
    ImageView headIv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_selesman);
        ButterKnife.bind(this);
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    /**
     * Presenter results reach this screen but change nothing on it.
     */
    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFault(String error) {

    }
    @OnClick({R.id.head_left_bt,R.id.kefu_tv,R.id.ll_my_in,R.id.ll_my_out,R.id.ll_my_shar,R.id.ll_my_outlogin,R.id.ll_my_clear})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.head_left_bt:
                finish();
                break;
            case R.id.kefu_tv:
                ActivityUtil.show(this,"敬请期待");
                break;
            case R.id.ll_my_in:
                startActivity(OrderActivity.class);
                break;
            case R.id.ll_my_out:
                ActivityUtil.show(this,"敬请期待");
                break;
            case R.id.ll_my_shar:
                startActivity(PromotionCodeActivity.class);
                break;
            // Stored data is cleared before the login screen starts, and finish removes this
            // screen so back does not return to it.
            case R.id.ll_my_outlogin:
                SharedPreUtil.clearAllDate();
                startActivity(LoginActivity.class);
                finish();
                break;
            // Clears through the presenter and then local storage, but stays on this screen.
            case R.id.ll_my_clear:
                presenter.clearData();
                SharedPreUtil.clearAllDate();
                break;



        }
    }


}
