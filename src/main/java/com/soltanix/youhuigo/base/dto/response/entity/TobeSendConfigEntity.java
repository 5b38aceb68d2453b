package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

/**
 * All four fields may be null, because each is optional in the response.
 */
public class TobeSendConfigEntity extends DtoSerializable {

    public String tobeSendRecPerson;// (string, optional): 待寄收件人 ,
    public String tobeSendRecMobile;// (string, optional): 待寄收件人手机 ,
    public String tobeSendRecAddr;// (string, optional): 待寄地址 ,
    public String tobeSendRecPostCode;// (string, optional): 待寄邮编
}
