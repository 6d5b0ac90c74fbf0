package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class HomeSubjectDetailNumEntity {
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto {
    }
}
