/*
 * Callback pair for receiving either a result object or an error message.
 */
package com.dorvivex.myt.base;

public interface BaseIView {
    void onSuccess(Object o);

    void onFault(String errorMsg);
}
