/*
 * Marker subtype that DtoSerializable.getReturnMsg maps to the network-error message.
 */
package com.soltanix.youhuigo.base.dto;

public class DtoNetworkException extends DtoException {

    public DtoNetworkException() {
    }

}
