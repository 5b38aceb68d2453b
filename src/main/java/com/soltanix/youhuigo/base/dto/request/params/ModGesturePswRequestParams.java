/*
 * Carries the old and new gesture Strings together in one request object.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class ModGesturePswRequestParams extends DtoSerializable {

    public String gestureNew;

    public String gestureOld;
}
