/*
 * Binds the promotion-code screen's views to fields of its activity and routes clicks on the two
 * header buttons to the activity's onClick. The constructor looks up each view by id under a
 * source view, which defaults to the window's decor view. It keeps the clickable views so that
 * unbind can detach their listeners later. unbind must follow construction and may run only once;
 * it clears the activity's fields and the listeners so the views no longer reference the activity.
 */
package com.dorvivex.myt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvivex.myt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PromotionCodeActivity_ViewBinding implements Unbinder {
  private PromotionCodeActivity target;

  private View headRightBtView;

  private View headLeftBtView;

  @UiThread
  public PromotionCodeActivity_ViewBinding(PromotionCodeActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionCodeActivity_ViewBinding(final PromotionCodeActivity target, View source) {
    this.target = target;

    View view;
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_bt, "field 'headRightBt' and method 'onClick'");
    target.headRightBt = Utils.castView(view, R.id.head_right_bt, "field 'headRightBt'", ImageView.class);
    headRightBtView = view;
    // The debouncing listener drops a repeated click that arrives before the earlier one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeNameTv = Utils.findRequiredViewAsType(source, R.id.code_name_tv, "field 'codeNameTv'", TextView.class);
    target.promotionCodeIv = Utils.findRequiredViewAsType(source, R.id.promotion_code_iv, "field 'promotionCodeIv'", ImageView.class);
    target.codeHeadIv = Utils.findRequiredViewAsType(source, R.id.code_head_iv, "field 'codeHeadIv'", CircleImageView.class);
    // The left button has no field in the activity; only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.head_left_bt, "method 'onClick'");
    headLeftBtView = view;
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
    PromotionCodeActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleTv = null;
    target.headRightBt = null;
    target.codeNameTv = null;
    target.promotionCodeIv = null;
    target.codeHeadIv = null;

    headRightBtView.setOnClickListener(null);
    headRightBtView = null;
    headLeftBtView.setOnClickListener(null);
    headLeftBtView = null;
  }
}
