package com.soltanix.youhuigo.network.md5;

import com.soltanix.youhuigo.network.md5.binary.DigestUtils;

import java.io.UnsupportedEncodingException;

/**
 * MD5签名流程
 *
 */
public class Md5Util {

	/**
	 * 签名字符串
	 * @param text 需要签名的字符串
	 * @param key 密钥
	 * @param input_charset 编码格式
	 * @return 签名结果
	 */
	public static String sign(String text, String key, String input_charset) {
        text = text + key;
		return DigestUtils.md5Hex(getContentBytes(text, input_charset));
	}
    /**
     * 验签
     * @param text 需要签名的字符串
     * @param sign 签名结果
     * @param key  密钥
     * @param input_charset 编码格式
     * @return 验签结果
     */
    public static boolean verify(String text, String sign, String key, String input_charset) {
        text = text + key;
        if (DigestUtils.md5Hex(getContentBytes(text, input_charset)).equals(sign)) {
            return true;
        }else {
            return false;
        }
    }

	private static byte[] getContentBytes(String content, String charset) {
		if (charset == null || "".equals(charset)) {
			return content.getBytes();
		}
		try {
			return content.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:" + charset);
		}
	}

}
