/*
 * Binds SettingPwdActivity's four input layouts, its title and its code button, plus three click
 * handlers, from a root view; unbind reverses this once. textView5 is both stored on the activity
 * as codeView and wired to sendCodeClick, so the field and the listener point at the same view.
 * Every listener is debounced, so repeat taps before the main looper cycles are dropped.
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

public class SettingPwdActivity_ViewBinding implements Unbinder {
  private SettingPwdActivity target;

  /**
   * Held only for unbind; the submit and back buttons are not fields on the activity.
   */
  private View textView5View;
  private View bindLoginBtView;
  private View headLeftBtView;

  @UiThread
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the root or the view is not a TextInputLayout,
    // so the layout must contain all four.
    target.username = Utils.findRequiredViewAsType(source, R.id.login_name_tl, "field 'username'", TextInputLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.login_code_tl, "field 'code'", TextInputLayout.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.set_pwd_ev_tl, "field 'newPassword'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.set_pwd_ev_ag_tl, "field 'password'", TextInputLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView5, "field 'codeView' and method 'sendCodeClick'");
    target.codeView = Utils.castView(view, R.id.textView5, "field 'codeView'", TextView.class);
    textView5View = view;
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
    SettingPwdActivity target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.code = null;
    target.newPassword = null;
    target.password = null;
    target.titleTv = null;
    target.codeView = null;

    // Removing the listeners lets the views be released without holding the activity through the
    // inner classes.
    textView5View.setOnClickListener(null);
    textView5View = null;
    bindLoginBtView.setOnClickListener(null);
    bindLoginBtView = null;
    headLeftBtView.setOnClickListener(null);
    headLeftBtView = null;
  }
}
