/*
 * Mutable holder for one quote entry: a code, a name, a QuoteTime string, and doubles for buy,
 * sell, open, high, low, last and last close. Each getter and setter reads or stores its field
 * unchanged, and unset doubles read 0.0.
 */
package com.elvilix.operate.model;

public class FxGroupBean {

    /**
     * Field names keep their capital first letters; reflection-based mapping by field name is
     * case-sensitive, so renaming one to lower case changes the key it matches.
     */
    private double Buy;
    private String Code;
    private double High;
    private double Last;
    private double LastClose;
    private double Low;
    private String Name;
    private double Open;
    /**
     * QuoteTime stays a raw String, so no parsing or time-zone handling happens here.
     */
    private String QuoteTime;
    private double Sell;

    public double getBuy() {
        return Buy;
    }

    public String getCode() {
        return Code;
    }

    public double getHigh() {
        return High;
    }

    public double getLast() {
        return Last;
    }

    public double getLastClose() {
        return LastClose;
    }

    public double getLow() {
        return Low;
    }

    public String getName() {
        return Name;
    }

    public double getOpen() {
        return Open;
    }

    public String getQuoteTime() {
        return QuoteTime;
    }

    public double getSell() {
        return Sell;
    }

    public void setBuy(double Buy) {
        this.Buy = Buy;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setHigh(double High) {
        this.High = High;
    }

    public void setLast(double Last) {
        this.Last = Last;
    }

    public void setLastClose(double LastClose) {
        this.LastClose = LastClose;
    }

    public void setLow(double Low) {
        this.Low = Low;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOpen(double Open) {
        this.Open = Open;
    }

    public void setQuoteTime(String QuoteTime) {
        this.QuoteTime = QuoteTime;
    }

    public void setSell(double Sell) {
        this.Sell = Sell;
    }
}
