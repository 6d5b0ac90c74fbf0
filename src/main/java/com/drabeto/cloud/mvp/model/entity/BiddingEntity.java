/*
 * One summary row for a bidding: an id, the bidding name, a subject name and a creation time, all
 * strings whose plain getters and setters return null until set.
 */
package com.drabeto.cloud.mvp.model.entity;

public class BiddingEntity {
    private String biddingName;
    private String createTime;
    /**
     * The only key field here; nothing enforces that it is present or unique.
     */
    private String id;
    private String subjectName;

    public String getBiddingName() {
        return biddingName;
    }

    public void setBiddingName(String biddingName) {
        this.biddingName = biddingName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
