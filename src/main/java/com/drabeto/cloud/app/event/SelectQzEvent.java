/*
 * Delivers one GetSeallistEntity.DataDto to subscribers, held as the same reference passed to the
 * constructor and replaceable through the setter.
 */
package com.drabeto.cloud.app.event;

import com.drabeto.cloud.mvp.model.entity.GetSeallistEntity;

public class SelectQzEvent extends BaseEvent {
    private GetSeallistEntity.DataDto dataDto;

    public SelectQzEvent(GetSeallistEntity.DataDto dataDto) {
        this.dataDto = dataDto;
    }

    public GetSeallistEntity.DataDto getDataDto() {
        return dataDto;
    }

    public void setDataDto(GetSeallistEntity.DataDto dataDto) {
        this.dataDto = dataDto;
    }
}
