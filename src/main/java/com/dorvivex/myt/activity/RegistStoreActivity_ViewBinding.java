/*
 * Binds RegistStoreActivity's views and click handlers from a root view and later undoes that
 * binding. The constructor looks up each required view by id and stores it on the activity's
 * fields. It keeps its own reference to every clickable view and attaches a debouncing listener
 * that forwards each click to the activity. unbind must run once, after binding, on the UI thread;
 * it clears the activity's fields and the listeners so neither side keeps the other's views alive.
 */
package com.dorvivex.myt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvivex.myt.R;

public class RegistStoreActivity_ViewBinding implements Unbinder {
  private RegistStoreActivity target;

  /**
   * Kept only so unbind can remove the listeners; the head-left and login buttons have no field on
   * the activity, so these are the sole references to them.
   */
  private View textView5View;
  private View registYwMengtouIvView;
  private View registActivtyAdressNameEvView;
  private View headLeftBtView;
  private View loginLoginBtView;

  @UiThread
  public RegistStoreActivity_ViewBinding(RegistStoreActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must exist somewhere
    // in the activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistStoreActivity_ViewBinding(final RegistStoreActivity target, View source) {
    // Stored first so unbind can tell a live binding from one already cleared.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error message.
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.registActivtyShopName = Utils.findRequiredViewAsType(source, R.id.regist_activty_shop_name, "field 'registActivtyShopName'", TextInputLayout.class);
    target.registActivtyName = Utils.findRequiredViewAsType(source, R.id.regist_activty_name, "field 'registActivtyName'", TextInputLayout.class);
    target.registActivtyPhoneName = Utils.findRequiredViewAsType(source, R.id.regist_activty_phone_name, "field 'registActivtyPhoneName'", TextInputLayout.class);
    target.registActivtyCodeName = Utils.findRequiredViewAsType(source, R.id.regist_activty_code_name, "field 'registActivtyCodeName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.textView5, "field 'textView5' and method 'onViewClicked'");
    target.textView5 = Utils.castView(view, R.id.textView5, "field 'textView5'", TextView.class);
    textView5View = view;
    // DebouncingOnClickListener drops further clicks until the main looper has run after the first
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_yw_mengtou_iv, "field 'registYwMengtouIv' and method 'onViewClicked'");
    target.registYwMengtouIv = Utils.castView(view, R.id.regist_yw_mengtou_iv, "field 'registYwMengtouIv'", ImageView.class);
    registYwMengtouIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_activty_adress_name, "field 'registActivtyAdressNameEv' and method 'onViewClicked'");
    target.registActivtyAdressNameEv = Utils.castView(view, R.id.regist_activty_adress_name, "field 'registActivtyAdressNameEv'", TextView.class);
    registActivtyAdressNameEvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_left_bt, "method 'onBackHead'");
    headLeftBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHead(p0);
      }
    });
    // Four views share onViewClicked, so the activity has to tell them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.login_login_bt, "method 'onViewClicked'");
    loginLoginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistStoreActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleTv = null;
    target.registActivtyShopName = null;
    target.registActivtyName = null;
    target.registActivtyPhoneName = null;
    target.registActivtyCodeName = null;
    target.textView5 = null;
    target.registYwMengtouIv = null;
    target.registActivtyAdressNameEv = null;

    // Removing the listeners drops each anonymous class's captured reference to the activity,
    // which the views would otherwise keep holding.
    textView5View.setOnClickListener(null);
    textView5View = null;
    registYwMengtouIvView.setOnClickListener(null);
    registYwMengtouIvView = null;
    registActivtyAdressNameEvView.setOnClickListener(null);
    registActivtyAdressNameEvView = null;
    headLeftBtView.setOnClickListener(null);
    headLeftBtView = null;
    loginLoginBtView.setOnClickListener(null);
    loginLoginBtView = null;
  }
}
