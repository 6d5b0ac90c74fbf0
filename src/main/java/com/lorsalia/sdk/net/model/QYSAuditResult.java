/*
 * Pairs an audit record with a hasAudit flag; the two are independent fields, so nothing ties a
 * non-null record to a true flag.
 */
package com.lorsalia.sdk.net.model;

public class QYSAuditResult {
    private QYSAuditInfo auditRecord;
    private boolean hasAudit;

    public QYSAuditInfo getAuditRecord() {
        return auditRecord;
    }

    public void setAuditRecord(QYSAuditInfo auditRecord) {
        this.auditRecord = auditRecord;
    }

    public boolean isHasAudit() {
        return hasAudit;
    }

    public void setHasAudit(boolean hasAudit) {
        this.hasAudit = hasAudit;
    }
}
