/*
 * Reads the whole response as one JSON object and returns null unless its return field is 200.
 * Otherwise it builds one TelPhoneGroup per entry of groups, each holding one TelPhoneInfo per
 * entry of its contacts.
 */
package cn.com.lanrator.parser;

import cn.com.lanrator.vo.TelPhoneGroup;
import cn.com.lanrator.vo.TelPhoneInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The contact groups of contacts.get: {"return":200,"groups":[{"name":..,"contacts":[{"name":..,"phone":..}]}]};
 * null when the return code is not 200.
 */
public class Phone_Group_Parser extends BaseParser<List<TelPhoneGroup>> {

    @Override
    public List<TelPhoneGroup> parseJSON(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        // optInt gives 0 for a missing or non-numeric return, so such a response also yields null.
        if (obj.optInt("return") != 200) {
            return null;
        }
        List<TelPhoneGroup> groups = new ArrayList<TelPhoneGroup>();
        JSONArray arr = obj.optJSONArray("groups");
        // A missing groups array gives an empty list, not null, so callers can tell failure (null)
        // from no groups (empty).
        for (int i = 0; arr != null && i < arr.length(); i++) {
            // getJSONObject throws JSONException when an entry is not an object, which fails the
            // whole parse.
            JSONObject g = arr.getJSONObject(i);
            TelPhoneGroup group = new TelPhoneGroup();
            group.cls_group_name = g.optString("name");
            JSONArray contacts = g.optJSONArray("contacts");
            for (int j = 0; contacts != null && j < contacts.length(); j++) {
                JSONObject c = contacts.getJSONObject(j);
                TelPhoneInfo info = new TelPhoneInfo();
                // Missing name or phone fields do not fail the parse; optString supplies a default
                // instead.
                info.cls_phone_name = c.optString("name");
                info.cls_phone = c.optString("phone");
                group.m_ArrayTelPhone.add(info);
            }
            groups.add(group);
        }
        return groups;
    }
}
