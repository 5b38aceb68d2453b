/*
 * Checks an ID number in three steps and returns the message of the first step that fails.
 */
package com.soltanix.youhuigo.uitils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18位居民身份证号校验：格式、出生日期、校验码
 */
public class IdentityCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * @return 校验通过返回""，否则返回错误信息
     */
    public static String validate(String idCard) throws ParseException {
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            return "身份证号码应为18位数字（最后一位可为X）";
        }
        String birthday = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates that do not exist, such as 19990230.
        format.setLenient(false);
        // 日期无效时返回错误信息而不抛出
        Date date = format.parse(birthday, new ParsePosition(0));
        // Comparing the eight-digit strings orders them by date, so anything before 19000101
        // fails.
        if (date == null || date.after(new Date()) || birthday.compareTo("19000101") < 0) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum modulo 11 picks the
        // check character. For example, a sum of 13 gives 13 % 11 = 2 and so 'X'; a lowercase x
        // also matches.
        if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) {
            return "身份证校验码错误";
        }
        return "";
    }
}
