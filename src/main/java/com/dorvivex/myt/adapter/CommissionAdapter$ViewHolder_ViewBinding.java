/*
 * Binds and unbinds the five views of a commission list row onto the fields of
 * CommissionAdapter.ViewHolder. The constructor looks up each view by id in the row, and unbind
 * clears them again.
 */
package com.dorvivex.myt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvivex.myt.R;

public class CommissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionAdapter.ViewHolder target;

  @UiThread
  public CommissionAdapter$ViewHolder_ViewBinding(CommissionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, so a layout without these ids fails at bind time.
    target.commissionNameTv = Utils.findRequiredViewAsType(source, R.id.commission_name_tv, "field 'commissionNameTv'", TextView.class);
    target.itemMoneyYTv = Utils.findRequiredViewAsType(source, R.id.item_money_y_tv, "field 'itemMoneyYTv'", TextView.class);
    target.itemShopnameTv = Utils.findRequiredViewAsType(source, R.id.item_shopname_tv, "field 'itemShopnameTv'", TextView.class);
    target.commissionTimeTv = Utils.findRequiredViewAsType(source, R.id.commission_time_tv, "field 'commissionTimeTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running twice.
    this.target = null;

    target.commissionNameTv = null;
    target.itemMoneyYTv = null;
    target.itemShopnameTv = null;
    target.commissionTimeTv = null;
    target.itemLayout = null;
  }
}
