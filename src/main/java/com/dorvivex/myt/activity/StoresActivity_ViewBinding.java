/*
 * Connects StoresActivity's title text and refreshable recycler fields to the views with those ids
 * and sends each click on the head-left button to onBackHead through a debouncing listener. The
 * one-argument constructor searches from the activity window's decor view. unbind clears both
 * fields and the click listener.
 */
package com.dorvivex.myt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.dorvivex.myt.R;

public class StoresActivity_ViewBinding implements Unbinder {
  private StoresActivity target;

  /**
   * The clicked view is kept so that unbind can detach its listener.
   */
  private View headLeftBtView;

  @UiThread
  public StoresActivity_ViewBinding(StoresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoresActivity_ViewBinding(final StoresActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'titleTv'", TextView.class);
    target.mendianRecyclerView = Utils.findRequiredViewAsType(source, R.id.iowe_recy, "field 'mendianRecyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.head_left_bt, "method 'onBackHead'");
    headLeftBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHead(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mendianRecyclerView = null;

    headLeftBtView.setOnClickListener(null);
    headLeftBtView = null;
  }
}
