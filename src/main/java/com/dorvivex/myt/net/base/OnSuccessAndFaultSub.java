package com.dorvivex.myt.net.base;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * OnSuccessAndFaultSub: splits a BaseResponse between the listener's onSuccess (code "1": the data,
 * or the message where there is no data) and onFault (the text of the error code, or of a
 * network error).
 */
public class OnSuccessAndFaultSub<T> implements Observer<BaseResponse<T>> {
    private OnSuccessAndFaultListener mOnSuccessAndFaultListener;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
    }

    public void onStart() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            if (response.data == null || TextUtils.isEmpty(response.data.toString())) {
                mOnSuccessAndFaultListener.onSuccess(response.msg);
            } else {
                mOnSuccessAndFaultListener.onSuccess(response.data);
            }
        } else {
            mOnSuccessAndFaultListener.onFault(HttpErrorCode.getCode2String(response.code));
        }
    }

    @Override
    public void onError(Throwable e) {
        mOnSuccessAndFaultListener.onFault("网络连接失败,请稍后再试");
    }

    @Override
    public void onComplete() {
    }
}
