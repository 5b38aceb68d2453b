package com.soltanix.youhuigo.base.dto.response.entity;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

import java.math.BigDecimal;

public class GoodsListEntity extends DtoSerializable {
    public int id;// (integer): 商品ID ,
    public String goodsName;// (string): 商品名称 ,
    public String goodsModel;// (string): 商品型号 ,
    /**
     * BigDecimal keeps the unit price exact. Compare prices with compareTo, because equals also
     * compares scale (1.0 is not equal to 1.00).
     */
    public BigDecimal goodsPrice;// (number): 商品单价 ,
    public int sort;// (integer): 排序字段 ,
    public String abbrUrl;// (string): 商品缩略图地址

}
