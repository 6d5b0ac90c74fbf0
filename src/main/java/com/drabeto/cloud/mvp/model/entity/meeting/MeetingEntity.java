/*
 * Holds one meeting room record as read from JSON by Gson, each field bound to its wire key
 * through @SerializedName, and implements Serializable so the whole object can be handed between
 * components in one piece. Gson fills the private fields directly, and callers read them through
 * plain getters and setters, with no shared state or required call order beyond that. Every
 * numeric field is a boxed Integer, so a key missing from the payload stays null; only
 * getLuzhiState and getVideoCount turn such a gap into a fixed value before returning.
 */
package com.drabeto.cloud.mvp.model.entity.meeting;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one exists; adding a constructor with
 * parameters would remove it, and Gson uses it when present.
 */
@SuppressWarnings("ALL")
public class MeetingEntity implements Serializable {

    /**
     * Boxed rather than int so an absent key can be told apart from a real 0; callers must
     * null-check before unboxing.
     */
    @SerializedName(value = "IA_ROOM_TYPE")
    private Integer roomType;//会议模式 0：普通 1;视频
    @SerializedName(value = "IA_SPEECH_EXCITATION")
    private Integer speechExcitation;
    @SerializedName(value = "IA_CREATID")
    private String creatId;
    @SerializedName(value = "IA_U_NICKNAME")
    private String nickName;
    /**
     * Bound to a different key from totalUser below; the two are filled independently and nothing
     * here copies one into the other, so a payload may set either, both or neither.
     */
    @SerializedName(value = "IA_R_TOTAL_USER")
    private Integer totalUser2;
    @SerializedName("total_user")
    private Integer totalUser;
    @SerializedName(value = "create_userName")
    private String createUserName;
    @SerializedName(value = "IA_CACU_UNIT")
    private Integer cacuUnit;//计时单位,0,其它为月,1,季度,2,半年,3,年
    /**
     * Gson reads only the key given in the annotation for this field, not the name in the trailing
     * note.
     */
    @SerializedName(value = "IA_ROOMID")//room_id
    private Integer roomId;
    @SerializedName(value = "IA_SN_AUX")
    private String snAux;
    @SerializedName(value = "IA_U_TRUENAME")
    private String tureName;
    /**
     * Chair and normal room codes are plain strings copied from the payload and returned unchanged
     * by their getters.
     */
    @SerializedName(value = "IA_R_PWD_CHAIR")
    private String pwdChair;


    @SerializedName(value = "create_nickName")
    private String createNickname;
    @SerializedName(value = "IA_MEETING_MODE")
    private Integer meetingMode;
    @SerializedName(value = "IA_DEPTID")
    private Integer deptId;
    @SerializedName(value = "IA_R_STATUS")
    private Integer status;
    @SerializedName(value = "IA_R_REMARK")
    private String meetingRemark;
    @SerializedName(value = "IA_USERNAME")
    private String userName;
    @SerializedName(value = "IA_MAX_VIDEO_COUNT")
    private Integer maxVideoCount;
    @SerializedName(value = "IA_ROOM_ORDER_INDEX")
    private Integer roomOrderIndex;
    @SerializedName(value = "IA_MEETING_PERIOD")
    private Integer meetingPeriod;
    @SerializedName(value = "IA_R_APP_TEMPLATE")
    private Integer appTemplate;
    @SerializedName(value = "IA_R_APP")
    private Integer platform;//平台0:REST,
    @SerializedName(value = "IA_R_ONLINE_USER")
    private Integer onLineUserCount;
    @SerializedName(value = "MAX_VOICE_COUNT")
    private Integer maxVoiceCount;
    @SerializedName(value = "IA_IS_FLASH_LIVE")
    private Integer isFlashLive;
    @SerializedName(value = "IA_R_MAX_USER")
    private Integer maxUserCount;
    /**
     * Validity bounds stay as the raw strings from the payload; this class does no parsing and no
     * check that start precedes end.
     */
    @SerializedName(value = "IA_START_VALID_TIME")
    private String validStartTime;
    @SerializedName(value = "IA_END_VALID_TIME")
    private String validEndTime;
    @SerializedName(value = "IA_R_ANONYMOUS")
    private Integer anonymous;

    @SerializedName(value = "IA_R_IS_VALID")
    private Integer isValid;   //是否生效, dc_room.is_valid=0:有效,1:无效
    /**
     * Two public flags come from separate keys, this one and IS_PUBLIC below; they are independent
     * fields with separate getters, so reading one never reflects the other.
     */
    @SerializedName(value = "IA_R_IS_PUBLIC")
    private Integer isPublic1;
    @SerializedName(value = "IA_R_PWD_NORMAL")
    private String roomPwd;   //房间密码
    @SerializedName(value = "IS_PUBLIC")
    private Integer isPublic;    //是否是私密
    @SerializedName(value = "IA_ROOMNAME")
    private String roomName;//房间名称
    @SerializedName(value = "IA_MEETING_DOCUMENT")
    private String meetingDoc;
    /**
     * Multicast address, port and enable flag arrive under three separate keys and are not checked
     * against each other here; any one of them can be null while the others are set.
     */
    @SerializedName(value = "IA_R_MULTICAST_IP")
    private String mulIp;
    @SerializedName(value = "IA_R_MULTICAST_PORT")
    private Integer multicastPort;
    @SerializedName(value = "IA_R_ENABLE_CHILD_DEPT_MANAGER")
    private Integer enableChildDeptManager;
    @SerializedName(value = "IA_R_LAYOUT")
    private String rLayout;
    @SerializedName(value = "IA_R_LAYOUTURL")
    private String layoutUrl;
    @SerializedName(value = "IA_R_ENABLE_MULTICAST")
    private Integer enableMulticast;


    //userRole	Integer	角色1  主持人， 3管理员；4  与会人
    @SerializedName(value = "userRole")
    private Integer userRole;

    /**
     * Raw recording marker from the payload; it is never returned as is, because getLuzhiState
     * reduces it to "0" or "1".
     */
    @SerializedName(value = "recordState")
    private String luzhiState;

    /**
     * Like every Integer getter here except getVideoCount, this returns null when the key was
     * absent, and auto-unboxing that into an int throws a NullPointerException.
     */
    public Integer getRoomType() {
        return roomType;
    }

    public void setRoomType(Integer roomType) {
        this.roomType = roomType;
    }

    public Integer getSpeechExcitation() {
        return speechExcitation;
    }

    public void setSpeechExcitation(Integer speechExcitation) {
        this.speechExcitation = speechExcitation;
    }

    public String getMulIp() {
        return mulIp;
    }

    public void setMulIp(String mulIp) {
        this.mulIp = mulIp;
    }

    public String getMeetingDoc() {
        return meetingDoc;
    }

    public void setMeetingDoc(String meetingDoc) {
        this.meetingDoc = meetingDoc;
    }

    public String getLayoutUrl() {
        return layoutUrl;
    }

    public void setLayoutUrl(String layoutUrl) {
        this.layoutUrl = layoutUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getAppTemplate() {
        return appTemplate;
    }

    public void setAppTemplate(Integer appTemplate) {
        this.appTemplate = appTemplate;
    }

    public Integer getMeetingPeriod() {
        return meetingPeriod;
    }

    public void setMeetingPeriod(Integer meetingPeriod) {
        this.meetingPeriod = meetingPeriod;
    }

    public Integer getCacuUnit() {
        return cacuUnit;
    }

    public void setCacuUnit(Integer cacuUnit) {
        this.cacuUnit = cacuUnit;
    }

    public Integer getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(Integer totalUser) {
        this.totalUser = totalUser;
    }

    public Integer getRoomOrderIndex() {
        return roomOrderIndex;
    }

    public void setRoomOrderIndex(Integer roomOrderIndex) {
        this.roomOrderIndex = roomOrderIndex;
    }

    public Integer getOnLineUserCount() {
        return onLineUserCount;
    }

    public void setOnLineUserCount(Integer onLineUserCount) {
        this.onLineUserCount = onLineUserCount;
    }

    public Integer getMaxVideoCount() {
        return maxVideoCount;
    }

    public void setMaxVideoCount(Integer maxVideoCount) {
        this.maxVideoCount = maxVideoCount;
    }

    public Integer getIsFlashLive() {
        return isFlashLive;
    }

    public void setIsFlashLive(Integer isFlashLive) {
        this.isFlashLive = isFlashLive;
    }

    public Integer getMaxVoiceCount() {
        return maxVoiceCount;
    }

    public void setMaxVoiceCount(Integer maxVoiceCount) {
        this.maxVoiceCount = maxVoiceCount;
    }

    /**
     * Returns the IA_R_TOTAL_USER count; getTotalUser returns the separately keyed total_user
     * value.
     */
    public Integer getTotalUser2() {
        return totalUser2;
    }

    public void setTotalUser2(Integer totalUser2) {
        this.totalUser2 = totalUser2;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Integer getEnableMulticast() {
        return enableMulticast;
    }

    public void setEnableMulticast(Integer enableMulticast) {
        this.enableMulticast = enableMulticast;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public String getCreateNickname() {
        return createNickname;
    }

    public void setCreateNickname(String createNickname) {
        this.createNickname = createNickname;
    }

    public Integer getMeetingMode() {
        return meetingMode;
    }

    public void setMeetingMode(Integer meetingMode) {
        this.meetingMode = meetingMode;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getrLayout() {
        return rLayout;
    }

    public void setrLayout(String rLayout) {
        this.rLayout = rLayout;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public Integer getMaxUserCount() {
        return maxUserCount;
    }

    public void setMaxUserCount(Integer maxUserCount) {
        this.maxUserCount = maxUserCount;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public String getRoomPwd() {
        return roomPwd;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    /**
     * Backed by the IS_PUBLIC key, not IA_R_IS_PUBLIC, which getIsPublic1 returns.
     */
    public Integer getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    public String getPwdChair() {
        return pwdChair;
    }

    public void setPwdChair(String pwdChair) {
        this.pwdChair = pwdChair;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreatId() {
        return creatId;
    }

    public void setCreatId(String creatId) {
        this.creatId = creatId;
    }

    public Integer getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(Integer anonymous) {
        this.anonymous = anonymous;
    }

    public Integer getMulticastPort() {
        return multicastPort;
    }

    public void setMulticastPort(Integer multicastPort) {
        this.multicastPort = multicastPort;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTureName() {
        return tureName;
    }

    public void setTureName(String tureName) {
        this.tureName = tureName;
    }

    public String getMeetingRemark() {
        return meetingRemark;
    }

    public void setMeetingRemark(String meetingRemark) {
        this.meetingRemark = meetingRemark;
    }

    public Integer getUserRole() {
        return userRole;
    }

    public void setUserRole(Integer userRole) {
        this.userRole = userRole;
    }

    public Integer getIsPublic1() {
        return isPublic1;
    }

    public void setIsPublic1(Integer isPublic1) {
        this.isPublic1 = isPublic1;
    }

    public Integer getEnableChildDeptManager() {
        return enableChildDeptManager;
    }

    public void setEnableChildDeptManager(Integer enableChildDeptManager) {
        this.enableChildDeptManager = enableChildDeptManager;
    }

    public String getSnAux() {
        return snAux;
    }

    public void setSnAux(String snAux) {
        this.snAux = snAux;
    }

    //是否处于录制状态
    public String getLuzhiState() {
        // Only emptiness is tested: null or "" yields "0", and any other stored text yields "1",
        // so callers always get one of these two strings and never null.
        return TextUtils.isEmpty(luzhiState)?"0":"1";
    }

    /**
     * Stores the raw text unchanged; the mapping happens on every read, so setting "" or null
     * makes the next getLuzhiState return "0".
     */
    public void setLuzhiState(String luzhiState) {
        this.luzhiState = luzhiState;
    }

    /**
     * Goes through getLuzhiState rather than the field, so it is true exactly when the stored text
     * is non-empty.
     */
    public boolean isLuzhiing(){
        return "1".equals(getLuzhiState());
    }

    /**
     * Declared among the methods but bound by Gson like the fields above, from the "vfiles" key.
     */
    @SerializedName(value = "vfiles")
    private Integer videoCount;

    //视频模式时视频人数，1未开启
    public Integer getVideoCount() {
        // Substitutes 0 for a missing value so callers can unbox safely; a null field and an
        // explicit 0 therefore look the same from outside.
        return videoCount==null?0:videoCount;
    }

    /**
     * Accepts null; the getter will then report 0.
     */
    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }
}
