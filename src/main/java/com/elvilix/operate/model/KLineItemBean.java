/*
 * Holds one bar of a series: its time; the open, high, low, close, Volume, Adj and now values as
 * strings; and a set of derived float fields. The string values default to "0" and the floats to
 * Float.NaN. This lets a bar that no calculation has filled be told apart from one whose stored
 * value is really zero. Setters store values unchanged. Only getNow rewrites a value, substituting
 * "0" for empty text.
 */
package com.elvilix.operate.model;

import java.io.Serializable;

public class KLineItemBean implements Serializable {

    /**
     * Fixed at 1, so instances serialized earlier can still be read after compatible edits.
     * Changing it makes older serialized bars fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * time has no initializer, so it is null until setTime runs.
     */
    private String time;

    /**
     * The string values start as "0" rather than null, so a freshly built bar can be parsed
     * without a null check. A setter can still store null or empty text, and these getters return
     * it as is.
     */
    private String open = "0";

    private String high = "0";

    private String low = "0";

    private String close = "0";

    /**
     * The field name is capitalized, but its accessors are getVolume and setVolume. Field-based
     * reflection therefore sees "Volume", while bean-property tools see "volume". Adj follows the
     * same pattern.
     */
    private String Volume = "0";

    private String Adj = "0";

    private String now = "0";

    /**
     * NaN marks a value that has not been set. NaN compares unequal to everything, itself
     * included, so these fields must be tested with Float.isNaN rather than ==.
     */
    private float sma5 = Float.NaN;
    private float sma10 = Float.NaN;
    private float sma20 = Float.NaN;
    private float ema20 = Float.NaN;
    private float ma20 = Float.NaN;
    private float mb20 = Float.NaN;
    private float up20 = Float.NaN;
    private float md20 = Float.NaN;
    private float dn20 = Float.NaN;
    private float ema12 = Float.NaN;
    private float ema26 = Float.NaN;
    private float dif = Float.NaN;
    private float dea = Float.NaN;
    private float macd = Float.NaN;
    private float rsi6 = Float.NaN;
    private float rsi12 = Float.NaN;
    private float rsi24 = Float.NaN;
    private float kline = Float.NaN;
    private float dline = Float.NaN;
    private float jline = Float.NaN;

    /**
     * All defaults come from the field initializers. The explicit no-argument constructor lets
     * reflective creators instantiate a bar.
     */
    public KLineItemBean() {
    }

    public String getAdj() {
        return Adj;
    }

    public String getClose() {
        return close;
    }

    public float getDea() {
        return dea;
    }

    public float getDif() {
        return dif;
    }

    public float getDline() {
        return dline;
    }

    public float getDn20() {
        return dn20;
    }

    public float getEma12() {
        return ema12;
    }

    public float getEma20() {
        return ema20;
    }

    public float getEma26() {
        return ema26;
    }

    public String getHigh() {
        return high;
    }

    public float getJline() {
        return jline;
    }

    public float getKline() {
        return kline;
    }

    public String getLow() {
        return low;
    }

    public float getMa20() {
        return ma20;
    }

    public float getMacd() {
        return macd;
    }

    public float getMb20() {
        return mb20;
    }

    public float getMd20() {
        return md20;
    }

    /**
     * Empty text reads as "0": after setNow(""), getNow() returns "0", while setNow("12.5") reads
     * back "12.5". If null was stored, isEmpty throws NullPointerException here.
     */
    public String getNow() {
        return now.isEmpty() ? "0" : now;
    }

    public String getOpen() {
        return open;
    }

    public float getRsi12() {
        return rsi12;
    }

    public float getRsi24() {
        return rsi24;
    }

    public float getRsi6() {
        return rsi6;
    }

    public float getSma10() {
        return sma10;
    }

    public float getSma20() {
        return sma20;
    }

    public float getSma5() {
        return sma5;
    }

    public String getTime() {
        return time;
    }

    public float getUp20() {
        return up20;
    }

    public String getVolume() {
        return Volume;
    }

    public void setAdj(String adj) {
        Adj = adj;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setDea(float dea) {
        this.dea = dea;
    }

    public void setDif(float dif) {
        this.dif = dif;
    }

    public void setDline(float dline) {
        this.dline = dline;
    }

    public void setDn20(float dn20) {
        this.dn20 = dn20;
    }

    public void setEma12(float ema12) {
        this.ema12 = ema12;
    }

    public void setEma20(float ema20) {
        this.ema20 = ema20;
    }

    public void setEma26(float ema26) {
        this.ema26 = ema26;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setJline(float jline) {
        this.jline = jline;
    }

    public void setKline(float kline) {
        this.kline = kline;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setMa20(float ma20) {
        this.ma20 = ma20;
    }

    public void setMacd(float macd) {
        this.macd = macd;
    }

    public void setMb20(float mb20) {
        this.mb20 = mb20;
    }

    public void setMd20(float md20) {
        this.md20 = md20;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setRsi12(float rsi12) {
        this.rsi12 = rsi12;
    }

    public void setRsi24(float rsi24) {
        this.rsi24 = rsi24;
    }

    public void setRsi6(float rsi6) {
        this.rsi6 = rsi6;
    }

    public void setSma10(float sma10) {
        this.sma10 = sma10;
    }

    public void setSma20(float sma20) {
        this.sma20 = sma20;
    }

    public void setSma5(float sma5) {
        this.sma5 = sma5;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUp20(float up20) {
        this.up20 = up20;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }
}
