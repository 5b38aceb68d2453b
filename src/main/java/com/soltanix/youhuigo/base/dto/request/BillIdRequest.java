/*
 * Identifies a single bill by its billNo string.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class BillIdRequest extends DtoSerializable {
    public String billNo;
}
