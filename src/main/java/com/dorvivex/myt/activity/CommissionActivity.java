/*
 * Shows a paged commission list with pull-to-refresh and load-more. Page requests go through the
 * presenter, and results come back to onSuccess or onFault. Page 0 replaces the shared list and
 * later pages append to it. The beans list is the same instance the adapter reads, so each
 * callback edits it and then calls notifyDataSetChanged. Load-more is switched on only while pages
 * return a full 10 items.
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
import com.dorvivex.myt.adapter.CommissionAdapter;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.bean.CommissionBean;
import com.dorvivex.myt.presenter.SalesmanPresenter;
import com.dorvivex.myt.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommissionActivity extends BaseActivity<BaseIView, SalesmanPresenter>
        implements BaseIView, PullToRefreshListener {
    @BindView(R.id.head_title_tv)
    public TextView titleTv;
    private View headView;
    private HeadView head;
    @BindView(R.id.iowe_recy)
    PullToRefreshRecyclerView ioweRecy;

    /**
     * Handed to the adapter without a copy, so clearing or adding here changes what the adapter
     * shows.
     */
    private List<CommissionBean> beans = new ArrayList<>();
    private CommissionAdapter adapter;
    /**
     * Zero-based page index; 0 marks a refresh, and onSuccess and onFault use it to choose between
     * replacing and appending.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow);
        ButterKnife.bind(this);
        // initTitle builds the adapter and the list settings that the callbacks use, so it runs
        // before the first request.
        initTitle();
        onRefresh();
    }


    private void initTitle() {
        titleTv.setText("我的佣金");

        head = new HeadView(headView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CommissionAdapter(this, beans);
        adapter.setHeaderView(headView);
        ioweRecy.setLayoutManager(layoutManager);
        ioweRecy.setAdapter(adapter);
        ioweRecy.setPullRefreshEnabled(true);
        // Starts off; onSuccess turns it on once a first page brings at least 10 items.
        ioweRecy.setLoadingMoreEnabled(false);
        ioweRecy.displayLastRefreshTime(true);
        ioweRecy.setPullToRefreshListener(this);
        ioweRecy.setRefreshLimitHeight(50);
        ioweRecy.setRefreshArrowResource(R.drawable.ic_launcher);
        ioweRecy.setRefreshingResource(R.drawable.ic_load_more);
    }


    /**
     * 返回
     */
    @OnClick({R.id.head_left_bt})
    public void onClick() {
        finish();
    }

    class HeadView {

        public HeadView(View v) {
            ButterKnife.bind(this, v);
            initHeadView();
        }

        void initHeadView() {

        }
    }

    @Override
    protected SalesmanPresenter createPresenter() {
        return new SalesmanPresenter();
    }

    @Override
    public void onSuccess(Object result) {
        // Results that are not a List are ignored, and the elements are assumed to be
        // CommissionBean.
        if (result instanceof List) {
            if (page == 0) {
                ioweRecy.setRefreshComplete();
                if (((List) result).size() < 10) {  //拿到的数据不足一页10条
                    ioweRecy.setLoadingMoreEnabled(false);
                } else {
                    ioweRecy.setLoadingMoreEnabled(true);
                }
                beans.clear();
            } else {
                ioweRecy.setLoadMoreComplete();
                // A full later page leaves load-more on: 10 items on page 2 keep it on, while 7
                // items switch it off.
                if (((List) result).size() < 10) {
                    ioweRecy.setLoadingMoreEnabled(false);
                }
            }
            beans.addAll((Collection<? extends CommissionBean>) result);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFault(String error) {
        // A failed first page empties the list. A failed later page ends the load-more state and
        // is asked again next time.
        if (page == 0) {
            ioweRecy.setRefreshFail();
            beans.clear();
            adapter.notifyDataSetChanged();
        } else {
            ioweRecy.setLoadMoreFail();
            // For example, a failure while loading page 3 sets page back to 2, so the next
            // onLoadMore increments it to 3 again.
            page--;
        }
        ActivityUtil.show(this, error);
    }


    @Override
    public void onRefresh() {
        page = 0;
        presenter.getCommissionList(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.getCommissionList(page);
    }
}
