/*
 * Holds applyNo and orderNo as Strings and itemId as an int that defaults to 0.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AsDetailRequestParams extends DtoSerializable {

    public String applyNo;

    public int itemId;

    public String orderNo;
}
