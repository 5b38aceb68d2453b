/*
 * Holds five String fields of a queried authentication record, including onTheJob, which is text
 * rather than a boolean.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class AuthQueryResponse extends DtoSerializable {

    public String authMobile;

    public String authTime;

    public String companyName;

    public String onTheJob;

    public String realName;
}
