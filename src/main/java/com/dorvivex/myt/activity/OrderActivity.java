/*
 * Lists the user's orders in a pull-to-refresh list that the presenter fills page by page.
 * onRefresh resets page to 0 and onLoadMore increments it. Each one asks getOrderList for that
 * page, and the answer comes back in onSuccess or onFault, which read page to decide between
 * replacing and appending. onCreate calls onRefresh directly to load the first page.
 */
package com.dorvivex.myt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.dorvivex.myt.R;
import com.dorvivex.myt.adapter.OrderAdapter;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.bean.OrderBean;
import com.dorvivex.myt.presenter.SalesmanPresenter;
import com.dorvivex.myt.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity<BaseIView, SalesmanPresenter> implements BaseIView, PullToRefreshListener {

    @BindView(R.id.iowe_recy)
    public PullToRefreshRecyclerView orderRecyclerView;
    @BindView(R.id.head_title_tv)
    public TextView titleTv;

    private OrderAdapter orderAdapter;
    /**
     * Created in the constructor so it exists before initTitle hands it to the adapter; it is
     * cleared and appended in place, and the adapter is notified after each change.
     */
    private List<OrderBean> orderList;

    /**
     * Zero means the last request was a refresh; higher values are load-more pages.
     */
    private int page = 0;

    public OrderActivity() {
        orderList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow);
        ButterKnife.bind(this);
        initTitle();
        onRefresh();
    }

    private void initTitle() {
        titleTv.setText("我的订单");
        orderAdapter = new OrderAdapter(orderList, this);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderRecyclerView.setAdapter(orderAdapter);
        orderRecyclerView.setPullRefreshEnabled(true);
        orderRecyclerView.setLoadingMoreEnabled(true);
        orderRecyclerView.displayLastRefreshTime(true);
        orderRecyclerView.setPullToRefreshListener(this);
        orderRecyclerView.setRefreshLimitHeight(50);
        orderRecyclerView.setRefreshArrowResource(R.drawable.ic_launcher);
        orderRecyclerView.setRefreshingResource(R.drawable.ic_load_more);

    }

    @Override
    protected SalesmanPresenter createPresenter() {
        return new SalesmanPresenter();
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof List) {
            if (page == 0) {
                orderRecyclerView.setRefreshComplete();
                // A page shorter than 10 is taken as the last one. For example, a first page of 7
                // orders replaces the list and turns load-more off, while a full page of 10 turns
                // it back on.
                if (((List) object).size() < 10) {
                    orderRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    orderRecyclerView.setLoadingMoreEnabled(true);
                }
                orderList.clear();
            } else {
                orderRecyclerView.setLoadMoreComplete();
                // Load-more is only ever turned off here; once a short page has turned it off,
                // only a refresh that returns a full page turns it on again.
                if (((List) object).size() < 10) {
                    orderRecyclerView.setLoadingMoreEnabled(false);
                }
            }

            orderList.addAll((List<OrderBean>) object);
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFault(String prompt) {
        // A failed refresh empties the list, while a failed load-more keeps the orders already
        // loaded and asks the same page next time.
        if (page == 0) {
            orderRecyclerView.setRefreshFail();
            orderList.clear();
            orderAdapter.notifyDataSetChanged();
        } else {
            orderRecyclerView.setLoadMoreFail();
            page--;
        }
        ActivityUtil.show(this, prompt);
    }


    @OnClick(R.id.head_left_bt)
    public void onBackHead(View view) {
        finish();
    }

    @Override
    public void onRefresh() {
        page = 0;
        presenter.getOrderList(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.getOrderList(page);
    }
}
