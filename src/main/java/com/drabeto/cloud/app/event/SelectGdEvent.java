/*
 * Hands one WorkPointEntity to subscribers, stored as the reference passed in, so null goes
 * through unchecked.
 */
package com.drabeto.cloud.app.event;

import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;

public class SelectGdEvent extends BaseEvent {
    private WorkPointEntity entity;

    public SelectGdEvent(WorkPointEntity entity) {
        this.entity = entity;
    }

    public WorkPointEntity getEntity() {
        return entity;
    }

    public void setEntity(WorkPointEntity entity) {
        this.entity = entity;
    }
}
