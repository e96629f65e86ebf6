/*
 * Generic JSON response wrapper with code, msg and a typed data payload; success means code equals
 * "1".
 */
package com.dorvivex.myt.net.base;

import java.io.Serializable;

/**
 * BaseResponse基类json响应字段封装
 */
public class BaseResponse<T> implements Serializable {
    public String code;
    public String msg;
    public T data;
    public boolean isSuccess() {
        return "1".equals(code);
    }
}
