/*
 * Carries one contract record of six String fields and lets Android pass it between components
 * through a Parcel. writeToParcel flattens the fields in a fixed order. CREATOR rebuilds an
 * instance by calling the protected constructor, which reads the fields back in that same order.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractEntity implements Parcelable {
    private String auditStatus;
    private String contractContent;
    private String contractName;
    private String contractType;
    private String createTime;
    private String id;

    public ContractEntity() {
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so reordering one side without the other would, for example, put the contract name
     * into auditStatus.
     */
    protected ContractEntity(Parcel in) {
        auditStatus = in.readString();
        contractContent = in.readString();
        contractName = in.readString();
        contractType = in.readString();
        createTime = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. Any new field must be added at the same
        // position in the Parcel constructor.
        dest.writeString(auditStatus);
        dest.writeString(contractContent);
        dest.writeString(contractName);
        dest.writeString(contractType);
        dest.writeString(createTime);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field by name to unparcel the class, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ContractEntity> CREATOR = new Creator<ContractEntity>() {
        @Override
        public ContractEntity createFromParcel(Parcel in) {
            return new ContractEntity(in);
        }

        @Override
        public ContractEntity[] newArray(int size) {
            return new ContractEntity[size];
        }
    };

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getContractContent() {
        return contractContent;
    }

    public void setContractContent(String contractContent) {
        this.contractContent = contractContent;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
