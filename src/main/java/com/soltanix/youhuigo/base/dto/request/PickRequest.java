/*
 * Carries applyNo, a reason string and three string slots named key1 to key3.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class PickRequest extends DtoSerializable {
    public String applyNo;
    public String getReason;
    public String key1;
    public String key2;
    public String key3;
}
