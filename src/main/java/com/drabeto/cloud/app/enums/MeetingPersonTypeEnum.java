/*
 * Maps meeting participant roles to integer codes and display names, with lookups by code, by name
 * and by array position; every failed lookup falls back to NORMAL instead of returning null.
 */
package com.drabeto.cloud.app.enums;

import java.util.Arrays;

public enum MeetingPersonTypeEnum {

    HOST(1, "主持人"),
    NORMAL(2, "普通用户"),
    SUPPORT(3, "助理"),
    CHECKER(4, "会议巡查"),
    CONTROLLER(15, "会控");

    private int value;

    private String name;

    MeetingPersonTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static MeetingPersonTypeEnum getByValue(int value) {
        for (MeetingPersonTypeEnum mpte : MeetingPersonTypeEnum.values()) {
            if (mpte.value == value) {
                return mpte;
            }
        }
        // An unknown code, for example 7, yields NORMAL.
        return MeetingPersonTypeEnum.NORMAL;
    }

    public static MeetingPersonTypeEnum getByName(String name) {
        for (MeetingPersonTypeEnum mpte : MeetingPersonTypeEnum.values()) {
            // Names are compared exactly and case-sensitively; a null name matches nothing and
            // gives NORMAL.
            if (mpte.name.equals(name)) {
                return mpte;
            }
        }
        return MeetingPersonTypeEnum.NORMAL;
    }

    /**
     * @return index of the constant with the given value, default index is 1
     */
    public static int getArrayIndexByValue(int value) {
        // For example, code 15 gives index 4 and code 3 gives 2. An unknown code gives 1, which is
        // NORMAL's position, so getByIndex of the result agrees with getByValue.
        for (int index = 0; index < MeetingPersonTypeEnum.values().length; index++) {
            if (value == MeetingPersonTypeEnum.values()[index].getValue()) {
                return index;
            }
        }
        return 1;
    }

    public static MeetingPersonTypeEnum getByIndex(int index) {
        if (index >= 0 && index <= MeetingPersonTypeEnum.values().length - 1) {
            return MeetingPersonTypeEnum.values()[index];
        }

        return MeetingPersonTypeEnum.NORMAL;
    }

    public static String[] getNameArray() {
        Object[] objs = Arrays.stream(MeetingPersonTypeEnum.values()).map(MeetingPersonTypeEnum::getName).toArray();
        String[] strings = new String[objs.length];

        // toArray without a generator returns Object[], so the names are copied into a String[] in
        // declaration order.
        System.arraycopy(objs, 0, strings, 0, objs.length);
        return strings;
    }

}
