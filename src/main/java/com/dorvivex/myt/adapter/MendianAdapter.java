/*
 * Feeds a RecyclerView one row per shop. onCreateViewHolder inflates the shop row layout, and each
 * new ViewHolder finds its three text views once through ButterKnife. onBindViewHolder then passes
 * the shop at that position to bindData, which fills those views.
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
import com.dorvivex.myt.bean.MendianBean;

import java.util.List;

/**
 * Rows of shops over the caller's own list, so the caller's changes show after a notify call.
 */
public class MendianAdapter extends RecyclerView.Adapter<MendianAdapter.ViewHolder> {
    /**
     * Rows are inflated through this context, so they take its theme.
     */
    private Context mContext;
    private List<MendianBean> list;

    public MendianAdapter(List<MendianBean> list, Context mContext) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row layout's own layout params are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mendian_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from the count last reported, so changes to the list must be followed by
        // a notify call before the next bind.
        holder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mendian_item_name_tv)
        TextView nameTv;
        @BindView(R.id.mendian_item_phone_tv)
        TextView phoneTv;
        @BindView(R.id.mendian_item_address_tv)
        TextView addressTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder; a recycled row reuses them on each later bind.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(MendianBean bean) {
            nameTv.setText(bean.getShop_name());
            // Contact name and phone share one line joined by a space, e.g. "A" and "123" show as
            // "A 123"; a null part shows as "null".
            phoneTv.setText(bean.getName() + " " + bean.getMobile());
            addressTv.setText(bean.getAddress());
        }
    }
}
