/*
 * Holds the full detail of one after-sale application as public fields. The fields are grouped by
 * prefix (apply, audit, check, get, receive, send, refund, review), and each group has its own
 * time, reason or image list. Amounts mix types: actualRefund and damageFee are double,
 * preRefundAmount is int, and damageFeeMax, damageFeeMin and returnAmount are Strings.
 * deductionObject and tobeSendConfig are nested entity objects.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.response.entity.TobeSendConfigEntity;
import com.soltanix.youhuigo.base.dto.response.entity.deductionObjectEntity;

import java.util.List;

public class AsDetailResponse extends DtoSerializable {
    public double actualRefund;
    public List<String> applyImageRsp;
    public String applyNo;
    public String applyReason;
    public String applyTime;
    public String applyType;
    public String asRefundType;
    public String asStatus;
    /**
     * auditComments is a String here but an int in AuditCommitRequestParams, so values need
     * converting between the two.
     */
    public String auditComments;
    public String auditReason;
    public String auditTime;
    public String auditXiaoer;
    public String billNo;
    public String checkComments;
    public String checkReason;
    public String checkTime;
    public double damageFee;
    public String damageFeeMax;
    public String damageFeeMin;
    /**
     * The type name starts with a lowercase letter, and every reference must keep that exact
     * spelling.
     */
    public deductionObjectEntity deductionObject;
    public List<String> getImagesRsp;
    public String getName;
    public String getReason;
    public String getTime;
    public String kkStatus;
    public String merName;
    public String orderNo;
    public int preRefundAmount;
    public List<String> receiveImagesRsp;
    public String receiveName;
    public String receiveReason;
    public String receiveTime;
    public String refundMethod;
    public String refundStatus;
    public String refundTime;
    public String returnAmount;
    public String returnConfirm;
    public String returnConfirmTime;
    public String returnType;
    public List<String> reviewImagesRsp;
    public String sendAddress;
    public List<String> sendImagesRsp;
    public String sendMobile;
    public String sendNo;
    public String sendPerson;
    public String sendPostCode;
    public String sendTime;
    public String sendUploadTime;
    public TobeSendConfigEntity tobeSendConfig;
    /**
     * This is a primitive int, so it reads 0 when it was never assigned, never null.
     */
    public int xiaoerAsPerms;


}
