/*
 * Holds applyNo, getReason text and three String slots, key1 to key3. None of them is checked
 * here.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class PickRequestParams extends DtoSerializable {

    public String applyNo;

    public String getReason;

    public String key1;

    public String key2;

    public String key3;
}
