/*
 * Holds the parameters for creating a meeting room as a Serializable bag of string fields, each
 * with a plain getter and setter. Defaults come from two places: field initializers for bandwidth,
 * media counts, layout and flash-live, and the constructor for period, app, validity, visibility,
 * host flag, user cap and room type. Every other field stays null until a caller sets it.
 */
package com.drabeto.cloud.mvp.model.entity.meeting;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or renaming a field makes instances serialized before the change fail to deserialize.
 */
public class MeetingCreateParams implements Serializable {
    private String USER_ID;
    private String USER_NAME;
    private String IA_U_NICKNAME;
    private String IA_CREATID;
    private String IA_CREATID_HOST;
    private String IA_ROOMID;
    private String IA_ROOMNAME;
    private String IA_R_PWD_NORMAL;
    private String IA_R_MESSAGE = "";
    private String IA_R_REMARK;
    private String IA_R_ANONYMOUS;
    private String START_VALID_DATE;
    private String END_VALID_DATE;
    private String APP;
    private String IA_R_IS_VALID;
    private String IA_MEETING_PERIOD;
    private String IA_R_IS_PUBLIC;
    private String MAXUSER;
    private String IA_IS_AUTO_REC;

    /**
     * Numeric-looking defaults are held as strings. A new instance starts with BANDWIDTH "1024"
     * and both MAX_VIDEO_COUNT and MAX_VOICE_COUNT "24" unless a setter replaces them.
     */
    private String BANDWIDTH = "1024";
    private String MAX_VIDEO_COUNT = "24";
    private String MAX_VOICE_COUNT = "24";

    private String LAYOUT = "";
    private String LAYOUTURL = "";
    private String IS_FLASH_LIVE = "1";

    private String IA_AUTOMATIC_RECORDING;

    /**
     * Field initializers run before this body, so the values set here are final for a fresh
     * instance. For example, new MeetingCreateParams().getMAXUSER() returns "50" and
     * getROOM_TYPE() returns "1".
     */
    public MeetingCreateParams() {
        setIA_MEETING_PERIOD("0");
        setAPP("2");
        setIA_R_IS_VALID("1");
        setIA_R_IS_PUBLIC("0");
        setIA_CREATID_HOST("1");
        setMAXUSER("50");
        setROOM_TYPE("1");
    }

    public String getIA_ROOMID() {
        return IA_ROOMID;
    }

    public void setIA_ROOMID(String IA_ROOMID) {
        this.IA_ROOMID = IA_ROOMID;
    }

    public String getIA_ROOMNAME() {
        return IA_ROOMNAME;
    }

    public void setIA_ROOMNAME(String IA_ROOMNAME) {
        this.IA_ROOMNAME = IA_ROOMNAME;
    }

    public String getIA_R_PWD_NORMAL() {
        return IA_R_PWD_NORMAL;
    }

    public void setIA_R_PWD_NORMAL(String IA_R_PWD_NORMAL) {
        this.IA_R_PWD_NORMAL = IA_R_PWD_NORMAL;
    }

    public String getIA_R_REMARK() {
        return IA_R_REMARK;
    }

    public void setIA_R_REMARK(String IA_R_REMARK) {
        this.IA_R_REMARK = IA_R_REMARK;
    }

    public String getIA_R_IS_VALID() {
        return IA_R_IS_VALID;
    }

    public void setIA_R_IS_VALID(String IA_R_IS_VALID) {
        this.IA_R_IS_VALID = IA_R_IS_VALID;
    }

    public String getIA_R_IS_PUBLIC() {
        return IA_R_IS_PUBLIC;
    }

    public void setIA_R_IS_PUBLIC(String IA_R_IS_PUBLIC) {
        this.IA_R_IS_PUBLIC = IA_R_IS_PUBLIC;
    }

    public String getSTART_VALID_DATE() {
        return START_VALID_DATE;
    }

    public void setSTART_VALID_DATE(String START_VALID_DATE) {
        this.START_VALID_DATE = START_VALID_DATE;
    }

    public String getEND_VALID_DATE() {
        return END_VALID_DATE;
    }

    public void setEND_VALID_DATE(String END_VALID_DATE) {
        this.END_VALID_DATE = END_VALID_DATE;
    }

    public String getMAXUSER() {
        return MAXUSER;
    }

    /**
     * No parsing or range check is done here, so any string, including null, is stored and passed
     * on as is.
     */
    public void setMAXUSER(String MAXUSER) {
        this.MAXUSER = MAXUSER;
    }

    public String getIA_MEETING_PERIOD() {
        return IA_MEETING_PERIOD;
    }

    public void setIA_MEETING_PERIOD(String IA_MEETING_PERIOD) {
        this.IA_MEETING_PERIOD = IA_MEETING_PERIOD;
    }

    public String getIA_R_ANONYMOUS() {
        return IA_R_ANONYMOUS;
    }

    public void setIA_R_ANONYMOUS(String IA_R_ANONYMOUS) {
        this.IA_R_ANONYMOUS = IA_R_ANONYMOUS;
    }

    public String getAPP() {
        return APP;
    }

    public void setAPP(String APP) {
        this.APP = APP;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getIA_U_NICKNAME() {
        return IA_U_NICKNAME;
    }

    public void setIA_U_NICKNAME(String IA_U_NICKNAME) {
        this.IA_U_NICKNAME = IA_U_NICKNAME;
    }

    public String getIA_CREATID_HOST() {
        return IA_CREATID_HOST;
    }

    public void setIA_CREATID_HOST(String IA_CREATID_HOST) {
        this.IA_CREATID_HOST = IA_CREATID_HOST;
    }

    public String getIA_IS_AUTO_REC() {
        return IA_IS_AUTO_REC;
    }

    public void setIA_IS_AUTO_REC(String IA_IS_AUTO_REC) {
        this.IA_IS_AUTO_REC = IA_IS_AUTO_REC;
    }

    public String getIA_AUTOMATIC_RECORDING() {
        return IA_AUTOMATIC_RECORDING;
    }

    public void setIA_AUTOMATIC_RECORDING(String IA_AUTOMATIC_RECORDING) {
        this.IA_AUTOMATIC_RECORDING = IA_AUTOMATIC_RECORDING;
    }

    public String getIA_CREATID() {
        return IA_CREATID;
    }

    public void setIA_CREATID(String IA_CREATID) {
        this.IA_CREATID = IA_CREATID;
    }

    public String getIA_R_MESSAGE() {
        return IA_R_MESSAGE;
    }

    public void setIA_R_MESSAGE(String IA_R_MESSAGE) {
        this.IA_R_MESSAGE = IA_R_MESSAGE;
    }

    public String getBANDWIDTH() {
        return BANDWIDTH;
    }

    public void setBANDWIDTH(String BANDWIDTH) {
        this.BANDWIDTH = BANDWIDTH;
    }

    public String getMAX_VIDEO_COUNT() {
        return MAX_VIDEO_COUNT;
    }

    public void setMAX_VIDEO_COUNT(String MAX_VIDEO_COUNT) {
        this.MAX_VIDEO_COUNT = MAX_VIDEO_COUNT;
    }

    public String getMAX_VOICE_COUNT() {
        return MAX_VOICE_COUNT;
    }

    public void setMAX_VOICE_COUNT(String MAX_VOICE_COUNT) {
        this.MAX_VOICE_COUNT = MAX_VOICE_COUNT;
    }

    public String getLAYOUT() {
        return LAYOUT;
    }

    public void setLAYOUT(String LAYOUT) {
        this.LAYOUT = LAYOUT;
    }

    public String getLAYOUTURL() {
        return LAYOUTURL;
    }

    public void setLAYOUTURL(String LAYOUTURL) {
        this.LAYOUTURL = LAYOUTURL;
    }

    public String getIS_FLASH_LIVE() {
        return IS_FLASH_LIVE;
    }

    public void setIS_FLASH_LIVE(String IS_FLASH_LIVE) {
        this.IS_FLASH_LIVE = IS_FLASH_LIVE;
    }

    /**
     * Declared after the constructor but still filled by it. Java runs all instance initializers
     * before the constructor body regardless of where they appear, so even an initializer added
     * here would be overwritten by setROOM_TYPE("1").
     */
    private String ROOM_TYPE;
    public String getROOM_TYPE() {
        return ROOM_TYPE;
    }

    public void setROOM_TYPE(String ROOM_TYPE) {
        this.ROOM_TYPE = ROOM_TYPE;
    }
}
