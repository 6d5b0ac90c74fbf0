/*
 * Pairs a list of SettleEntity settlement items with one ContractInfo record, all exposed as
 * public fields. ContractInfo largely mirrors ContractOwnerEntity, but several types differ, so
 * values cannot be copied across field by field without conversion.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class PartContractEntity {
    /**
     * Each element is a SettleEntity, so withdrawRate and withdrawType on each item are ints.
     */
    public List<SettleEntity> settleItemList;
    public ContractInfo contractInfo;

    /**
     * ContractInfo is a non-static inner class, so creating one directly in code needs an existing
     * PartContractEntity instance to attach it to.
     */
    public class ContractInfo{
        public String clientFlag;
        /**
         * balancePayRate is a float here but a String in ContractOwnerEntity.
         */
        public float balancePayRate;
        public String ownerName;
        public String ownerLegal;
        public String ownerConnectName;
        public String ownerConnectPhone;
        public String clientPhone;
        public String clientName;
        public String id;
        public String contractNo;
        public String contractType;
        public String contractName;
        public String contractSignDate;
        public String projectId;
        public String projectName;
        public String lastTotalAmount;
        public String subjectId;
        public String subjectName;
        public String subjectPhone;
        public String partySignId;
        public String partySubjectName;
        public String partySubjectId;
        public String partyBiddingName;
        public String partyBiddingId;
        public float contractAmount;
        /**
         * signType is a String here, whereas ContractOwnerEntity stores it as an int.
         */
        public String signType;
        public String remark;
        /**
         * settleType is an int here; unset it reads as 0.
         */
        public int settleType;
        public String clientId;
        public String clientAttr;
        public String ownerAttrUrl;
        public String partyLegal;
        public String partyPhone;
        public String partyFileUrl;
        public String type;
        public String status;
        public String createBy;
        public String createTime;
        public String updateBy;
        public String updateTime;

        public String contractTemplateId;
        public String signName;
        public String signId;
        public String signBName;
        public String contractContent;
        public String contractTemplateName;

    }


}
