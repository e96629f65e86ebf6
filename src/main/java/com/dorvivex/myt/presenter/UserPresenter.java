/*
 * Extends LoginPresenter, so it inherits every login and registration action, and adds a
 * password-setting request plus a timed run of a subscriber. setTradingPwd checks in the same
 * order as the inherited methods: layout errors, then empty text, then here a match between the
 * two password entries.
 */
package com.dorvivex.myt.presenter;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.dorvivex.myt.app.App;
import com.dorvivex.myt.model.UserModel;
import com.dorvivex.myt.net.base.OnSuccessAndFaultListener;
import com.dorvivex.myt.net.base.OnSuccessAndFaultSub;

public class UserPresenter extends LoginPresenter {
    /**
     * Drives an OnSuccessAndFaultSub without any request: onStart runs now on the calling thread
     * and onComplete about 3000 ms later on a new background thread, while the listener ignores
     * both outcomes.
     */
    public void clearData() {
        OnSuccessAndFaultSub<Object> onSuccessAndFaultSub = new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(Object t) {

            }

            @Override
            public void onFault(String error) {

            }
        });
        onSuccessAndFaultSub.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    // If the thread is interrupted during the sleep, the stack trace is printed
                    // and onComplete is never called.
                    onSuccessAndFaultSub.onComplete();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void setTradingPwd(TextInputLayout username, TextInputLayout code, TextInputLayout newPassword, TextInputLayout password) {
        MobclickAgent.onEvent(App.getContext(), "tc_set_pwd");

        if (username.isErrorEnabled() || code.isErrorEnabled() || newPassword.isErrorEnabled() || password.isErrorEnabled()) {
            if (getView() != null) {
                getView().onFault("请输入正确的信息");
            }
        } else {
            String mobile = username.getEditText().getText().toString();
            String codeStr = code.getEditText().getText().toString();
            String newPasswordStr = newPassword.getEditText().getText().toString();
            String passwordStr = password.getEditText().getText().toString();

            // Example: new "abc1" with confirmation "abc2" fails here with the same message as
            // empty fields; only matching entries go on to the request.
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(codeStr) || TextUtils.isEmpty(newPasswordStr) || TextUtils.isEmpty(passwordStr) || !newPasswordStr.equals(passwordStr)) {
                if (getView() != null) {
                    getView().onFault("请输入正确的信息");
                }
            } else {
                // The model receives mobile, code and the confirmed password; the result is just
                // forwarded to the view.
                UserModel.setTradingPwd(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(Object o) {
                        if (getView() != null) {
                            getView().onSuccess(o);
                        }
                    }

                    @Override
                    public void onFault(String error) {
                        if (getView() != null) {
                            getView().onFault(error);
                        }
                    }
                }), mobile, codeStr, passwordStr);
            }
        }
    }
}
