package com.drabeto.cloud.mvp.model.entity;

public class OcrIcreditBean {
    private DataDto data;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public static class DataDto {
    }
}
