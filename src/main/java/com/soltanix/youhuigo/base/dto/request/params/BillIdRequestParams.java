/*
 * Wraps a single bill number String as a request parameter object.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class BillIdRequestParams extends DtoSerializable {

    public String billNo;
}
