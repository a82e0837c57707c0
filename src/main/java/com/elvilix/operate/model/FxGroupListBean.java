/*
 * Wraps a list of FxGroupBean entries; the getter returns the stored list itself, which is null
 * until set.
 */
package com.elvilix.operate.model;

import java.util.List;

public class FxGroupListBean {

    private List<FxGroupBean> list;

    public List<FxGroupBean> getList() {
        return list;
    }

    public void setList(List<FxGroupBean> list) {
        this.list = list;
    }

}
