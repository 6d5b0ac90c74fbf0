/*
 * Holds one bidding record's name, content text and creation time as strings, plus a list of
 * attachments, each a file name and a url. No field is checked or converted.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class BiddingDetailsEntity {
    /**
     * Null when unset; a record with no attachments may have either null or an empty list, so
     * callers should handle both.
     */
    private List<AttachmentsBean> attachments;
    private String biddingName;
    private String content;
    /**
     * A string, so ordering or formatting by date needs parsing elsewhere.
     */
    private String createTime;

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    public String getBiddingName() {
        return biddingName;
    }

    public void setBiddingName(String biddingName) {
        this.biddingName = biddingName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public static class AttachmentsBean {
        private String originFileName;
        private String url;

        public String getOriginFileName() {
            return originFileName;
        }

        public void setOriginFileName(String originFileName) {
            this.originFileName = originFileName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
