/* Stand-in for Aliyun one-tap number auth (com.mobile.auth.gatewayauth, vendor AAR): not served here; only the members this app calls. No carrier gateway here: every token request answers a failure. */
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

/** The login page's look, kept by name (for example "logoWidth" -> 90). */
public class AuthUIConfig {
    /**
     * Nothing reads these values back, so no setting changes any screen in this stub, while the
     * SDK applies them to its login page. Two-string settings such as appPrivacyOne are stored as
     * one Object array.
     */
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setLogoImgPath(String value) {
            values.put("logoImgPath", value);
            return this;
        }

        public Builder setPageBackgroundDrawable(Drawable value) {
            values.put("pageBackgroundDrawable", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            values.put("logoWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            values.put("logoHeight", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            values.put("logoOffsetY", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("numberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            values.put("numberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("numFieldOffsetY", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("sloganTextColor", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            values.put("sloganTextSize", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("sloganOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("logBtnText", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("logBtnHeight", value);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int value) {
            values.put("logBtnTextSizeDp", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            values.put("logBtnBackgroundPath", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            values.put("switchAccText", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            values.put("switchAccHidden", value);
            return this;
        }

        public Builder setAppPrivacyOne(String first, String second) {
            values.put("appPrivacyOne", new Object[]{first, second});
            return this;
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            values.put("appPrivacyTwo", new Object[]{first, second});
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            values.put("privacyBefore", value);
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            values.put("privacyOffsetY", value);
            return this;
        }

        public Builder setProtocolAction(String value) {
            values.put("protocolAction", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("privacyState", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            values.put("lightColor", value);
            return this;
        }

        public Builder setAuthPageActIn(String first, String second) {
            values.put("authPageActIn", new Object[]{first, second});
            return this;
        }

        public Builder setAuthPageActOut(String first, String second) {
            values.put("authPageActOut", new Object[]{first, second});
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            values.put("vendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            values.put("vendorPrivacySuffix", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("navHidden", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            values.put("screenOrientation", value);
            return this;
        }

        public AuthUIConfig create() {
            // The map is copied, so calls made on the builder after create do not change a config
            // already made.
            return new AuthUIConfig(new LinkedHashMap<>(values));
        }
    }
}
