/*
 * Decodes a byte range received from the server into a String: UTF-8 when
 * ActiveMeeting7Activity.mbServerUtf8 is set, otherwise the "BIG-5" charset for a Taiwan locale
 * and GBK for any other.
 */
package com.gallelor.android.ActiveMeeting7;

import cn.com.lanrator.utils.LOGUtils;

import java.io.UnsupportedEncodingException;

public class LocalHelper {

    static final String TAG = "LocalHelper";

    ActiveMeeting7Activity mContext = null;

    public LocalHelper(ActiveMeeting7Activity context) {
        mContext = context;
    }


    public String getStringFromeServerString(byte[] lpData , int start, int len) throws UnsupportedEncodingException {
        String lpwsStr = null;

        // Returns null when no activity was given, even when the UTF-8 branch would not need it;
        // an unsupported charset name surfaces as UnsupportedEncodingException.
        if(mContext == null)
            return null;

        if (ActiveMeeting7Activity.mbServerUtf8)
        {
            lpwsStr = new String(lpData, start, len, "UTF-8");
        }
        else
        {
            if( "TW".equals(mContext.getResources().getConfiguration().locale.getCountry())  )
            {
                LOGUtils.d(TAG, mContext.getResources().getConfiguration().locale.getCountry());
                lpwsStr = new String(lpData, start, len, "BIG-5");
            }else{
                lpwsStr = new String(lpData, start, len, "GBK");
            }
        }

        return lpwsStr;
    }
}
