package com.dorvivex.myt.net.base;

/**
 * OnSuccessAndFaultListener请求回调接口
 */
public interface OnSuccessAndFaultListener {
    /**
     * 请求成功调用
     * @param o
     */
    void onSuccess(Object o);

    /**
     * 请求失败调用
     * @param error
     */
    void onFault(String error);
}
