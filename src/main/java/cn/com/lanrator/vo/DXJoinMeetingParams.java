/*
 * Groups four separate option holders for joining a meeting: user info, meeting options, UI
 * options and join options. Each starts as null and is assigned through a setter or the public
 * field, so callers must check for null before use. The getters and setters only read and write
 * the public fields, so both routes reach the same state. None of the classes is Parcelable or
 * Serializable, so instances stay within the process.
 */
package cn.com.lanrator.vo;

public class DXJoinMeetingParams {
    /**
     * Null until set. getM_DXParserUserInfo returns this same field.
     */
    public DXParserUserInfo userInfo = null;
    public DXParserMeetingOptions meetingOptions = null;
    public DXParserMeetingUIOptions meetingUIOptions = null;
    public DXParserJoinMeetingOptions joinMeetingOptions = null;

    /**
     * Returns the stored reference, not a copy, so changes through it show up here.
     */
    public DXParserUserInfo getM_DXParserUserInfo() {
        return this.userInfo;
    }

    public void setM_DXParserUserInfo(DXParserUserInfo m_DXParserUserInfo) {
        this.userInfo = m_DXParserUserInfo;
    }

    public DXParserMeetingOptions getM_DXParserMeetingOptions() {
        return this.meetingOptions;
    }

    public void setM_DXParserMeetingOptions(DXParserMeetingOptions m_DXParserMeetingOptions) {
        this.meetingOptions = m_DXParserMeetingOptions;
    }

    public DXParserMeetingUIOptions getM_DXParserMeetingUIOptions() {
        return this.meetingUIOptions;
    }

    public void setM_DXParserMeetingUIOptions(DXParserMeetingUIOptions m_DXParserMeetingUIOptions) {
        this.meetingUIOptions = m_DXParserMeetingUIOptions;
    }

    public DXParserJoinMeetingOptions getM_DXParserJoinMeetingOptions() {
        return this.joinMeetingOptions;
    }

    public void setM_DXParserJoinMeetingOptions(DXParserJoinMeetingOptions m_DXParserJoinMeetingOptions) {
        this.joinMeetingOptions = m_DXParserJoinMeetingOptions;
    }

    /**
     * Only nid and nickName have accessors. The other fields, including the credentials and token,
     * are read and written directly.
     */
    public static class DXParserUserInfo {
        public String nid;
        public String nickName;
        public int roomid;
        public String roompass;
        public String serverip;
        public boolean anonymous;
        public String ctoken;
        /**
         * A separate flag that the shown code never derives from ctoken.
         */
        public boolean mhaveCtoken;
        public String username;
        public String userpass;
        public String time;
        public String memberUrl;

        public String getNid() {
            return this.nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getNickName() {
            return this.nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    /**
     * Both strings start empty, so a fresh instance never returns null.
     */
    public static class DXParserMeetingOptions {
        public String cid = "";
        public String meetPasswd = "";

        public String getCid() {
            return this.cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        /**
         * The password is stored in meetPasswd, so the accessor name and the field name differ.
         */
        public String getMeetingPassword() {
            return this.meetPasswd;
        }

        public void setMeetingPassword(String meetingPassword) {
            this.meetPasswd = meetingPassword;
        }
    }

    /**
     * The booleans default to false and the device ids to null until set.
     */
    public static class DXParserJoinMeetingOptions {
        public boolean openCamera;
        public boolean muteMic;
        public boolean speakerStatus;
        public String cameraId;
        public String micId;
        public String speakerId;

        public boolean getOpenCamera() {
            return this.openCamera;
        }

        public void setOpenCamera(boolean openCamera) {
            this.openCamera = openCamera;
        }

        public boolean getMuteMic() {
            return this.muteMic;
        }

        public void setMuteMic(boolean muteMic) {
            this.muteMic = muteMic;
        }

        public boolean getSpeakerStatus() {
            return this.speakerStatus;
        }

        public void setSpeakerStatus(boolean speakerStatus) {
            this.speakerStatus = speakerStatus;
        }

        public String getCameraId() {
            return this.cameraId;
        }

        public void setCameraId(String cameraId) {
            this.cameraId = cameraId;
        }

        public String getMicId() {
            return this.micId;
        }

        public void setMicId(String micId) {
            this.micId = micId;
        }

        public String getSpeakerId() {
            return this.speakerId;
        }

        public void setSpeakerId(String speakerId) {
            this.speakerId = speakerId;
        }
    }

    /**
     * The fields are package-private, so code outside this package reaches them only through the
     * accessors.
     */
    public static class DXParserMeetingUIOptions {
        String style;
        String language;

        public String getStyle() {
            return this.style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getLanguage() {
            return this.language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }
}
