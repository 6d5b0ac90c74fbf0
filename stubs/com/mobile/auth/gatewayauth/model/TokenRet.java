/* Stand-in for Aliyun one-tap number auth (com.mobile.auth.gatewayauth, vendor AAR): not served here; only the members this app calls. No carrier gateway here: every token request answers a failure. */
package com.mobile.auth.gatewayauth.model;

/** A token result as JSON: {"code":..,"msg":..,"token":..}. */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
