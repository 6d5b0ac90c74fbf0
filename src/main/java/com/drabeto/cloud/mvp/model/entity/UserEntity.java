/*
 * A mutable record of twenty-four strings, one boolean and a list of SubjectsBean entries, made
 * Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel walk the fields in the same fixed order, using a byte for the boolean and a typed
 * list for the subjects. That order is the only thing that ties written values to fields, so the
 * two methods must always change together. SubjectsBean carries its own CREATOR, which the outer
 * constructor uses to rebuild each list element.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserEntity implements Parcelable {
    private String address;
    /**
     * Age and the other numeric-looking fields are Strings, so they are never range-checked and
     * need parsing before any arithmetic.
     */
    private String age;
    private String birthday;
    private String email;
    private String expiryDate;
    private String houseFund;
    private String idCard;
    private String idCardBack;
    private String idCardFront;
    private String joinDate;
    private String marryFlag;
    private String nation;
    private String nickName;
    private String phonenumber;
    private String politics;
    private String realName;
    private String realNameStatus;
    private String remark;
    private String sex;
    private String socialInsurance;
    /**
     * Parcelled as a typed list. A null list is written as a length of -1 and read back as null,
     * so null and an empty list stay distinct across the round trip.
     */
    private List<SubjectsBean> subjects;
    private String userId;
    private String userType;
    private String workYear;
    /**
     * The only boolean field. Parcel has no writeBoolean call used here, so it is stored as one
     * byte.
     */
    private boolean wxAuthFlag;
    private String wxAvatar;
    private String wxNick;

    public UserEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Parcel data carries no field names, so one
     * misplaced read shifts every later value, for example putting userType into userId.
     */
    protected UserEntity(Parcel in) {
        address = in.readString();
        age = in.readString();
        birthday = in.readString();
        email = in.readString();
        expiryDate = in.readString();
        houseFund = in.readString();
        idCard = in.readString();
        idCardBack = in.readString();
        idCardFront = in.readString();
        joinDate = in.readString();
        marryFlag = in.readString();
        nation = in.readString();
        nickName = in.readString();
        phonenumber = in.readString();
        politics = in.readString();
        realName = in.readString();
        realNameStatus = in.readString();
        remark = in.readString();
        sex = in.readString();
        socialInsurance = in.readString();
        // Needs SubjectsBean.CREATOR to build each element. The list must be read at this exact
        // point, between socialInsurance and userId, because that is where writeTypedList put it.
        subjects = in.createTypedArrayList(SubjectsBean.CREATOR);
        userId = in.readString();
        userType = in.readString();
        workYear = in.readString();
        // Any non-zero byte becomes true; writeToParcel only ever writes 1 or 0.
        wxAuthFlag = in.readByte() != 0;
        wxAvatar = in.readString();
        wxNick = in.readString();
    }

    /**
     * Writes every field in declaration order; flags is not passed on to the nested SubjectsBean
     * writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(age);
        dest.writeString(birthday);
        dest.writeString(email);
        dest.writeString(expiryDate);
        dest.writeString(houseFund);
        dest.writeString(idCard);
        dest.writeString(idCardBack);
        dest.writeString(idCardFront);
        dest.writeString(joinDate);
        dest.writeString(marryFlag);
        dest.writeString(nation);
        dest.writeString(nickName);
        dest.writeString(phonenumber);
        dest.writeString(politics);
        dest.writeString(realName);
        dest.writeString(realNameStatus);
        dest.writeString(remark);
        dest.writeString(sex);
        dest.writeString(socialInsurance);
        // Writes the element count and then each SubjectsBean through its own writeToParcel; a
        // null element is written as a 0 marker and read back as null.
        dest.writeTypedList(subjects);
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeString(workYear);
        // Encodes true as 1 and false as 0 so the constructor can decode it with != 0.
        dest.writeByte(wxAuthFlag ? (byte) 1 : (byte) 0);
        dest.writeString(wxAvatar);
        dest.writeString(wxNick);
    }

    /**
     * Returns 0 because neither this object nor SubjectsBean writes file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay a public static field named CREATOR, since the platform locates it by reflection;
     * newArray returns an array of nulls.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getHouseFund() {
        return houseFund;
    }

    public void setHouseFund(String houseFund) {
        this.houseFund = houseFund;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getMarryFlag() {
        return marryFlag;
    }

    public void setMarryFlag(String marryFlag) {
        this.marryFlag = marryFlag;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getPolitics() {
        return politics;
    }

    public void setPolitics(String politics) {
        this.politics = politics;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSocialInsurance() {
        return socialInsurance;
    }

    public void setSocialInsurance(String socialInsurance) {
        this.socialInsurance = socialInsurance;
    }

    /**
     * Returns the stored list itself, so edits a caller makes to it change this entity directly.
     */
    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public boolean isWxAuthFlag() {
        return wxAuthFlag;
    }

    public void setWxAuthFlag(boolean wxAuthFlag) {
        this.wxAuthFlag = wxAuthFlag;
    }

    public String getWxAvatar() {
        return wxAvatar;
    }

    public void setWxAvatar(String wxAvatar) {
        this.wxAvatar = wxAvatar;
    }

    public String getWxNick() {
        return wxNick;
    }

    public void setWxNick(String wxNick) {
        this.wxNick = wxNick;
    }

    /**
     * A pair of strings, parcelled subjectId then subjectName. The outer UserEntity depends on its
     * CREATOR when reading the subjects list.
     */
    public static class SubjectsBean implements Parcelable {
        private String subjectId;
        private String subjectName;

        public SubjectsBean() {
        }

        /**
         * Reads in the order writeToParcel writes; swapping the two lines would exchange id and
         * name.
         */
        protected SubjectsBean(Parcel in) {
            subjectId = in.readString();
            subjectName = in.readString();
        }

        /**
         * Writes subjectId and then subjectName; the outer writeTypedList calls this once for each
         * non-null element.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subjectId);
            dest.writeString(subjectName);
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used both by the platform and by UserEntity's constructor through createTypedArrayList,
         * so renaming it breaks both paths.
         */
        public static final Creator<SubjectsBean> CREATOR = new Creator<SubjectsBean>() {
            @Override
            public SubjectsBean createFromParcel(Parcel in) {
                return new SubjectsBean(in);
            }

            @Override
            public SubjectsBean[] newArray(int size) {
                return new SubjectsBean[size];
            }
        };

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
