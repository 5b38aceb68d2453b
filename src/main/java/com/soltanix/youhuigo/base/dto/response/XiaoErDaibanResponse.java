/*
 * Holds two int counts, genJinCount and shenHeCount, each of which reads 0 when unset.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class XiaoErDaibanResponse extends DtoSerializable {

    public int genJinCount;

    public int shenHeCount;
}
