/*
 * Holds one goods item's id, name, model, price and image URL lists. goodsPrice is a BigDecimal,
 * so it avoids the binary rounding of double.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

import java.math.BigDecimal;
import java.util.List;

public class GoodsDetailResponse extends DtoSerializable {

    public String abbrUrl;

    public List<String> details;

    public String goodsModel;

    public String goodsName;

    public BigDecimal goodsPrice;

    public int id;

    public List<String> previews;
}
