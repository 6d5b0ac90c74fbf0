/*
 * Pairs an action name with a url string, two plain mutable fields with no checks; either stays
 * null if unset.
 */
package com.drabeto.cloud.mvp.model.entity;

public class AwsMessageAppActionListEntity {
    private String actionName;
    private String url;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
