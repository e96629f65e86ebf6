/*
 * Shows the user's promotion code. When the screen is created it sets the header title and hands
 * the code image view to the presenter's creatPromotionCode. The header's right button calls the
 * presenter's shareWeixin, and the left button closes the screen. Failures arrive in onFault and
 * are shown as a prompt.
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
import com.dorvivex.myt.presenter.SalesmanPresenter;
import com.dorvivex.myt.util.ActivityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的推广码
 */
public class PromotionCodeActivity extends BaseActivity<BaseIView, SalesmanPresenter> implements BaseIView {

    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_right_bt)
    ImageView headRightBt;
    @BindView(R.id.code_head_iv)
    CircleImageView codeHeadIv;
    @BindView(R.id.code_name_tv)
    TextView codeNameTv;
    @BindView(R.id.promotion_code_iv)
    ImageView promotionCodeIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_code);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        headTitleTv.setText("我的推广码");
        // The presenter receives the view itself, so the result does not pass through onSuccess,
        // which takes no action.
        presenter.creatPromotionCode(promotionCodeIv);

    }

    @Override
    protected SalesmanPresenter createPresenter() {
        return new SalesmanPresenter();
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFault(String prompt) {
        ActivityUtil.show(this, prompt);
    }


    @OnClick({R.id.head_left_bt, R.id.head_right_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left_bt:
                finish();
                break;
            case R.id.head_right_bt:
                presenter.shareWeixin("", "");
                break;

        }
    }

}
