/*
 * Fieldless request object for calls that carry no parameters.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class NoDataRequest  extends DtoSerializable {
}
