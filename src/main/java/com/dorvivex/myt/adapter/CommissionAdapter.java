/*
 * RecyclerView adapter for the commission list, with an optional header at position 0. When a
 * header is set, every data row shifts down one place. The item count then adds one, and
 * getRealPosition subtracts one before reading the list. Each data row only gets a click listener
 * that opens CommissionInfoActivity with its bean.
 */
package com.dorvivex.myt.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvivex.myt.R;
import com.dorvivex.myt.activity.CommissionInfoActivity;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.bean.CommissionBean;

import java.util.List;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.ViewHolder> {
    private View headerView;
    private static final int HEADER = 1;
    private static final int NORMAL = 2;
    private Context mContext;
    /**
     * Kept as the caller's list and not copied, so the owner must call the notify methods after
     * changing it.
     */
    private List<CommissionBean> list;

    public CommissionAdapter(Context mContext, List<CommissionBean> infoBeans) {
        this.mContext = mContext;
        this.list = infoBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the single header view, and every other type inflates a new row
        // layout.
        if (headerView != null && viewType == HEADER) {
            return new ViewHolder(headerView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.commission_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The header has no bean, so binding stops here.
        if (getItemViewType(position) == HEADER) {
            return;
        }
        // Example: with a header and 3 beans, getItemCount is 4 and position 2 reads list index 1.
        int pos = getRealPosition(position);
        holder.bindData(list.get(pos));
    }

    @Override
    public int getItemViewType(int position) {

        if (headerView == null) {
            return NORMAL;
        }
        if (position == 0) {
            return HEADER;
        }
        return NORMAL;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    private int getRealPosition(int position) {
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        return headerView == null ? list.size() : list.size() + 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commission_name_tv)
        TextView commissionNameTv;
        @BindView(R.id.item_money_y_tv)
        TextView itemMoneyYTv;
        @BindView(R.id.item_shopname_tv)
        TextView itemShopnameTv;
        @BindView(R.id.commission_time_tv)
        TextView commissionTimeTv;
        @BindView(R.id.item_layout)
        ConstraintLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The header holder gets no bound fields. It never reaches bindData, because
            // onBindViewHolder returns first for the header position.
            if (itemView == headerView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CommissionBean bean) {

            // The listener is replaced on each rebind, so a recycled row opens the bean it
            // currently shows.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The cast below needs the adapter's Context to be a BaseActivity, and the
                    // bean travels as a Serializable extra under the key "bean".
                    bundle.putSerializable("bean", bean);
                    ((BaseActivity) mContext).startActivity(CommissionInfoActivity.class, bundle);
                }
            });

        }

    }

}
