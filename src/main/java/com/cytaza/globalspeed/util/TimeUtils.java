/*
 * Date helpers that check whether two timestamps fall on the same calendar day and count days
 * between parsed date strings, or between one date and now. The counts are not computed alike:
 * daysBetweenDateAndNow truncates the raw millisecond gap, while daysBetween and daysFromNow both
 * go through getDaysDifference, which moves each date to local midnight and rounds. Parse failures
 * are printed and turn into false or 0 instead of being thrown.
 */
package com.cytaza.globalspeed.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils {


    /**
     * Both arguments are epoch milliseconds written as decimal strings. The two are compared by
     * era, year and day of year in the default time zone.
     */
    public static boolean isSameData(String lgoinExpireTime, String startTimeString) {

        try {
            Calendar calStart = Calendar.getInstance();
            Calendar caltoday = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");//注意：月份是MM。HH=24h；hh=12H；
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");//注意：月份是MM。HH=24h；hh=12H；
            // A non-numeric string makes new Long throw NumberFormatException, and the catch-all
            // below turns that into false.
            Long startTime = new Long(lgoinExpireTime);
            Long endTime = new Long(startTimeString);
            // Formatting and then parsing with the same pattern only drops the milliseconds, so
            // the calendar day does not change.
            String today = sdf.format(startTime);
            String enddate = sdf1.format(endTime);
            Date startDate = sdf.parse(today);
            Date today_Date = sdf1.parse(enddate);
            calStart.setTime(startDate);
            caltoday.setTime(today_Date);
            if (isSameDay(calStart, caltoday)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断是否为同一天
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // A null on either side counts as not the same day.
        if (cal1 != null && cal2 != null) {
            // YEAR and ERA are compared along with DAY_OF_YEAR, so 5 January in two different
            // years does not match.
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                    cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        }
        return false;
    }


    /**
     * date 字符串转日期型，和当前日期相差 日期数
     *
     * @param s        日期字符串
     * @param fmtAlone 字符串的格式  如 ： yyyy-MM-dd
     * @return 日期相差数，解析失败时为 0
     */
    public static long daysBetweenDateAndNow(final String s, final String fmtAlone) {
        long daysbetween = 0;
        SimpleDateFormat fmt = new SimpleDateFormat(fmtAlone, Locale.getDefault());
        try {
            Date d = fmt.parse(s);
            Date now = new Date();
            if (d != null) {
                // The absolute millisecond gap is divided by one day and truncated, so time of day
                // matters: a date 36 hours ahead or behind gives 1. Past and future dates both
                // give a positive count.
                daysbetween = Math.abs(d.getTime() - now.getTime()) / (24 * 60 * 60 * 1000);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return daysbetween;
    }


    /**
     * date 字符串转日期型 两个日期相差多少日期
     *
     * @param date2    日期字符串
     * @param date1    日期字符串
     * @param fmtAlone 字符串的格式  如 ： yyyy-MM-dd
     * @return 日期相差数，解析失败时为 0
     */
    public static long daysBetween(String date1, String date2, String fmtAlone) {
        long days;
        // 格式化字符串为日期对象
        SimpleDateFormat sdf = new SimpleDateFormat(fmtAlone, Locale.getDefault());
        try {
            // 解析日期
            Date parsedDate1 = sdf.parse(date1);
            // If either string fails to parse, the catch returns 0, the same value two equal dates
            // would give.
            Date parsedDate2 = sdf.parse(date2);

            // 计算差值

            days = getDaysDifference(parsedDate1, parsedDate2);
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;  // 在出现解析错误时返回0
        }
    }


    /**
     * date 字符串转日期型，和当前日期相差 日期数
     *
     * @param endDate  结束日期
     * @param fmtAlone 字符串的格式  如 ： yyyy-MM-dd
     * @return 日期差，解析失败时为 0
     */
    public static long daysFromNow(String endDate, String fmtAlone) {
        long days;
        // 格式化字符串为日期对象
        SimpleDateFormat sdf = new SimpleDateFormat(fmtAlone, Locale.getDefault());
        try {
            // 解析日期
            Date parsedEndDate = sdf.parse(endDate);
            // getDaysDifference trims this moment to midnight, so the result is a whole number of
            // calendar days whatever the hour. End dates in the past and in the future both give a
            // non-negative count.
            Date currentDate = new Date();// 当前日期

            // 计算差值

            days = getDaysDifference(parsedEndDate, currentDate);
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
            // 在出现解析错误时返回0
            return 0L;
        }
    }

    /**
     * 计算两个Date对象之间的日期差（天数），忽略时间部分
     *
     * @param date1 日期1
     * @param date2 日期2
     * @return 天数差
     */
    private static long getDaysDifference(Date date1, Date date2) {
        // One Calendar in the default zone serves both dates: each setTime replaces the time, and
        // the four set calls zero the time of day.
        Calendar calendar = Calendar.getInstance();

        // 获取date1的零时刻
        calendar.setTime(date1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time1 = calendar.getTimeInMillis();

        // 重置Calendar实例，获取date2的零时刻
        calendar.setTime(date2);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: 10 March 23:00 and 12 March 01:00 both become midnights 48 hours apart, which
        // gives 2 even though only 26 hours separate them.
        long time2 = calendar.getTimeInMillis();

        // 计算时间差值并转换为天数
        long diffInMillisec = Math.abs(time2 - time1); // 获取毫秒差的绝对值
        // Rounded, since a daylight-saving change makes a calendar day 23 or 25 hours long.
        return Math.round(diffInMillisec / (double) TimeUnit.DAYS.toMillis(1));
    }

}
