/*
 * Plain holder for four string fields of an audit record: monitor id, operator name, reason and
 * type. Each field starts as null and changes only through its setter; nothing checks or converts
 * values, so readers must be ready for null.
 */
package com.lorsalia.sdk.net.model;

public class QYSAuditInfo {
    private String monitorId;
    private String operatorName;
    private String reason;
    private String type;

    public String getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
