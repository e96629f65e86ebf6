package com.dorvivex.myt.net.base;

/**
 * ProgressCancelListener加载对话框取消时的回调
 */
public interface ProgressCancelListener {

    /**
     * 取消进度框时调用
     */
    void onCancelProgress();

}
