/*
 * Delegates MD5 hashing of the bytes to Apache Commons Codec, returning hex.
 */
package com.soltanix.youhuigo.network.md5.binary;

public class DigestUtils {

    /**
     * 32位小写MD5十六进制串
     */
    public static String md5Hex(byte[] data) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(data);
    }
}
