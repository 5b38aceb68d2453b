/*
 * Turns a gesture into a fixed-length SHA-1 digest of its cell indices, taken in entry order.
 */
package com.soltanix.youhuigo.ui.act.gesture.util;

import com.soltanix.youhuigo.ui.act.gesture.widget.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class LockPatternUtil {

    /**
     * 手势的本地散列：依次取各点序号（0-8）组成字节数组，再做SHA-1
     */
    public static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        // Order matters: cells 0,4,8 give bytes {0,4,8}, while 8,4,0 gives a different digest; an
        // empty list hashes an empty array.
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            bytes[i] = (byte) pattern.get(i).getIndex();
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
