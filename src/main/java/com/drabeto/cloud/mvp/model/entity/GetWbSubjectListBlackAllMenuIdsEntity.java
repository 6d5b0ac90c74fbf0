/*
 * Holds a list of strings in data, null until setData is called.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GetWbSubjectListBlackAllMenuIdsEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
