/*
 * Carries the old and the new gesture strings together.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class ModGesturePswRequest extends DtoSerializable {
    public String gestureOld;
    public String gestureNew;

}
