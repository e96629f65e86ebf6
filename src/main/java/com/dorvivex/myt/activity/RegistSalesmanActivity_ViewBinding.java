/*
 * Binds the salesman registration screen's views to the activity's fields and wires four clickable
 * views to its single onClick, which tells them apart by id. Each lookup is by id under the given
 * source view. A missing view, or a view of the wrong type, fails binding at once rather than
 * leaving a null field. The four clicked views are also kept here, because unbind has to remove
 * their listeners after it has cleared the activity's fields.
 */
package com.dorvivex.myt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvivex.myt.R;

public class RegistSalesmanActivity_ViewBinding implements Unbinder {
  private RegistSalesmanActivity target;

  private View headLeftBtView;

  private View textView5View;

  private View registActivtyAdressNameView;

  private View loginLoginBtView;

  @UiThread
  public RegistSalesmanActivity_ViewBinding(RegistSalesmanActivity target) {
    // Defaults the source to the window's decor view, the root under which the content layout
    // sits.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistSalesmanActivity_ViewBinding(final RegistSalesmanActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.head_left_bt, "field 'headLeftBt' and method 'onClick'");
    target.headLeftBt = Utils.castView(view, R.id.head_left_bt, "field 'headLeftBt'", ImageView.class);
    headLeftBtView = view;
    // The debouncing listener ignores a repeat click that comes before the earlier one is handled,
    // so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.registActivtyNameEv = Utils.findRequiredViewAsType(source, R.id.regist_activty_name_ev, "field 'registActivtyNameEv'", TextInputEditText.class);
    target.registActivtyName = Utils.findRequiredViewAsType(source, R.id.regist_activty_name, "field 'registActivtyName'", TextInputLayout.class);
    target.registActivtyPhoneNameEv = Utils.findRequiredViewAsType(source, R.id.regist_activty_phone_name_ev, "field 'registActivtyPhoneNameEv'", TextInputEditText.class);
    target.registActivtyPhoneName = Utils.findRequiredViewAsType(source, R.id.regist_activty_phone_name, "field 'registActivtyPhoneName'", TextInputLayout.class);
    target.registActivtyCodeNameEv = Utils.findRequiredViewAsType(source, R.id.regist_activty_code_name_ev, "field 'registActivtyCodeNameEv'", TextInputEditText.class);
    target.registActivtyCodeName = Utils.findRequiredViewAsType(source, R.id.regist_activty_code_name, "field 'registActivtyCodeName'", TextInputLayout.class);
    // The text view that requests a verification code is also bound as a field, because the
    // activity hands it to the countdown timer.
    view = Utils.findRequiredView(source, R.id.textView5, "field 'textView5' and method 'onClick'");
    target.textView5 = Utils.castView(view, R.id.textView5, "field 'textView5'", TextView.class);
    textView5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_activty_adress_name, "field 'registActivtyAdressName' and method 'onClick'");
    target.registActivtyAdressName = Utils.castView(view, R.id.regist_activty_adress_name, "field 'registActivtyAdressName'", TextView.class);
    registActivtyAdressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register button has no field; only its view is stored, so that its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.login_login_bt, "method 'onClick'");
    loginLoginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistSalesmanActivity target = this.target;
    // Nulling target first makes a second unbind throw here rather than run on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLeftBt = null;
    target.headTitleTv = null;
    target.registActivtyNameEv = null;
    target.registActivtyName = null;
    target.registActivtyPhoneNameEv = null;
    target.registActivtyPhoneName = null;
    target.registActivtyCodeNameEv = null;
    target.registActivtyCodeName = null;
    target.textView5 = null;
    target.registActivtyAdressName = null;

    // The listeners are removed because each anonymous listener holds the activity and would keep
    // it reachable from the views.
    headLeftBtView.setOnClickListener(null);
    headLeftBtView = null;
    textView5View.setOnClickListener(null);
    textView5View = null;
    registActivtyAdressNameView.setOnClickListener(null);
    registActivtyAdressNameView = null;
    loginLoginBtView.setOnClickListener(null);
    loginLoginBtView = null;
  }
}
