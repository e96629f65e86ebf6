/*
 * Lists the user's shops in a pull-to-refresh list backed by a list the activity edits in place.
 * onCreate binds the views, sets up the list in initTitle and then calls onRefresh, so the adapter
 * exists before any result can arrive. Results come back through onSuccess or onFault, which
 * choose the refresh or load-more path by page.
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
import com.dorvivex.myt.adapter.MendianAdapter;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.bean.MendianBean;
import com.dorvivex.myt.presenter.SalesmanPresenter;
import com.dorvivex.myt.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StoresActivity extends BaseActivity<BaseIView,SalesmanPresenter> implements BaseIView, PullToRefreshListener {
    @BindView(R.id.iowe_recy)
    public PullToRefreshRecyclerView mendianRecyclerView;
    @BindView(R.id.head_title_tv)
    public TextView titleTv;
    /**
     * Edited in place and followed by notifyDataSetChanged; the list object itself is never
     * replaced.
     */
    private List<MendianBean> mendianBeans=new ArrayList<>();
    private MendianAdapter mendianAdapter;
    private int page=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow);
        ButterKnife.bind(this);
        initTitle();
        // Runs after initTitle because onSuccess and onFault use mendianAdapter and the list view.
        onRefresh();
    }

    private void initTitle() {
        titleTv.setText("我的门店");

        mendianAdapter = new MendianAdapter(mendianBeans, this);
        mendianRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mendianRecyclerView.setAdapter(mendianAdapter);
        mendianRecyclerView.setPullRefreshEnabled(true);
        mendianRecyclerView.setLoadingMoreEnabled(true);
        mendianRecyclerView.displayLastRefreshTime(true);
        mendianRecyclerView.setPullToRefreshListener(this);
//下拉触发刷新所要达到的高度
        mendianRecyclerView.setRefreshLimitHeight(50);

//设置头部刷新箭头
        mendianRecyclerView.setRefreshArrowResource(R.drawable.ic_launcher);
//设置头部刷新时的动画
        mendianRecyclerView.setRefreshingResource(R.drawable.ic_load_more);
    }

    @Override
    protected SalesmanPresenter createPresenter() {
        return new SalesmanPresenter();
    }

    @Override
    public void onSuccess(Object object) {
        // Only a List result updates the screen; any other object leaves the refresh indicator
        // uncompleted.
        if (object instanceof List) {
            // On a refresh the old rows are cleared before the new ones are added, so results
            // replace rather than append.
            if (page == 0) {
                mendianRecyclerView.setRefreshComplete();
                // A page of fewer than 10 items ends loading more: 7 rows disables it, 10 rows
                // enables it.
                if (((List) object).size() < 10) {
                    mendianRecyclerView.setLoadingMoreEnabled(false);//没有更多数据
                } else {
                    mendianRecyclerView.setLoadingMoreEnabled(true);//加载更多
                }
                mendianBeans.clear();
            } else {
                mendianRecyclerView.setLoadMoreComplete();
                if (((List) object).size() < 10) {
                    mendianRecyclerView.setLoadingMoreEnabled(false);
                }
            }
            mendianBeans.addAll((Collection)object);
            mendianAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onFault(String error) {
        if (page == 0) {
            mendianRecyclerView.setRefreshFail();
            // A failed refresh empties the list so rows from an earlier load do not stay on
            // screen.
            mendianBeans.clear();
            mendianAdapter.notifyDataSetChanged();
        } else {
            mendianRecyclerView.setLoadMoreFail();
        }
        ActivityUtil.show(this,error);
    }

    @OnClick(R.id.head_left_bt)
    public void onBackHead(View view) {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resets page so the reply is handled as a refresh; the request itself always asks
        // getShopList for 1.
        page = 0;
        presenter.getShopList(1);
    }

    @Override
    public void onLoadMore() {
        // The shop list comes whole, with no further page to ask for.
        mendianRecyclerView.setLoadMoreComplete();
    }
}
