/*
 * Feeds a RecyclerView one row per order. onCreateViewHolder inflates the order row layout, and
 * each new ViewHolder finds its three text views once through ButterKnife. onBindViewHolder passes
 * the order at that position to bindData, which sets the order number, amount and creation time.
 */
package com.dorvivex.myt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvivex.myt.R;
import com.dorvivex.myt.bean.OrderBean;

import java.util.List;

/**
 * Rows of orders over the caller's own list, so the caller's changes show after a notify call.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    /**
     * Rows are inflated through this context, so they take its theme.
     */
    private Context mContext;
    private List<OrderBean> list;

    public OrderAdapter(List<OrderBean> list, Context mContext) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from the count last reported, so list changes need a notify call before
        // the next bind.
        holder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_item_no_tv)
        TextView noTv;
        @BindView(R.id.order_item_money_tv)
        TextView moneyTv;
        @BindView(R.id.order_item_time_tv)
        TextView timeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder and reused when the row is recycled.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderBean bean) {
            // The three values go to the views as the bean holds them, with no formatting.
            noTv.setText(bean.getOrder());
            moneyTv.setText(bean.getBorrowMoney());
            timeTv.setText(bean.getCreateTime());
        }
    }
}
