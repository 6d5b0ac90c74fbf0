/*
 * Carries one WorkUserSelect and an isSubject flag, which are set together at construction.
 */
package com.drabeto.cloud.app.event;

import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;

public class WorkSelectEvent extends BaseEvent {
    private WorkUserSelect workUserSelect;

    private boolean isSubject;

    public WorkSelectEvent(WorkUserSelect workUserSelect, boolean isSubject) {
        this.workUserSelect = workUserSelect;
        this.isSubject = isSubject;
    }

    public WorkUserSelect getWorkUserSelect() {
        return workUserSelect;
    }

    public void setWorkUserSelect(WorkUserSelect workUserSelect) {
        this.workUserSelect = workUserSelect;
    }

    /**
     * The boolean getter is named getSubject rather than isSubject, so isSubject names only the
     * field; setSubject writes it.
     */
    public boolean getSubject() {
        return isSubject;
    }

    public void setSubject(boolean subject) {
        isSubject = subject;
    }
}
