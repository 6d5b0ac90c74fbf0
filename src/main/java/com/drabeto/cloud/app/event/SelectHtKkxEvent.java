/*
 * Carries one settle-list DataDto and an int position to subscribers in a single post.
 */
package com.drabeto.cloud.app.event;

import com.drabeto.cloud.mvp.model.entity.GetSettleListEntity;

public class SelectHtKkxEvent extends BaseEvent {
    private GetSettleListEntity.DataDto dataDto;
    private int pos;
    /**
     * Leaves dataDto null and pos 0, and that pos matches a real first index, so subscribers can't
     * tell the two apart by pos.
     */
    public SelectHtKkxEvent() {
    }

    public SelectHtKkxEvent(GetSettleListEntity.DataDto dataDto, int pos) {
        this.dataDto = dataDto;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public GetSettleListEntity.DataDto getDataDto() {
        return dataDto;
    }

    public void setDataDto(GetSettleListEntity.DataDto dataDto) {
        this.dataDto = dataDto;
    }
}
