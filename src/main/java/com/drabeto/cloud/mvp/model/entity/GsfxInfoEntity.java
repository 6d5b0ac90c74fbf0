/*
 * Holds three text strings and an int num, built empty or all at once through the four-argument
 * constructor.
 */
package com.drabeto.cloud.mvp.model.entity;

public class GsfxInfoEntity {
    private int num;
    private String text1;
    private String text2;
    private String text3;

    public GsfxInfoEntity() {
    }

    /**
     * Argument order is text1, num, text2, text3, unlike the field order; new GsfxInfoEntity("a",
     * 3, "b", "c") sets text1 "a", num 3, text2 "b", text3 "c".
     */
    public GsfxInfoEntity(String text1, int num, String text2, String text3) {
        this.text1 = text1;
        this.num = num;
        this.text2 = text2;
        this.text3 = text3;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }
}
