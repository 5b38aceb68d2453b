/*
 * Wraps one applyUnBindReason String as the only request parameter.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class UserUnbindMerRequestParams extends DtoSerializable {

    public String applyUnBindReason;
}
