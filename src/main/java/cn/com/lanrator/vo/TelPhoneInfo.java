package cn.com.lanrator.vo;

/** One contact of an invite group: name, phone number, picked or not. */
public class TelPhoneInfo {
    public String cls_phone_name;
    public String cls_phone;
    public boolean isSelect;
}
