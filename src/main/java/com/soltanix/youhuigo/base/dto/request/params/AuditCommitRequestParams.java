/*
 * Holds applyNo, auditReason text and auditComments, which is an int here and stays 0 unless set.
 */
package com.soltanix.youhuigo.base.dto.request.params;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AuditCommitRequestParams extends DtoSerializable {

    public String applyNo;

    public int auditComments;

    public String auditReason;
}
