/*
 * Parses an intraday JSON payload into MinutesBean rows and keeps the bounds a chart needs.
 * parseMinutes reads the entry strings for the configured code and derives per-row volume, running
 * turnover and average price. It also tracks the largest price distance from baseValue and the
 * largest volume, which getMax, getMin and the percent getters then read.
 */
package com.elvilix.operate.model;

import android.util.SparseArray;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataParse {

    private ArrayList<MinutesBean> datas = new ArrayList<>();
    private String code = "sz002081";
    private float baseValue;
    private float permaxmin;
    private float volmax;
    private SparseArray<String> xValuesLabel = new SparseArray<>();
    private SparseArray<String> dayLabels;
    private int increasingColor;
    private int decreasingColor;
    private String stockExchange;
    private int firstDay = 10;

    public ArrayList<MinutesBean> getDatas() {
        return datas;
    }

    public float getMax() {
        return baseValue + permaxmin;
    }

    public float getMin() {
        return baseValue - permaxmin;
    }

    public float getPercentMax() {
        // This is float division, so a baseValue of 0 yields Infinity or NaN instead of throwing.
        return permaxmin / baseValue;
    }

    public float getPercentMin() {
        return -getPercentMax();
    }

    public float getVolmax() {
        return volmax;
    }

    public SparseArray<String> getXValuesLabel() {
        return xValuesLabel;
    }


    public void parseMinutes(JSONObject object) {
        JSONArray jsonArray = object.optJSONObject("data").optJSONObject(code)
                .optJSONObject("data").optJSONArray("data");

        // optString returns an empty string when date is absent, so a missing date ends the parse
        // with datas and the bounds unchanged. A missing object along the chain makes
        // optJSONObject return null, and the next call throws NullPointerException.
        if (object.optJSONObject("data").optJSONObject(code).optJSONObject("data")
                .optString("date").length() == 0) {
            return;
        }
        baseValue = (float) object.optJSONObject("data").optJSONObject(code)
                .optJSONObject("qt").optJSONArray(code).optDouble(4);

        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            String[] time = jsonArray.optString(i).split(" ");
            MinutesBean minutes = new MinutesBean();
            // The first token is split after its first two characters, so "0930" becomes "09:30";
            // a token shorter than two characters throws.
            minutes.time = time[0].substring(0, 2) + ":" + time[0].substring(2);
            minutes.cjprice = Float.parseFloat(time[1]);

            if (i != 0) {
                String[] pastTime = jsonArray.optString(i - 1).split(" ");
                // The third token is a running count, so each row takes the difference from the
                // previous one. For example, counts 100 then 150 at price 10.2, with a previous
                // total of 1000, give cjnum 50, total 50*10.2+1000 = 1510 and avprice 1510/150 ≈
                // 10.07.
                minutes.cjnum = Integer.parseInt(time[2]) - Integer.parseInt(pastTime[2]);
                // datas.get(i - 1) is the row added in the previous pass only when datas was empty
                // at the start.
                minutes.total = minutes.cjnum * minutes.cjprice + datas.get(i - 1).total;
                minutes.avprice = minutes.total / Integer.parseInt(time[2]);
            } else {
                minutes.cjnum = Integer.parseInt(time[2]);
                minutes.avprice = minutes.cjprice;
                minutes.total = minutes.cjnum * minutes.avprice;
            }
            minutes.cha = minutes.cjprice - baseValue;
            minutes.per = minutes.cha / baseValue;

            if (Math.abs(minutes.cjprice - baseValue) > permaxmin) {
                permaxmin = (float) Math.abs(minutes.cjprice - baseValue);
            }
            volmax = Math.max(minutes.cjnum, volmax);
            datas.add(minutes);
        }

        //价格没有波动时,按基准价的2%设定上下区间
        if (permaxmin == 0) {
            // With baseValue 10 and no price movement, the band becomes ±0.2, which keeps getMax
            // above getMin.
            permaxmin = baseValue * 0.02f;
        }
    }

}
