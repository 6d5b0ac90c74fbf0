/*
 * Builds a JSON reply string by collecting top-level keys and result keys into two maps, then
 * nesting the result map under `result`. A new builder already has `"code":"0"` and
 * `"message":"SUCCESS"`; for example, `addParams("id",5).build()` gives an object with `code`,
 * `message` and `result` holding `{"id":5}`.
 */
package com.lorsalia.sdk.util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QYSH5ParamsUtils {

    /**
     * Keys added with addParams become the contents of the `result` object.
     */
    private Map<String, Object> paramsMap;
    /**
     * This map belongs to one builder. Keys added with addParentParams apply only to its build.
     */
    private Map<String, Object> parentParamsMap = new HashMap<>();


    private QYSH5ParamsUtils() {
        paramsMap = new HashMap<>();
    }

    public static QYSH5ParamsUtils getInstance() {
        // Each new builder starts with code and message as its only parent keys.
        QYSH5ParamsUtils utils = new QYSH5ParamsUtils();
        utils.parentParamsMap.put("code","0");
        utils.parentParamsMap.put("message","SUCCESS");

        return utils;
    }

    /**
     * Adding a key that is already present replaces its value.
     */
    public QYSH5ParamsUtils addParams(String key, Object value) {
        paramsMap.put(key, value);
        return this;
    }
    public QYSH5ParamsUtils addParentParams(String key, Object value) {
        parentParamsMap.put(key, value);
        return this;
    }

    public String build() {
        try {
            JSONObject parentJSONObj = createJSON(parentParamsMap);
            JSONObject jsonObj = createJSON(paramsMap);
            // `result` is put last, so it replaces any parent key of the same name.
            parentJSONObj.put("result",jsonObj);
            return parentJSONObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error yields an empty string rather than throwing.
            return "";
        }
    }

    private JSONObject createJSON(Map<String, Object> map) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // A null or empty map gives `{}`, so `result` is always present.
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        }
        return jsonObject;
    }
}
