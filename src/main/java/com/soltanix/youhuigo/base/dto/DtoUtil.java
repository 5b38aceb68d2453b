/*
 * Signs any object through Md5Signer.objectMd5Sign, always passing the same fixed key.
 */
package com.soltanix.youhuigo.base.dto;

import com.soltanix.youhuigo.network.md5.Md5Signer;

public class DtoUtil {

    public static String sign(Object object) {
        return Md5Signer.objectMd5Sign("key", object);
    }

}
