/*
 * Formats the current system time into several fixed patterns. Each method builds its own
 * SimpleDateFormat with the default locale, so calls share no formatter state.
 */
package com.syvolin.primary.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return format.format(time);
    }

    public static String createID(){
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHmmss", Locale.getDefault());
        return format.format(time);
    }


    public static String getTimeTwo() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd.HH:mm:ss", Locale.getDefault());

        // The prefix "yyyy.MM.dd." fills indices 0 to 10, so substring(11,16) keeps just "HH:mm",
        // for example 09:05 at five past nine.
        return format.format(time).substring(11,16);
    }


    public static String getTimeThree() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.getDefault());

        return format.format(time);
    }

    public static String getCurrentTime(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

}
