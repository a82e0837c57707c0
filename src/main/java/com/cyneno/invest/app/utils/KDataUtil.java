/*
 * Converts server K-line items into chart data for the charting library. formatMin1List rewrites
 * each item's epoch time in place into an HH:mm label. It then appends zero-price placeholder
 * items every five minutes after the last bar, up to 04:00. generateEntries maps those items to
 * line entries. generateCandleEntries instead parses each time as raw epoch milliseconds, so it
 * needs items that formatMin1List has not rewritten.
 */
package com.cyneno.invest.app.utils;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.elvilix.chart.model.KTimeType;
import com.elvilix.operate.model.KLineItemBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KDataUtil {

    /**
     * Label format for every non-DAY candle: month-day plus hour-minute.
     */
    private static SimpleDateFormat timeFormat	= new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    /**
     * Label format for DAY candles: month and day only.
     */
    private static SimpleDateFormat dateFormat	= new SimpleDateFormat("MM-dd", Locale.CHINA);


    /**
     * 将时间转换为HH:mm，并以5分钟为间隔补全最后一根K线之后的空数据
     */
    public static void formatMin1List(List<KLineItemBean> itemBeans) {

        // Needs a non-empty list whose times are still decimal epoch strings: get(0) throws on an
        // empty list, and parseLong throws on an already formatted HH:mm value.
        long oneTime = Long.parseLong(itemBeans.get(0).getTime(), 10);
        long lastTime = Long.parseLong(itemBeans.get(itemBeans.size() - 1).getTime(), 10);

        // A 10-digit value is taken as seconds and scaled to milliseconds; any other length is
        // used unchanged as milliseconds.
        if (String.valueOf(oneTime).length() == 10) {
            oneTime = oneTime * 1000;
        }

        if (String.valueOf(lastTime).length() == 10) {
            lastTime = lastTime * 1000;
        }

        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        // Compares only the day of month of the first and last bar, in the default time zone; the
        // result picks how many hours of padding follow.
        boolean isOneDay = dayFormat.format(new Date(oneTime)).equals(dayFormat.format(new Date(lastTime)));

        int mSize = itemBeans.size();
        for (int i = 0; i < mSize; i++) {

            KLineItemBean kLineItemBean = itemBeans.get(i);
            // Each time is overwritten with HH:mm in the default locale and time zone, so the date
            // part is gone after this loop.
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            long time = Long.parseLong(kLineItemBean.getTime(),10);

            if (String.valueOf(time).length() == 10) {
                time = time * 1000;
            }

            Date date = new Date(time);
            String formatedTime = dateFormat.format(date);
            itemBeans.get(i).setTime(formatedTime);
        }

        //最后一根K线的时间
        String lastTimeStr = itemBeans.get(itemBeans.size() - 1).getTime();
        //时
        int h = Integer.parseInt(lastTimeStr.substring(0, 2));
        //分
        int minute = Integer.parseInt(lastTimeStr.substring(3));

        //需要补全的小时数
        int daysT = isOneDay ? (12+16)-h : (4 - h);
        // Pads whole hours from the last bar's hour h up to 04:00: same-day data pads 28 - h hours
        // across midnight, otherwise 4 - h. For example, a same-day last bar at 21:30 gives 7
        // hours ending at 04:00. A cross-day last bar at or after 04:00 gives zero or fewer, so
        // nothing is added.
        for (int n = 0; n < daysT; n++) {

            // The first hour starts after the last bar's minute; e.g. minute 30 gives j = 1..6,
            // producing 21:35 through 21:55 and then 22:00. Later hours start at minute 0 and add
            // 12 slots, :05 through the next :00.
            for (int j = 1; j <= (60 - minute) / 5; j++ ){

                KLineItemBean kLineItemBean = new KLineItemBean();

                int fen = j * 5 + minute;
                int hour = h + n;

                String fenStr;

                //计算小时和分
                if (fen == 60) {
                    // Minute 60 becomes :00 of the next hour.
                    fenStr = "00";
                    hour += 1;
                } else {
                    fenStr = fen < 10 ? "0" + fen : "" + fen;
                }

                //超过23点时回到0点
                if (hour > 23) {
                    // Hours past 23 wrap into the next day, so 24 becomes 00.
                    hour = hour - 24;
                }

                String hourStr = hour < 10 ? "0" + hour : "" + hour;
                String formatedTime = hourStr + ":" + fenStr;

                kLineItemBean.setTime(formatedTime);
                // Placeholder price "0" keeps generateEntries parsable; these items plot at y = 0.
                kLineItemBean.setNow("0");
                itemBeans.add(kLineItemBean);
            }
            // Only the first padded hour starts mid-hour.
            minute = 0;
        }
    }

    /**
     * 将服务器获取的数据转换为K线需要的数据
     */
    public static List<CandleEntry> generateCandleEntries(List<KLineItemBean> itemBeans, KTimeType kTimeType){

        List<CandleEntry> items = new ArrayList<>();

        // Counts only candles actually added, so skipped items leave no gaps on the x axis.
        int j = 0;

        for (int i = 0; i < itemBeans.size(); i++) {

            KLineItemBean kLineItemBean = itemBeans.get(i);

            // Items with an empty time are skipped; the time is parsed directly as milliseconds,
            // without the 10-digit seconds check used in formatMin1List.
            if( ! "".equals(kLineItemBean.getTime())){

                String time;

                if (kTimeType == KTimeType.DAY) {
                    time = dateFormat.format(new Date(Long.parseLong(kLineItemBean.getTime())));
                }else {
                    time = timeFormat.format(new Date(Long.parseLong(kLineItemBean.getTime())));
                }
                // Items with an empty high are skipped too; low, open and close are parsed
                // unchecked, so an empty value there throws NumberFormatException.
                if( ! kLineItemBean.getHigh().isEmpty()) {
                    // CandleEntry takes x, high, low, open, close and the label as its data
                    // object.
                    items.add(new CandleEntry(
                            j,
                            Float.parseFloat(kLineItemBean.getHigh()),
                            Float.parseFloat(kLineItemBean.getLow()),
                            Float.parseFloat(kLineItemBean.getOpen()),
                            Float.parseFloat(kLineItemBean.getClose()),
                            time
                    ));
                    j++;
                }
            }
        }

        return items;
    }

    /**
     * 将服务器获取的数据转换为分时需要的数据
     */
    public static List<Entry> generateEntries(List<KLineItemBean> itemBeans){

        List<Entry> items = new ArrayList<>();

        for (int i = 0; i < itemBeans.size(); i++) {

            KLineItemBean kLineItemBean = itemBeans.get(i);

            // Every item needs a parsable now price; the padding added by formatMin1List supplies
            // "0".
            float nowPrice = Float.parseFloat(kLineItemBean.getNow());

            // x is the list index, and the time string is attached unchanged as the entry's data.
            items.add(new Entry(
                    i,
                    nowPrice,
                    kLineItemBean.getTime()
            ));

        }

        return items;
    }

}
