/*
 * Converts between Date, Calendar, Joda LocalDate, epoch-millisecond strings and formatted text,
 * using the SimpleDateFormat patterns declared here, and computes monthly billing end dates and
 * day differences. Every method is static, and each one that parses or formats builds its own
 * SimpleDateFormat per call, so no formatter is shared between threads. Failure handling differs
 * by method: some return a caller-given default, some return the input unchanged, and some return
 * null or 0 after printing the stack trace. All Calendar and SimpleDateFormat work uses the JVM
 * default time zone and locale.
 */
package com.telvonor.base.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;

public class DateTimeHelper {

    /**
     * Calendar.getInstance uses the default time zone, so the year is the one at that instant in
     * local time.
     */
    public static Integer getYear(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH counts from 0, so adding 1 gives January as 1 and December as 12.
     */
    public static Integer getMonth(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH)+1;
    }

    /**
     * Calendar.DATE is the day of the month, from 1 to 31.
     */
    public static Integer getDay(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DATE);
    }

    /**
     * In these patterns MM is month and mm is minute, and HH is the 24-hour clock; swapping MM and
     * mm would put the month where the minute belongs.
     */
    public static final String DATE_FORMAT_POINTYYYYMMDD = "yyyy.MM.dd";
    public static final String DATE_FORMAT_YYYYMMDD = "yyyyMMdd";
    public static final String DATE_FORMAT_YYYYMM = "yyyyMM";
    public static final String DATE_FORMAT_YYYY = "yyyy";
    public static final String DATE_FORMAT_YYYY_MM = "yyyy-MM";
    public static final String DATE_FORMAT_YYYY_MM_2 = "yyyy.MM";
    public static final String DATE_FORMAT_YYMMDD = "yyMMdd";
    public static final String DATE_FORMAT_YYYYMMDDHHmm = "yyyyMMddHHmm";
    public static final String DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DATE_FORMAT_MMDDHHMI = "MM-dd HH:mm";
    public static final String DATE_FORMAT_YY_MM_DD = "yy-MM-dd";


    public static final String DATE_TIME_FORMAT_YYYY_MM_DD_HH_MI = "yyyy-MM-dd HH:mm";
    public static final String DATE_TIME_FORMAT_YYYY_MM_DD_HH_MI_2 = "yyyy.MM.dd HH:mm";
    /**
     * SimpleDateFormat copies non-ASCII characters such as 年, 月 and 日 into the output unchanged,
     * so they need no quoting.
     */
    public static final String DATE_TIME_FORMAT_YYYY年MM月DD日 = "yyyy年MM月dd日";

    public static final String DATE_TIME_FORMAT_YYYYMMDD_HH_MI = "yyyyMMdd HH:mm";
    public static final String DATE_TIME_FORMAT_YYYY_MM_DD_HH_MI_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_FORMAT_YYYYMMDDHHMISS = "yyyyMMddHHmmss";
    /**
     * SSS adds milliseconds, so this pattern yields 17 digits.
     */
    public static final String DATE_TIME_FORMAT_YYYYMMDDHHMISSSSS = "yyyyMMddHHmmssSSS";
    public static final String DATE_FORMAT_HHMI = "HH:mm";

    /**
     * The output uses the default locale and time zone, so the same Date can format differently on
     * another device.
     */
    public static String parseDateToStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Timestamp extends Date, so this formats like parseDateToStr and only millisecond precision
     * reaches the output.
     */
    public static String parseTimestampToStr(Timestamp date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The pattern is fixed to yyyy-MM-dd HH:mm:ss in local time. Any failure, including null
     * input, is caught and returns 0, which cannot be told apart from the epoch itself.
     */
    public static long parseStrToLong(String date) {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long times = 0;
        try {
            times = simpleDateFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * The constructor is inside the try, so a bad pattern is caught too, but the fallback reuses
     * that same pattern outside the try and then throws. A failed format falls back to
     * defaultDate, or to the current time when defaultDate is null.
     */
    public static String parseDateToStr(Date date, String pattern, Date defaultDate) {
        String datetime;
        try {
            datetime = new SimpleDateFormat(pattern).format(date);
        } catch (Exception e) {
            if (defaultDate != null) {
                datetime = parseDateToStr(defaultDate, pattern);
            } else {
                datetime = parseDateToStr(new Date(), pattern);
            }
        }
        return datetime;
    }
    /**
     * Any failure, including a bad pattern, returns defaultValue unchanged, which may itself be
     * null.
     */
    public static String parseDateToStr(Date date, String pattern, String defaultValue) {
        String datetime;
        try {
            datetime = new SimpleDateFormat(pattern).format(date);
        } catch (Exception e) {
            datetime = defaultValue;
        }
        return datetime;
    }

    public static Date parseStrToDate(String date, String pattern) {
        Date datetime = null;
        // Null or empty input returns null without trying to parse, and a parse failure is
        // swallowed and also returns null.
        if (date != null && !date.equals("")) {
            try {
                datetime = (new SimpleDateFormat(pattern)).parse(date);
            } catch (Exception e) {

            }
        }
        return datetime;
    }

    /**
     * Unlike the two-argument overload, null or empty input is not checked first; the resulting
     * exception is caught and defaultDate is returned.
     */
    public static Date parseStrToDate(String date, String pattern, Date defaultDate) {
        Date datetime;
        try {
            datetime = new SimpleDateFormat(pattern).parse(date);
        } catch (Exception e) {
            datetime = defaultDate;
        }
        return datetime;
    }

    public static String parseLongToStr(String date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String datetime = date;
        try {
            // The input must be decimal epoch milliseconds; anything Long.valueOf rejects, such as
            // 1.5 or abc, is returned as the original string.
            datetime = simpleDateFormat.format(new Date(Long.valueOf(date)));
        } catch (Exception e) {
            ;
        }
        return datetime;
    }

    /**
     * Returns the last day of a one-month period that starts on fromDate. plusMonths clamps to the
     * target month's last day. When the start day fits in the next month, one day is taken off, so
     * the 15th gives the 14th of the next month. When it does not fit, the clamped date is kept,
     * so the 31st followed by a 30-day month gives the 30th.
     */
    public static LocalDate calculateNextMonthEndDate(LocalDate fromDate) {
        LocalDate nextMonth = fromDate.plusMonths(1);
        if (fromDate.getDayOfMonth() <= nextMonth.getDayOfMonth()) {
            nextMonth = nextMonth.minusDays(1);
        }

        return nextMonth;
    }

    /**
     * Returns the end of the billCount-th consecutive monthly period starting at startDate, so a
     * start on the 15th with billCount 3 ends on the 14th three months later. Any billCount of 1
     * or less runs the loop zero times and returns the end of the first period.
     */
    public static LocalDate calculateEndDate(LocalDate startDate, int billCount) {
        int count = 0;
        LocalDate endDate = startDate;

        LocalDate nextMonth;
        // Despite its name, endDate holds the start of the current period here: each pass finds
        // that period's end, and the update moves to the day after it.
        for (; count++ < billCount - 1; endDate = nextMonth.plusDays(1)) {
            nextMonth = calculateNextMonthEndDate(endDate);
        }

        nextMonth = calculateNextMonthEndDate(endDate);
        return nextMonth;

    }


    /**
     * 字符转Calendar实例
     *
     * @param date_String :字符串日期，格式为"yyyy-MM-dd"
     * @return :返回 calendar 实例
     */
    public static Calendar strToCalendar(String date_String) {
        // The input must parse as yyyy-MM-dd; otherwise date stays null and the setTime call below
        // fails instead of returning a Calendar.
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD);
        try {
            date = sdf.parse(date_String);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 按 yyyy-MM-dd 解析后重新格式化，解析失败时原样返回
     *
     * @param date_String :时间
     * @return :返回字符串
     */
    public static String toDate(String date_String) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD);
        try {
            date = sdf.parse(date_String);
            // The round trip normalizes the text: a one-digit month or day such as 5 comes back as
            // 05, and any text after the date is dropped because parse reads only from the start
            // of the string.
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_String;

    }

    /**
     * 返回传入时间的前一天
     *
     * @param dateDate Calendar
     * @return 日期
     */
    public static Calendar getBeforeDay(Calendar dateDate) {
        // The argument is changed in place and returned. Day 1 becomes 0, which the lenient
        // Calendar turns into the previous month's last day when it is next read.
        dateDate.set(Calendar.DATE, dateDate.get(Calendar.DATE) - 1);
        return dateDate;
    }

    /**
     * 返回传入时间的后一天
     *
     * @param dateDate Calendar
     * @return 日期
     */
    public static Calendar getAfterDay(Calendar dateDate) {
        // The argument is changed in place and returned; the 31st becomes 32, which rolls into the
        // first day of the next month.
        dateDate.set(Calendar.DATE, dateDate.get(Calendar.DATE) + 1);
        return dateDate;
    }

    /**
     * 获取当前日期时间
     *
     * @return 日期
     */
    public static String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting 1 gives Monday as 1;
        // Sunday becomes 0, and the switch maps it to 7 and the character 日. Month and day are not
        // zero-padded, so the fifth of March appears as .3.5.
        int week = c.get(Calendar.DAY_OF_WEEK) - 1;
        String week_String = "";
        switch (week <= 0 ? 7 : week) {
            case 1:
                week_String = "一";
                break;
            case 2:
                week_String = "二";
                break;
            case 3:
                week_String = "三";
                break;
            case 4:
                week_String = "四";
                break;
            case 5:
                week_String = "五";
                break;
            case 6:
                week_String = "六";
                break;
            case 7:
                week_String = "日";
                break;
        }
        return year + "." + month + "." + day + " 星期" + week_String;
    }

    /**
     * Uses Sunday as 1 like getCurrentTime, but writes 天 for Sunday where getCurrentTime writes 日.
     * Unparseable input returns an empty string.
     */
    public static String getWeek(String date_String) {
        String week_String = "";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD);
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = sdf.parse(date_String);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return week_String;
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            week_String += "天";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            week_String += "一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            week_String += "二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            week_String += "三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            week_String += "四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            week_String += "五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            week_String += "六";
        }
        return week_String;
    }

    /**
     * 获取当前日期
     *
     * @return 日期
     */
    public static String getCurrentDay(int type) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String month;
        String day_String;
        // The month is always padded to two digits, but the day is padded only for type 1; type 0
        // drops the day, and any other type appends the unpadded day.
        if (m < 10) {
            month = "0" + m;
        } else {
            month = m + "";
        }
        if (day < 10) {
            day_String = "0" + day;
        } else {
            day_String = day + "";
        }
        String str;
        switch (type) {
            case 0:
                // 精确到年月
                str = year + "-" + month;
                break;
            case 1:
                // 精确到年月日 2019-09-09
                str = year + "-" + month + "-" + day_String;
                break;
            default:
                // 精确到年月日 2019-09-9
                str = year + "-" + month + "-" + day;
                break;
        }
        return str;
    }

    /**
     * 时间戳转换成时间
     *
     * @return 日期
     */
    public static String stampToDate(String timeStamp_String) {
        String res;
        String format_String = DATE_TIME_FORMAT_YYYY_MM_DD_HH_MI_SS;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format_String);
        try {
            // The input must be a decimal millisecond timestamp; on a parse failure the original
            // string is returned, so callers cannot tell it from a successful result by its type.
            long lt = new Long(timeStamp_String);
            Date date = new Date(lt);
            res = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            res = timeStamp_String;
        }
        return res;
    }

    /**
     * 获取当前月份，yyyy年MM月
     *
     * @return 日期
     */
    public static String getCurrentMonth() {
        String month_String;
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        String year_String = String.valueOf(year);
        int month = c.get(Calendar.MONTH) + 1;
        // Pads single-digit months with a leading 0, so March gives 03月.
        if (month > 9) {
            month_String = month + "";
        } else {
            month_String = "0" + month;
        }
        return year_String + "年" + month_String + "月";
    }

    // 计算两个日期之间差多少天
    public static long dayDiff(String fDate, String oDate, String format_String) {
        long res = 0;
        SimpleDateFormat aSDF = new SimpleDateFormat(format_String);
        try {
            Date aDate = aSDF.parse(fDate);
            Date oDate_2 = aSDF.parse(oDate);
            long aTime = aDate.getTime();
            long oTime = oDate_2.getTime();
            long DAY = 24L * 60 * 60 * 1000;
            // The result is fDate minus oDate, so it is positive when fDate is later. Integer
            // division truncates toward zero, so a 36-hour gap counts as 1 and minus 36 hours as
            // -1. A parse failure leaves the result at 0.
            res = (aTime - oTime) / DAY;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Passes sDate first, so the difference is sDate minus eDate, then adds 1 to count both ends:
     * sDate on the 5th and eDate on the 3rd of one month give 2 + 1, that is " (共3天)".
     */
    public static String countDay(String sDate, String eDate) {
        String DateLong;
        long name = dayDiff(sDate, eDate, DATE_FORMAT_YYYY_MM_DD);
        DateLong = " (共" + (name + 1) + "天)";
        return DateLong;
    }
}
