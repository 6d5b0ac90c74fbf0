/*
 * Delivers one GetHtmbListEntity.DataDto to subscribers by reference; changes a subscriber makes
 * to it reach the sender's object too.
 */
package com.drabeto.cloud.app.event;

import com.drabeto.cloud.mvp.model.entity.GetHtmbListEntity;

public class SelectHtmbEvent extends BaseEvent {
    private GetHtmbListEntity.DataDto dataDto;

    public SelectHtmbEvent(GetHtmbListEntity.DataDto dataDto) {
        this.dataDto = dataDto;
    }

    public GetHtmbListEntity.DataDto getDataDto() {
        return dataDto;
    }

    public void setDataDto(GetHtmbListEntity.DataDto dataDto) {
        this.dataDto = dataDto;
    }
}
