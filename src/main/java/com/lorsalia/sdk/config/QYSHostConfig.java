/*
 * Process-wide SDK configuration behind a lazily created singleton. It keeps the request header
 * map and the broadcast action used for location requests. The host, secret, token, timestamp and
 * signature are written to preferences through QYSPrefUtil. Creating a Builder sets up the router
 * and the file helper; build() then stores the credentials and puts signature, token and timestamp
 * entries into the singleton's header map. Passing a new non-empty header map replaces the old
 * one, so the entries build() added earlier are no longer returned.
 */
package com.lorsalia.sdk.config;

import android.content.Context;

import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.retrofit.QYSRetrofitRouter;
import com.lorsalia.sdk.util.Md5;
import com.lorsalia.sdk.util.QYSFileUtils;
import com.lorsalia.sdk.util.QYSPrefUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 自定义配置
 */
public class QYSHostConfig {
    public static final String ACTION_SEAL_USED = "qys_seal_used";
    public static final String ACTION_REQUEST_CONFIG = "qys_request_config";
    private final static String DEFAULT_ACTION_GET_LOCATION = "qys_action_location";

    private String broadcastGetLocationAction = DEFAULT_ACTION_GET_LOCATION;
    private Map<String, String> mHeader;
    private static QYSHostConfig sInstance;

    private QYSHostConfig() {
    }

    /**
     * Created on first call; the second null check inside the lock stops two racing threads from
     * each creating an instance.
     */
    public static QYSHostConfig getInstance() {
        if (null == sInstance) {
            synchronized (QYSHostConfig.class) {
                if (null == sInstance) {
                    sInstance = new QYSHostConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置线上环境配置
     */
    public QYSHostConfig setQYSSealSDKHost(Context context, String host) {
        // Appends a missing trailing slash, so "api" is stored as "api/"; null is stored
        // unchanged.
        if (null != host && !host.endsWith("/")) {
            host = host + "/";
        }
        QYSPrefUtil.putHost(context, host);
        return this;
    }

    public QYSHostConfig setQYSSealSDKHeader(Map<String, String> header) {
        // A null or empty map is ignored and the previous map is kept; otherwise the given map
        // itself becomes the header map.
        if (null != header && !header.isEmpty()) {
            mHeader = header;
        }
        return this;
    }


    public static class Builder {

        private Context mContext;
        private String host;
        private String secret;
        private String token;

        /**
         * Merely constructing the builder replaces the global router instance.
         */
        public Builder(Context context) {
            this.mContext = context;
            QYSRouter.create(context, QYSRetrofitRouter.class);
            QYSFileUtils.init(mContext);
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public void build(){
            if (null != host && !host.endsWith("/")) {
                host = host + "/";
            }
            QYSPrefUtil.putHost(mContext, host);
            QYSPrefUtil.putSecret(mContext, secret);
            long timeStamp = System.currentTimeMillis();
            QYSPrefUtil.putTimeStamp(mContext,String.valueOf(timeStamp));
            QYSPrefUtil.putAccessToken(mContext,token);
            try {
                // Signs the plain concatenation of token, secret and timestamp; for example "t",
                // "s" and 123 give "ts123". A null token or secret is joined as the text "null".
                String mSignature = Md5.encodeByMd5(token + secret + timeStamp);
                QYSPrefUtil.putSignature(mContext, mSignature);
                Map<String, String> header = QYSHostConfig.getInstance().getHeader();
                header.put("x-qys-signature", mSignature);
                header.put("x-qys-accesstoken", token);
                header.put("x-qys-timestamp", String.valueOf(timeStamp));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public Map<String, String> getHeader() {
        // Created empty on first use so that callers such as build() can put entries into it
        // directly.
        if (null == mHeader) {
            mHeader = new HashMap<>();
        }
        return mHeader;
    }

    public String getBroadcastGetLocationAction() {
        return broadcastGetLocationAction;
    }

    public void setBroadcastGetLocationAction(String broadcastGetLocationAction) {
        this.broadcastGetLocationAction = broadcastGetLocationAction;
    }
}
