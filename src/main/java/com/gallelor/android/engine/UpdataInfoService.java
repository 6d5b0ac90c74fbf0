/*
 * Fetches an XML version file over HTTP and walks it with a pull parser, filling an UpdataInfo
 * from the version, description and apkurl elements wherever they appear. Other tags are skipped.
 * Once the stream is open, it and the connection are closed however parsing ends.
 */
package com.gallelor.android.engine;

import android.content.Context;
import android.util.Xml;

import com.gallelor.android.domain.UpdataInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

/** Reads the update server's version file: <info><version>n</version><description>..</description><apkurl>..</apkurl></info>. */
public class UpdataInfoService {
    private final Context context;

    public UpdataInfoService(Context context) {
        this.context = context;
    }

    public UpdataInfo getUpdataInfo(String path) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        // For an HTTP error status getInputStream throws, so the method fails with an exception
        // rather than returning an empty UpdataInfo.
        InputStream is = conn.getInputStream();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "utf-8");
            UpdataInfo info = new UpdataInfo();
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) continue;
                String name = parser.getName();
                if ("version".equals(name)) {
                    // nextText reads the element's text and moves to its end tag. Text that is not
                    // a whole number after trimming throws NumberFormatException out of the
                    // method.
                    info.setVersionCode(Integer.parseInt(parser.nextText().trim()));
                } else if ("description".equals(name)) {
                    // Unlike version and apkurl, the description is kept untrimmed, with its
                    // surrounding whitespace.
                    info.setDescription(parser.nextText());
                } else if ("apkurl".equals(name)) {
                    info.setApkUrl(parser.nextText().trim());
                }
            }
            return info;
        } finally {
            is.close();
            conn.disconnect();
        }
    }
}
