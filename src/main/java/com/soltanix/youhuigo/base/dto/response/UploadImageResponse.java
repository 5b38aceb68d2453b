/*
 * Holds the key and url Strings of an uploaded image.
 */
package com.soltanix.youhuigo.base.dto.response;

import com.soltanix.youhuigo.base.dto.DtoSerializable;

public class UploadImageResponse extends DtoSerializable {

    public String key;
    public String url;
}
