/*
 * Binds SettingActivity's two text views and five click handlers from a root view, and undoes that
 * in unbind. The constructor looks up each id, failing on a missing or mistyped view, and wraps
 * every click in a debouncing listener that calls the matching activity method. It keeps each
 * clickable view so unbind can detach it. unbind may run only once per binding.
 */
package com.dorvivex.myt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvivex.myt.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * None of these five views has a field on the activity; these are the only references unbind can
   * use to detach their listeners.
   */
  private View constraintLayout7View;
  private View constraintLayout5View;
  private View constraintLayout6View;
  private View outLoginLlView;
  private View headLeftBtView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Using the decor view as the root means the ids are searched for in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'titleTv'", TextView.class);
    target.versionCodeTv = Utils.findRequiredViewAsType(source, R.id.version_code_tv, "field 'versionCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout7, "method 'onSettingPassClick'");
    constraintLayout7View = view;
    // The debouncing listener ignores repeat clicks until the main looper has cycled, so one fast
    // double tap opens the password screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingPassClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout5, "method 'onSettingVersionClick'");
    constraintLayout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingVersionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout6, "method 'onSettingAboutClick'");
    constraintLayout6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingAboutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_login_ll, "method 'onOutLoginClick'");
    outLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutLoginClick(p0);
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
    SettingActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.versionCodeTv = null;

    // Clearing each listener releases the activity that the listener captured.
    constraintLayout7View.setOnClickListener(null);
    constraintLayout7View = null;
    constraintLayout5View.setOnClickListener(null);
    constraintLayout5View = null;
    constraintLayout6View.setOnClickListener(null);
    constraintLayout6View = null;
    outLoginLlView.setOnClickListener(null);
    outLoginLlView = null;
    headLeftBtView.setOnClickListener(null);
    headLeftBtView = null;
  }
}
