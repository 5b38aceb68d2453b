/*
 * Marker subtype that DtoSerializable.getReturnMsg maps to the data-format error message.
 */
package com.soltanix.youhuigo.base.dto;

/**
 * <br><b>类说明：</b>数据回调错误信息
 */
public class DtoResponseException extends DtoException {

    public DtoResponseException() {
    }

}
