package cn.com.lanrator.utils;

import java.util.Map;

/**
 * Request signing of the meeting vendor's cloud API. That cloud is not served here: no signature.
 */
public class ApiUtil {
    public static String getSign(Map<String, String> params, String uid, String pass) {
        return "";
    }
}
