// Stand-in for PullToRefreshRecyclerView's listener.
package com.androidkun.callback;

public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
