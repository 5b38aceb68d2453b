/*
 * Serializable base for request and result objects, letting callers read a message or a typed
 * payload without knowing the concrete subtype.
 */
package com.soltanix.youhuigo.base.dto;

import java.io.Serializable;

public class DtoSerializable  implements Serializable {

    public String getReturnMsg() {
        // The two exception types extend DtoException, which is itself a DtoBean, so they must be
        // tested first or the DtoBean branch would catch them.
        if (this instanceof DtoNetworkException) {
            // 网络错误
            return DtoCallback.ERR_MSG_NETWORK;

        } else if (this instanceof DtoResponseException) {
            // 返回数据格式错误
            return DtoCallback.ERR_MSG_DATA;

        } else if (this instanceof DtoBean) {
            // 返回数据格式正确
            return ((DtoBean) this).getReturnMsg();

        } else {
            // Any other subtype, such as a plain request object, falls back to the network-error
            // text.
            return DtoCallback.ERR_MSG_NETWORK;
        }
    }

    /**
     * Returns null for anything that is not a DtoBean, such as a request object.
     */
    public <T> T getSuccessData(Class<T> clazz) {
        if (this instanceof DtoBean) {
            return ((DtoBean) this).getData(clazz);
        }
        return null;
    }



}
