/*
 * Holds a page of income entries with count, pageNum, pageSize and a BigDecimal total. Unlike the
 * other list responses, the rows sit in list, not data.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.response.entity.XiaoerIncomeListEntity;

import java.math.BigDecimal;
import java.util.List;

public class XiaoerIncomeListResponse extends DtoSerializable {

    public int count;
    public int pageNum;
    public int pageSize;
    public BigDecimal total;

    public List<XiaoerIncomeListEntity> list;
}
