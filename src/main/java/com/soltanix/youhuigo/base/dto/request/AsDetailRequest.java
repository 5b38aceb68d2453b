/*
 * Identifies one after-sale item by applyNo, orderNo and a primitive itemId.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AsDetailRequest extends DtoSerializable {
    public String applyNo;
    public String orderNo;
    public int    itemId;

}
