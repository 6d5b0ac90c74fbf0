/*
 * Describes one settlement item, the element type of PartContractEntity.settleItemList. Its fields
 * are public and also have getters and setters, so a value can be changed either way and both
 * routes see the same field.
 */
package com.drabeto.cloud.mvp.model.entity;

public class SettleEntity {

    public String id;
    public String infoId;
    public String settleName;
    /**
     * withdrawRate is an int, so it holds only whole numbers; an unset rate reads as 0, as does an
     * unset withdrawType.
     */
    public int withdrawRate;
    public int withdrawType;
    public String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getSettleName() {
        return settleName;
    }

    public void setSettleName(String settleName) {
        this.settleName = settleName;
    }

    public int getWithdrawRate() {
        return withdrawRate;
    }

    public void setWithdrawRate(int withdrawRate) {
        this.withdrawRate = withdrawRate;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
