package com.soltanix.youhuigo.base.dto;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * The reply envelope {returnCode, returnMsg, data}; "000" is success.
 */
public class DtoBean extends DtoSerializable {

    private String returnCode;
    private String returnMsg;
    private JsonElement data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public String getReturnMsg() {
        // The network and data exception types keep the messages DtoSerializable gives them.
        if (this instanceof DtoNetworkException || this instanceof DtoResponseException) {
            return super.getReturnMsg();
        }
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setData(Object data) {
        this.data = new Gson().toJsonTree(data);
    }

    /**
     * data read as the given type: a response object, a list or a String.
     */
    public <T> T getData(Class<T> clazz) {
        return data == null ? null : new Gson().fromJson(data, clazz);
    }
}
