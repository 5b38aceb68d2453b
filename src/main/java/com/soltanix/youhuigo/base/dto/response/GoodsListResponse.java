/*
 * Holds an int count and a list of GoodsListEntity rows, each set independently of the other.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.response.entity.GoodsListEntity;

import java.util.List;

public class GoodsListResponse extends DtoSerializable {

    public int count;

    public List<GoodsListEntity> data;
}
