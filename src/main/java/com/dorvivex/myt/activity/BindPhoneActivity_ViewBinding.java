/*
 * Wires BindPhoneActivity to its layout. The constructor finds each required view by id, stores it
 * in the activity's fields, and attaches click listeners that forward to sendCodeClick,
 * onBindLogin and onBackHead. unbind reverses this by clearing the fields and listeners, and it
 * may be called only once per binding.
 */
package com.dorvivex.myt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvivex.myt.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View textView5View;

  private View bindLoginBtView;

  private View headLeftBtView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.login_name_tl, "field 'username'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_code_tl, "field 'password'", TextInputLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'titleTv'", TextView.class);
    // textView5 is both a field and a click target, so the view is looked up once and reused for
    // the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.textView5, "field 'textView5' and method 'sendCodeClick'");
    target.textView5 = Utils.castView(view, R.id.textView5, "field 'textView5'", TextView.class);
    textView5View = view;
    // The debouncing listener filters repeat taps in quick succession before forwarding to
    // sendCodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_login_bt, "method 'onBindLogin'");
    bindLoginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindLogin(p0);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.titleTv = null;
    target.textView5 = null;

    // Listeners are removed so the views no longer call back into the released activity.
    textView5View.setOnClickListener(null);
    textView5View = null;
    bindLoginBtView.setOnClickListener(null);
    bindLoginBtView = null;
    headLeftBtView.setOnClickListener(null);
    headLeftBtView = null;
  }
}
