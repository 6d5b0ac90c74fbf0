/*
 * Describes one filter condition as a name, a comparison string and an array of values.
 */
package com.drabeto.cloud.mvp.model.entity;

public class AwsParams {
    private String compare;
    private String name;
    private String[] values;

    public AwsParams() {
    }

    /**
     * Argument order is name, compare, values, which differs from the field order; the array is
     * stored as given, so later changes to it show through.
     */
    public AwsParams(String name, String compare, String[] values) {
        this.name = name;
        this.compare = compare;
        this.values = values;
    }

    public String getCompare() {
        return compare;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }
}
