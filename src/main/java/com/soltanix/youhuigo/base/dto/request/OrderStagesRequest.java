/*
 * Identifies an order by userId and orderNo strings.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class OrderStagesRequest extends DtoSerializable {
    public String userId;
    public String orderNo;

}
