/*
 * Static helpers that turn timestamps into display strings, colour parts of a string, and convert
 * between dp and px. The relative-time methods compare against System.currentTimeMillis() on each
 * call and keep no state. The timestamp methods take milliseconds, except
 * getDataFromTimestamp(String), which takes seconds; getTimeStateNew accepts either.
 */
package com.elvilix.operate.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数据转化util
 */

public class FormatUtil {
    /**
     * Buckets a millisecond time against local midnights: today, yesterday, the day before, else a
     * full date. A future time also satisfies time >= zero, so it is labelled 今天.
     */
    public static String format(long time)

    {

        long current = System.currentTimeMillis();// 当前时间毫秒数

        Date now = new Date(current);

        long zero = current - (now.getHours() * 60 * 60 + now.getMinutes() * 60 + now.getSeconds()) * 1000;//今天零点零分零秒的毫秒数

        long yesterday=zero-24*60*60*1000;//昨天零点零分零秒的毫秒数

        // Midnight two days back, the lower bound of the 前天 bucket.
        long threeDaysAgo=yesterday-24*60*60*1000; //前天零点零分零秒的毫秒数

        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");

        if(time >= zero ){

            return "今天    "+hourFormat.format(new Date(time));

        }else if(time >= yesterday){

            return "昨天    "+hourFormat.format(new Date(time));

        }else if(time >= threeDaysAgo){

            return "前天    "+hourFormat.format(new Date(time));

        }else{

            return new SimpleDateFormat("yyyy-MM-dd    HH:mm").format(new Date(time));

        }
    }
    public static String  getDataFromTimestamp(long timestamp){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        String ret =  sdf.format(new Date(timestamp));
        return ret;
    }
    /**
     * The string holds seconds and is scaled by 1000, e.g. "1700000000" becomes 1700000000000 ms;
     * non-numeric input throws NumberFormatException.
     */
    public static String  getDataFromTimestamp(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long lcc = Long.valueOf(time);

        String times = sdf.format(new Date(lcc * 1000L));

        return times;
    }
    /**
     * Black over all text, grey over the first five characters, then red from just after the first
     * 利 at index 6 or later up to, not including, the last character. Text shorter than five
     * characters throws; if no 利 is found, indexOf gives -1 and red starts at 0.
     */
    public static SpannableStringBuilder getStyleText(String text){
        SpannableStringBuilder styledText = new SpannableStringBuilder(text);
        styledText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.RED), text.indexOf("利",6)+1, text.length()-1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }
    /**
     * 根据不同时间段，显示不同时间
     * @param timeStamp 传入13位时间戳（10位时会补足为13位）
     * @return 相对时间描述或年月日
     */
    public static String getTimeStateNew (String timeStamp) {

        String time = "";

        long temp_timestamp = Long.valueOf(timeStamp);



        //拆分传入时间戳是否为13位，否则补足13位

        String max_stamp = "1000000000000";

        long temp_max_stamp = Long.valueOf(max_stamp);



        String min_stamp = "1000000000";

        long temp_min_stamp = Long.valueOf(min_stamp);



        long temp = temp_timestamp/temp_max_stamp;



        // Values from 10^9 up to 10^13 are read as seconds and get "000" appended, e.g.
        // "1700000000" becomes "1700000000000". Values below 10^9 pass through unchanged as
        // milliseconds.
        if (temp<1 && (temp_timestamp/temp_min_stamp>=1)) {

            timeStamp = timeStamp + "000";

        }



        //传入时间转化为Timestamp格式，并取得当前时间戳

        Timestamp timestamp = new Timestamp(Long.valueOf(timeStamp));

        Timestamp current_timestamp = new Timestamp(System.currentTimeMillis());



        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");



        /**

         * 按照当前时间戳与传入时间戳差值，返回不同时间值

         */

        //间隔毫秒数

        long msec = current_timestamp.getTime() - timestamp.getTime();

        //间隔天数

        long day = msec / (1000 * 60 * 60 * 24);



        // 三天及以上，直接显示年月日；一到两天，显示天数；一小时以上，显示小时；一分钟以上，显示分钟；一分钟内，显示刚刚

        if (day < 3) {

            // Whole days only, so 47 hours gives day 1, "1天前". A future timestamp yields negative
            // hour and minute counts and ends as 刚刚.
            if (day <= 2 && day >= 1) {

                time = day + "天前";

            } else {

                //间隔小时数

                long hour = msec / (1000 * 60 * 60);

                // 90 minutes ago gives day 0 and hour 1, "1小时前".
                if (hour>=1) {

                    time = hour + "小时前";

                } else {

                    //间隔分钟数

                    long min = msec / (1000 * 60);

                    if (min<1) {

                        time = "刚刚";

                    } else {

                        time = min + "分钟前";

                    }

                }

            }

        } else {

            // Three or more whole days back shows only yyyy-MM-dd.
            time = sdf.format(timestamp);

        }



        return time;

    }
    /**

     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)

     */

    public static int dip2px(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncation rounds positive values to nearest, e.g. 10 dp at density
        // 2.75 gives 28 px.
        return (int) (dpValue * scale + 0.5f);

    }




    /**

     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp

     */

    public static int px2dip(Context context, float pxValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // Same rounding in reverse: 28 px at density 2.75 gives 10.18, then 10 dp.
        return (int) (pxValue / scale + 0.5f);

    }


}
