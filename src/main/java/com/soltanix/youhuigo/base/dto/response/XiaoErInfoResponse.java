/*
 * Holds four Strings: qrCodeUrl, recommender, userName and userRole. userRole has no enumerated
 * type, so any text is accepted.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class XiaoErInfoResponse extends DtoSerializable {

    public String qrCodeUrl;

    public String recommender;

    public String userName;

    public String userRole;
}
