/*
 * Identifies a single order by its orderNo string.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderIdRequest extends DtoSerializable {
    public String orderNo;
}
