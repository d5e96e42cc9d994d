/*
 * Formats a millisecond timestamp as an eight-digit GMT+8 date. For example, 0 is 08:00 on 1 Jan
 * 1970 in that zone and yields '19700101'.
 */
package com.wellebex.winner.navigation;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 将时间戳转换为东八区yyyyMMdd格式的日期字符串
 */
public class DateFormatUtil {
    public static String formatDate(long time) {
        Date date = new Date(time);
        Calendar cal = Calendar.getInstance(TimeZone
                .getTimeZone("GMT+8"));
        cal.setTime(date);
        // Calendar.MONTH is zero-based, hence the +1; single digits get a leading 0.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return cal.get(Calendar.YEAR)
                + (month > 9 ? Integer.toString(month) : "0" + month)
                + (day > 9 ? Integer.toString(day) : "0" + day);
    }
}
