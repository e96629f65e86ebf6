/*
 * An order detail screen. onCreate inflates the layout, binds the views and sets the title, and
 * the back button finishes the activity. It uses the plain BasePresenter and shows any failure
 * prompt through ActivityUtil.show; onSuccess takes no action on results.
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
import com.dorvivex.myt.base.BasePresenter;
import com.dorvivex.myt.util.ActivityUtil;

public class OrderInfoActivity extends BaseActivity<BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.iou_head_iv)
    ImageView iouHeadIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.item_content_y_tv)
    TextView itemContentYTv;
    @BindView(R.id.item_content_tips_tv)
    TextView itemContentTipsTv;
    @BindView(R.id.item_time_tv)
    TextView itemTimeTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.item_money_y_tv)
    TextView itemMoneyYTv;
    @BindView(R.id.head_title_tv)
    public TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        titleTv.setText("订单详情");

    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFault(String prompt) {
        ActivityUtil.show(this, prompt);
    }


    @OnClick(R.id.head_left_bt)
    public void onBackHead(View view) {
        finish();
    }

    @OnClick({R.id.money_layout, R.id.name_confirm_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.money_layout:
                break;
        }
    }
}
