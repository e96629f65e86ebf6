/*
 * Alert dialog shown during requests; the single-context constructor applies a custom theme and
 * blocks cancelling, and show() swaps in a layout over a transparent window background.
 */
package com.dorvivex.myt.net.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorvivex.myt.R;

/**
 * OnSuccessAndFaultSub请求时 加载显示
 */
public class WaitProgressDialog extends AlertDialog {

    public WaitProgressDialog(Context context) {
        super(context, R.style.WaitProgressDialog_Theme);
        setCancelable(false);
    }

    public WaitProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public WaitProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The subscriber argument is not used; this acts exactly like the single-context constructor.
     */
    public WaitProgressDialog(Context context, OnSuccessAndFaultSub onSuccessAndFaultSub) {
        this(context);

    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() so this layout replaces the content the dialog builds when first
        // shown.
        setContentView(R.layout.trans_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }


}
