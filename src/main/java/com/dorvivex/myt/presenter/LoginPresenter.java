/*
 * Validates login and registration input from text layouts, then hands it to LoginModel calls
 * wrapped in an OnSuccessAndFaultSub whose listener forwards results to the attached view. Each
 * entry point first records an analytics event, then rejects input when a layout shows an error or
 * a required value is empty, reporting a fixed message through onFault without any request.
 * Successful login, wxLogin and bindLogin results of type Parents also become Constants.user and
 * are saved. Callbacks check getView() for null because the view may be gone when the async result
 * arrives.
 */
package com.dorvivex.myt.presenter;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.dorvivex.myt.app.App;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.base.BasePresenter;
import com.dorvivex.myt.bean.Parents;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.model.LoginModel;
import com.dorvivex.myt.net.base.OnSuccessAndFaultListener;
import com.dorvivex.myt.net.base.OnSuccessAndFaultSub;
import com.dorvivex.myt.txycos.TXCOSUtils;
import com.dorvivex.myt.util.SharedPreUtil;

/**
 * 账户登录时处理处理器类
 */
public class LoginPresenter extends BasePresenter<BaseIView> {

    /**
     * Mobile login: the layouts' error state is checked before their text, so an error still shown
     * on either layout blocks the request even if both fields are filled.
     */
    public void login(TextInputLayout nameTv, TextInputLayout codeTv) {

        MobclickAgent.onEvent(App.getContext(), "tc_code_login");

        if (nameTv.isErrorEnabled() || codeTv.isErrorEnabled()) {
            if (getView() != null) {
                getView().onFault("请输入正确的信息");
            }
        } else {
            String name = nameTv.getEditText().getText().toString();
            String code = codeTv.getEditText().getText().toString();

            // Example: a filled name with an empty code lands here and gets the same message as
            // the layout-error case, so the view cannot tell which check failed.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
                if (getView() != null) {
                    getView().onFault("请输入正确的信息");
                }
            } else {
                // The listener is wrapped in a subscriber and passed to LoginModel with name and
                // code; the result comes back later through onSuccess or onFault.
                LoginModel.login(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The view is notified before Constants.user is updated, so code run from
                        // the view's onSuccess still sees the previous user.
                        if (getView() != null) {
                            getView().onSuccess(o);
                        }
                        // Only a Parents result is stored; any other success value reaches the
                        // view but leaves the saved user unchanged.
                        if (o instanceof Parents) {
                            Constants.user = (Parents) o;
                            SharedPreUtil.saveUser(Constants.user);
                        }
                    }

                    @Override
                    public void onFault(String error) {
                        if (getView() != null) {
                            getView().onFault(error);
                        }
                    }
                }), name, code);
            }
        }
    }

    /**
     * Requests a code for the given mobile with no local check of the number; an empty or
     * malformed value goes to LoginModel as is, and any rejection arrives through onFault.
     */
    public void sendCode(String mobile) {
        MobclickAgent.onEvent(App.getContext(), "tc_send_code");
        LoginModel.sendCode(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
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
        }), mobile);
    }

    /**
     * Uploads the image at imgPath through the app-wide TxcosUtils instance instead of LoginModel.
     */
    public void pushImg(String imgPath) {
        App.getContext().TxcosUtils.uploadCover(imgPath, new TXCOSUtils.OnUploadListener() {
            @Override
            public void onUploadResult(int code, String url) {
                // With no view attached the upload result is dropped.
                if (getView() == null) {
                    return;
                }
                // Result code 0 passes the returned url to the view; every other code is reported
                // with one fixed message, so the actual code is not shown.
                if (code == 0) {
                    getView().onSuccess(url);
                } else {
                    getView().onFault("上传图片失败");
                }
            }
        });
    }

    /**
     * Store registration; it records the same analytics event id as registSalesman and
     * UserPresenter.setTradingPwd.
     */
    public void registStore(TextInputLayout shopName, TextInputLayout name, TextInputLayout phone, TextInputLayout code, String address, String shop_img, String lat, String lng) {
        MobclickAgent.onEvent(App.getContext(), "tc_set_pwd");

        if (shopName.isErrorEnabled() || name.isErrorEnabled() || code.isErrorEnabled() || phone.isErrorEnabled()) {
            if (getView() != null) {
                getView().onFault("请输入正确的信息");
            }
        } else {
            String shopNameStr = shopName.getEditText().getText().toString();
            String nameStr = name.getEditText().getText().toString();
            String phoneName = phone.getEditText().getText().toString();
            String codeStr = code.getEditText().getText().toString();

            // All eight values must be non-empty; lat and lng are only checked for emptiness, not
            // parsed, so any text passes. Missing input gets a different message than the
            // layout-error case.
            if (TextUtils.isEmpty(shopNameStr) || TextUtils.isEmpty(phoneName) || TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(codeStr) || TextUtils.isEmpty(address) || TextUtils.isEmpty(shop_img) || TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                if (getView() != null) {
                    getView().onFault("请输入完整的信息");
                }
            } else {
                // All arguments are strings, so their order here (shop name, name, phone, code,
                // address, image, lat, lng) must match what LoginModel.registStore expects.
                LoginModel.registStore(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(Object t) {
                        if (getView() != null) {
                            getView().onSuccess(t);
                        }
                    }

                    @Override
                    public void onFault(String error) {
                        if (getView() != null) {
                            getView().onFault(error);
                        }
                    }
                }), shopNameStr, nameStr, phoneName, codeStr, address, shop_img, lat, lng);
            }
        }
    }

    /**
     * Salesman registration runs the same checks as registStore but without shop name, image or
     * coordinates; address is checked only for emptiness.
     */
    public void registSalesman(TextInputLayout name, TextInputLayout phone, TextInputLayout code, String address) {
        MobclickAgent.onEvent(App.getContext(), "tc_set_pwd");

        if (name.isErrorEnabled() || code.isErrorEnabled() || phone.isErrorEnabled()) {
            if (getView() != null) {
                getView().onFault("请输入正确的信息");
            }
        } else {
            String nameStr = name.getEditText().getText().toString();
            String phoneName = phone.getEditText().getText().toString();
            String codeStr = code.getEditText().getText().toString();

            if (TextUtils.isEmpty(phoneName) || TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(codeStr) || TextUtils.isEmpty(address)) {
                if (getView() != null) {
                    getView().onFault("请输入完整的信息");
                }
            } else {
                // Success is only forwarded; unlike login, no user is stored here.
                LoginModel.registSalesman(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(Object t) {
                        if (getView() != null) {
                            getView().onSuccess(t);
                        }
                    }

                    @Override
                    public void onFault(String error) {
                        if (getView() != null) {
                            getView().onFault(error);
                        }
                    }
                }), nameStr, phoneName, codeStr, address);
            }
        }
    }

    /**
     * Nothing in this method sets Constants.WX_OPENID, so it must hold a value before the call.
     */
    public void wxLogin() {
        MobclickAgent.onEvent(App.getContext(), "tc_wx_login");
        // An empty or null id fails locally with a fixed message and sends no request.
        if (TextUtils.isEmpty(Constants.WX_OPENID)) {
            if (getView() != null) {
                getView().onFault("微信登录失败");
            }
        } else {
            LoginModel.wxlogin(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(Object o) {
                    if (getView() != null) {
                        getView().onSuccess(o);
                    }
                    // Same handling as login: the view is notified first, then a Parents result
                    // becomes the saved current user.
                    if (o instanceof Parents) {
                        Constants.user = (Parents) o;
                        SharedPreUtil.saveUser(Constants.user);
                    }
                }

                @Override
                public void onFault(String error) {
                    if (getView() != null) {
                        getView().onFault(error);
                    }
                }
            }));
        }
    }

    /**
     * Same checks and user storage as login; only the analytics event and the LoginModel call
     * differ.
     */
    public void bindLogin(TextInputLayout nameTv, TextInputLayout codeTv) {

        MobclickAgent.onEvent(App.getContext(), "tc_wx_bind");

        if (nameTv.isErrorEnabled() || codeTv.isErrorEnabled()) {
            if (getView() != null) {
                getView().onFault("请输入正确的信息");
            }
        } else {
            String name = nameTv.getEditText().getText().toString();
            String code = codeTv.getEditText().getText().toString();

            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
                if (getView() != null) {
                    getView().onFault("请输入正确的信息");
                }
            } else {
                LoginModel.bindLogin(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(Object o) {
                        if (getView() != null) {
                            getView().onSuccess(o);
                        }
                        if (o instanceof Parents) {
                            Constants.user = (Parents) o;
                            SharedPreUtil.saveUser(Constants.user);
                        }
                    }

                    @Override
                    public void onFault(String error) {
                        if (getView() != null) {
                            getView().onFault(error);
                        }
                    }
                }), name, code);
            }
        }
    }

}
