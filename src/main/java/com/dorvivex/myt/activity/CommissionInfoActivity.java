/*
 * Screen of account actions reached from a commission item, where each clickable row is dispatched
 * by view id in onClick. Presenter results are not handled, since onSuccess and onFault are empty.
 * A row either shows a placeholder notice, clears data through the presenter, opens another
 * screen, or logs out.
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

public class CommissionInfoActivity extends BaseActivity<BaseIView, UserPresenter> implements BaseIView {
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

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFault(String error) {

    }


    @OnClick({R.id.head_left_bt, R.id.ll_my_out, R.id.ll_my_clear, R.id.ll_my_shar, R.id.ll_my_in,
            R.id.ll_my_outlogin, R.id.kefu_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left_bt:
                finish();
                break;
            case R.id.ll_my_out:
                ActivityUtil.show(this, "敬请期待");
                break;
            case R.id.ll_my_clear:
                presenter.clearData();
                break;
            case R.id.ll_my_shar:
                startActivity(PromotionCodeActivity.class);
                break;
            case R.id.ll_my_in:
                startActivity(OrderActivity.class);
                break;
            case R.id.ll_my_outlogin:
                // Logging out wipes all stored preferences before the login screen opens, and
                // finish removes this screen so Back cannot return to it.
                SharedPreUtil.clearAllDate();
                startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.kefu_tv:
                ActivityUtil.show(this, "敬请期待");
                break;
        }
    }
}
