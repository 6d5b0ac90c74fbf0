/*
 * A mutable holder of five strings with an empty constructor and a constructor that fills all of
 * them. text2 and text3 are kept as named and are not interpreted here.
 */
package com.drabeto.cloud.mvp.model.entity;

public class SubjectDetaiListBean {
    private String id;
    private String logo;
    private String name;
    private String text2;
    private String text3;

    public SubjectDetaiListBean() {
    }

    /**
     * Assigns the arguments positionally, so swapping two string arguments at a call site compiles
     * but stores values in the wrong fields.
     */
    public SubjectDetaiListBean(String id, String logo, String name, String text2, String text3) {
        this.id = id;
        this.logo = logo;
        this.name = name;
        this.text2 = text2;
        this.text3 = text3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
