package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class XiaoerIncomeListEntity extends DtoSerializable {

    public int id;// (integer, optional): 订单流水ID ,
    public String itemType;// (string, optional): 流水项类型 ,
    /**
     * itemAmount is a String and must be parsed before totalling. The int fields read as 0 when
     * unset.
     */
    public String itemAmount;// (string, optional): 金额 ,
    public String createTime;// (string, optional): 生成时间 ,
    public int accountType;// (integer, optional): 账户类型 ,
    public String accountTypeName;// (string, optional): 账户类型名 ,
}
