/*
 * Holds one video record as Gson reads it from JSON whose keys are upper-case names. Each field is
 * bound to its key by @SerializedName and has a plain getter and setter with no checks. Because
 * every field is a wrapper or String type, a key that is missing from the reply leaves its field
 * null rather than zero.
 */
package com.drabeto.cloud.mvp.model.entity.meeting;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//视频对象
public class VideoEntity implements Serializable {

    /**
     * Gson fills this from the VFILES key, not from a key named url.
     */
    @SerializedName("VFILES")
    private String url;

    @SerializedName("ROOMID")
    private Integer roomId;

    @SerializedName("ADDRESS")
    private String host;

    /**
     * ETIME and STIME are kept as Long; nothing here fixes their unit.
     */
    @SerializedName("ETIME")
    private Long eTime;

    @SerializedName("VDIR")
    private String vDir;

    @SerializedName("DURATION")
    private Integer duration;


    @SerializedName("NAME")
    private String name;

    @SerializedName("ID")
    private Integer id;

    @SerializedName("STIME")
    private Long sTime;

    @SerializedName("SIZE")
    private Long size;

    /**
     * Accessor names keep the lower-case first letter of the field, as in geteTime, getsTime and
     * getvDir, and callers use them exactly as written.
     */
    public Long geteTime() {
        return eTime;
    }

    public void seteTime(Long eTime) {
        this.eTime = eTime;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Long getsTime() {
        return sTime;
    }

    public void setsTime(Long sTime) {
        this.sTime = sTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getvDir() {
        return vDir;
    }

    public void setvDir(String vDir) {
        this.vDir = vDir;
    }
}
