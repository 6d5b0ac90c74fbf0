/* Stand-in for Umeng U-Push / common SDK (com.umeng.umsdk:push, common): not served here; only the members this app calls. No push service here. */
package com.umeng.message.entity;

import org.json.JSONObject;

/** A push message: display_type at the top level, the other fields in "body" (or at the top level). */
public class UMessage {
    public String display_type;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public int builder_id;

    private final JSONObject raw;

    public UMessage(JSONObject json) {
        raw = json;
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        display_type = json.optString("display_type", null);
        title = body.optString("title", null);
        text = body.optString("text", null);
        ticker = body.optString("ticker", null);
        custom = body.optString("custom", null);
        builder_id = body.optInt("builder_id", 0);
    }

    public JSONObject getRaw() {
        return raw;
    }
}
