package com.elvilix.operate.model;

/**
 * A city of a ProvinceBean.
 */
public class CityBean {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * The options picker shows each item's text.
     */
    @Override
    public String toString() {
        return name;
    }
}
