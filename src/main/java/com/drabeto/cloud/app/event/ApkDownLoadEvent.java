/*
 * Event carrying the download progress text jd, such as "12.34%", sent by DownAPKService.
 */
package com.drabeto.cloud.app.event;

public class ApkDownLoadEvent extends BaseEvent {
    private String jd;

    public ApkDownLoadEvent(String jd) {
        this.jd = jd;
    }

    public String getJd() {
        return jd;
    }
}
