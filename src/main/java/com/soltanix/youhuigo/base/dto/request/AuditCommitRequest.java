/*
 * Submits an audit result: a numeric auditComments code plus free-text reason.
 */
package com.soltanix.youhuigo.base.dto.request;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AuditCommitRequest extends DtoSerializable {
    public String applyNo;
    public int auditComments;
    public String auditReason;

}
