/*
 * Date and time helpers: current calendar fields as a map, fixed-layout strings built from those
 * fields, inserting a separator into compact date strings, and converting between millisecond
 * timestamps and formatted text. getCalendar(String) reads its numbers from the map built by
 * getCalendar(), so month there is already 1-based. The DATE_FORMATER_ constants are matched only
 * by string equality and are never passed to SimpleDateFormat.
 */
package com.soltanix.youhuigo.uitils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateUtils {

    public static final String DATE_FORMATER_YYYYMMDD = "YYYYmmDD";
    public static final String DATE_FORMATER_YYYYMMDD_LINE = "YYYY-mm-DD";
    public static final String DATE_FORMATER_HHMMSS = "hhMMss";
    public static final String DATE_FORMATER_HHMMSS_COLON = "hh:MM:ss";
    /**
     * Unlike the other constants, this one is a real SimpleDateFormat pattern, the same layout
     * getStringToDate parses.
     */
    public static final String DATE_FORMATER_SERVER = "yyyy-MM-dd HH:mm:ss";
    /**
     * 获取当前的日历时间，返回一个MAP，map定义一下：
     * <p/>
     * map.put("year",year);
     * map.put("month",month);
     * map.put("day",day);
     * map.put("hour",hour);
     * map.put("minute",minute);
     * map.put("second",second);
     *
     * @return Map
     */
    public static Map<String, Integer> getCalendar() {
        Map<String, Integer> map = null;
        Calendar calendar = Calendar.getInstance(); // 得到日历
        int year = calendar.get(Calendar.YEAR); // 获取年
        int month = calendar.get(Calendar.MONTH);// 获取月份
        int day = calendar.get(Calendar.DATE);// 获取日
        int hour = calendar.get(Calendar.HOUR_OF_DAY);// 小时
        int minute = calendar.get(Calendar.MINUTE);// 分
        int second = calendar.get(Calendar.SECOND);// 秒
        map = new HashMap<String, Integer>();
        map.put("year", year);
        // Calendar.MONTH counts from 0, so one is added to store months as 1 to 12.
        map.put("month", month+1);
        map.put("day", day);
        map.put("hour", hour);
        map.put("minute", minute);
        map.put("second", second);
        return map;
    }

    /**
     * 根据指定的格式字符串返回格式化后的日期字符串
     * 格式：YYYYmmDD,   输出  年月日，如 20160118
     * 格式：YYYY-mm-DD, 输出  年-月-日，如 2016-01-18
     * 格式：hhMMss,     输出  时分秒
     * 格式：hh:MM:ss,   输出  时:分:秒
     *
     * @param pattern 格式字符串
     * @return 对应的时间字符串
     */
    public static String getCalendar(String pattern) {
        if (pattern == null)
            return null;
        Map<String, Integer> calendar = getCalendar();
        if (pattern.equals(DATE_FORMATER_YYYYMMDD)) {
            // The year is written without padding while month and day are zero-padded to two
            // digits; a pattern that matches none of the four constants returns null.
            return String.format("%d%02d%02d", calendar.get("year"), calendar.get("month"), calendar.get("day"));
        } else if (pattern.equals(DATE_FORMATER_YYYYMMDD_LINE)) {
            return String.format("%d-%02d-%02d", calendar.get("year"), calendar.get("month"), calendar.get("day"));
        } else if (pattern.equals(DATE_FORMATER_HHMMSS)) {
            return String.format("%02d%02d%02d", calendar.get("hour"), calendar.get("minute"), calendar.get("second"));
        } else if (pattern.equals(DATE_FORMATER_HHMMSS_COLON)) {
            return String.format("%02d:%02d:%02d", calendar.get("hour"), calendar.get("minute"), calendar.get("second"));
        }
        return null;
    }


    /**
     * 将原始的文字格式化
     *
     * @param sourceDateString 需要转换的日期
     * @param delim            替换的分割字符串
     * @return 分割后的字符串
     */
    public static String getDate(String sourceDateString, String delim) {
        if (sourceDateString == null) {
            return "";
        }
        // Only lengths 8 (yyyyMMdd) and 14 (yyyyMMddHHmmss) are split; any time part of a
        // 14-character string is dropped, and other lengths come back unchanged.
        if (sourceDateString.length() == 8 || sourceDateString.length() == 14) {
            // yyyyMMdd 或 yyyyMMddHHmmSS
            String strData;
            // The separator goes between year, month and day, so "/" turns yyyyMMdd into
            // yyyy/MM/dd.
            strData = sourceDateString.substring(0, 4) + delim +
                    sourceDateString.substring(4, 6) + delim +
                    sourceDateString.substring(6, 8);
            return strData;
        }
        return sourceDateString;
    }


    private static void main(String args[]) {
        getCalendar(DATE_FORMATER_YYYYMMDD);
        getCalendar(DATE_FORMATER_YYYYMMDD_LINE);
        getCalendar(DATE_FORMATER_HHMMSS);
        getCalendar(DATE_FORMATER_HHMMSS_COLON);
        getCalendar(null);
    }
    /**
     * 返回一个字符串抓换后的时间 2017-11-17 17:28:35
     * 转换成: 201711171728
     */
    public static String getDateToString(long date) {
        Date d = new Date(date);
        // Uses the default time zone and minute precision, so the seconds and milliseconds of the
        // timestamp are dropped.
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmm");
        return sf.format(d);
    }
    /**
     * 返回一个字符串的时间 2017-11-17 17:28:35
     * 转换成 long类型的
     *
     * @param time
     * @return 毫秒时间戳
     */
    public static long getStringToDate(String time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // If parsing fails the exception is only printed and the current time is returned instead.
        Date d = new Date();
        try {
            d = sf.parse(time);
        } catch (ParseException e) {
           e.printStackTrace();
        }
        long l = d.getTime();
        return l;
    }
}
