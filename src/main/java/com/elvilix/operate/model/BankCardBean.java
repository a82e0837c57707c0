/*
 * Mutable holder for one bank card record: province and city, branch and bank names, the card user
 * name, paperscode, card number and id, and two phone fields. Every field is a String with a
 * matching getter and setter that stores the value unchanged, and unset fields stay null.
 */
package com.elvilix.operate.model;

public class BankCardBean {
    private String city;
    private String province;
    private String branch_name;
    private String card_user_name;
    private String paperscode;
    private String bank_name;
    /**
     * card_no and card_id are independent fields; setting one never updates the other. Being
     * Strings, they keep leading zeros and get no format check.
     */
    private String card_no;
    private String card_id;
    /**
     * bank_mobile and phone are also independent, so code needing a contact number must read the
     * field it actually means.
     */
    private String bank_mobile;
    private String phone;

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getCard_user_name() {
        return card_user_name;
    }

    public String getPaperscode() {
        return paperscode;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getBank_mobile() {
        return bank_mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setCard_user_name(String card_user_name) {
        this.card_user_name = card_user_name;
    }

    public void setPaperscode(String paperscode) {
        this.paperscode = paperscode;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setBank_mobile(String bank_mobile) {
        this.bank_mobile = bank_mobile;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
