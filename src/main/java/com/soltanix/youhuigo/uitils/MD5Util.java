/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string for null
 * or empty input.
 */
package com.soltanix.youhuigo.uitils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String md5(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        StringBuffer result = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] b = messageDigest.digest(source.getBytes());
            for (byte b1 : b) {
                // Masking gives 0–255, so the byte -1 becomes "ff", and a single digit such as "a"
                // is padded to "0a".
                int item = 0xff & b1;
                String itemHex = Integer.toHexString(item);
                if (itemHex.length() == 1)
                    result.append("0");
                result.append(itemHex);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
