/*
 * Carries a list of WbSubjectListTopCategorysEntity.DataDTO together with an isUp flag and an int
 * type. All three are set at construction and can be replaced through the setters.
 */
package com.drabeto.cloud.app.event;

import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;

import java.util.List;

public class SelectHomeCompanyEvent extends BaseEvent {

    /**
     * Holds the caller's list itself, so the sender and the receivers share one object.
     */
    private List<WbSubjectListTopCategorysEntity.DataDTO> dataDTOS;
    private boolean isUp;
    private int type;

    public SelectHomeCompanyEvent(List<WbSubjectListTopCategorysEntity.DataDTO> dataDTOS, boolean isUp, int type) {
        this.dataDTOS = dataDTOS;
        this.isUp = isUp;
        this.type = type;
    }

    public List<WbSubjectListTopCategorysEntity.DataDTO> getDataDTOS() {
        return dataDTOS;
    }

    public void setDataDTOS(List<WbSubjectListTopCategorysEntity.DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }

    /**
     * The accessors follow the boolean pattern: isUp() reads and setUp writes.
     */
    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
