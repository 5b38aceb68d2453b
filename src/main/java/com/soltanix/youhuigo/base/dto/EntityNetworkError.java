/*
 * Serializable holder of an error body; status is a boxed Integer, so it may be null.
 */
package com.soltanix.youhuigo.base.dto;

import java.io.Serializable;

/**
 * 网络请求错误格式
 */
public class EntityNetworkError implements Serializable {

    public String timestamp;
    public Integer status;
    public String error;
    public String path;

}
