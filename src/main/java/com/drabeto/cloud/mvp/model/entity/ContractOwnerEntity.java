/*
 * Carries one contract record as public fields with no methods, so callers read and write each
 * value directly. Dates, phone numbers, lastTotalAmount and balancePayRate are held as text and
 * need parsing before use.
 */
package com.drabeto.cloud.mvp.model.entity;

public class ContractOwnerEntity {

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
    /**
     * Only contractAmount (float) and signType (int) are numeric, so they default to zero rather
     * than null when absent.
     */
    public float contractAmount;
    public String balancePayRate;
    public String remark;
    public String clientName;
    public String clientAttr;
    public String ownerName;
    public String ownerLegal;
    public String ownerConnectName;
    public String ownerConnectPhone;
    public String partyLegal;
    public String partyPhone;
    public String partyFileUrl;
    public String type;
    public String status;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;

    /**
     * Fields from here on extend the base record with template, signer and settlement data;
     * settleType is a String here, unlike the int in PartContractEntity.ContractInfo.
     */
    public String contractTemplateId;
    public String signName;
    public String signId;
    public String ownerAttrUrl;
    public String clientPhone;
    public int signType;
    public String currentSignPhone;
    public String contractContent;
    public String settleType;
}
