package cn.com.lanrator.vo;

import java.util.ArrayList;
import java.util.List;

/** A group of contacts the server offers for inviting. */
public class TelPhoneGroup {
    public String cls_group_name;
    public List<TelPhoneInfo> m_ArrayTelPhone = new ArrayList<TelPhoneInfo>();
}
