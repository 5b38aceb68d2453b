/*
 * Pairs a status String with a statusDesc String.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class StatusResponse extends DtoSerializable {

    public String status;

    public String statusDesc;
}
