/*
 * Contract for request results: onResponse receives a success flag and a DtoSerializable payload,
 * while the constants supply success markers and error texts.
 */
package com.soltanix.youhuigo.base.dto;

/**
 * <br><b>类说明：</b>请求回调接口
 */
public interface DtoCallback {

    String STATUS_SUCCESS               = "1";
    String CODE_SUCCESS                 = "000";
    String ERR_MSG_NETWORK              = "网络异常";
    String ERR_MSG_DATA                 = "数据格式异常";


    // 返回，参数1：是否成功，参数2：返回的数据
    void onResponse(boolean isSuccess, DtoSerializable dto);

}
