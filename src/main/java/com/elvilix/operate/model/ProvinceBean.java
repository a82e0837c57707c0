/*
 * Holds one province by name and pid, along with its CityBean list. The pid field carries the
 * xUtils database @Id marker, which makes it the key when this bean is stored through that
 * library.
 */
package com.elvilix.operate.model;

import com.lidroid.xutils.db.annotation.Id;

import java.util.List;

public class ProvinceBean {
    public ProvinceBean() {

    }

    private String name;
    @Id
    private String pid;
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }


    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
