/*
 * Wires LoginActivity to its layout. The constructor finds each required view by id, fills the
 * activity's three view fields, and attaches debouncing click listeners that forward to
 * sendCodeClick, onLogin, onWxLogin and onViewClicked. Each clickable view is kept in a field of
 * its own so that unbind can remove its listener. unbind also clears the activity's fields and
 * throws if called a second time.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View textView5View;

  private View loginLoginBtView;

  private View loginWxLoginBtView;

  private View loginUserYsView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so setContentView must have run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.username = Utils.findRequiredViewAsType(source, R.id.login_name_tl, "field 'username'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_code_tl, "field 'password'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.textView5, "field 'textView5' and method 'sendCodeClick'");
    target.textView5 = Utils.castView(view, R.id.textView5, "field 'textView5'", TextView.class);
    textView5View = view;
    // Debouncing filters repeat taps in quick succession before forwarding to sendCodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login_bt, "method 'onLogin'");
    loginLoginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx_login_bt, "method 'onWxLogin'");
    loginWxLoginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_ys, "method 'onViewClicked'");
    loginUserYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.textView5 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    textView5View.setOnClickListener(null);
    textView5View = null;
    loginLoginBtView.setOnClickListener(null);
    loginLoginBtView = null;
    loginWxLoginBtView.setOnClickListener(null);
    loginWxLoginBtView = null;
    loginUserYsView.setOnClickListener(null);
    loginUserYsView = null;
  }
}
