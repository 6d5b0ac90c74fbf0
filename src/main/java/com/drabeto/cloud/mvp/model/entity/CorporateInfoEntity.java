package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CorporateInfoEntity {
    private int pageNum;
    private int pages;
    private List<RowsBean> rows;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Parcelable {
        private String address;
        private String auditStatus;
        private String businessLicense;
        private String businessLicenseImg;
        private String businessScope;
        private List<String> companyImgs;
        private String companyJj;
        private String companyProfile;
        private String creditImgs;
        private String effDate;
        private String id;
        private String legalPerson;
        private String logo;
        private String name;
        private String performanceImgs;
        private String qualificationImgs;
        private String registerCapital;
        private String registerDate;
        private String remark;
        private String status;
        private String subjectId;
        private String type;

        public RowsBean() {
        }

        protected RowsBean(Parcel in) {
            address = in.readString();
            auditStatus = in.readString();
            businessLicense = in.readString();
            businessLicenseImg = in.readString();
            businessScope = in.readString();
            companyImgs = in.createStringArrayList();
            companyJj = in.readString();
            companyProfile = in.readString();
            creditImgs = in.readString();
            effDate = in.readString();
            id = in.readString();
            legalPerson = in.readString();
            logo = in.readString();
            name = in.readString();
            performanceImgs = in.readString();
            qualificationImgs = in.readString();
            registerCapital = in.readString();
            registerDate = in.readString();
            remark = in.readString();
            status = in.readString();
            subjectId = in.readString();
            type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(auditStatus);
            dest.writeString(businessLicense);
            dest.writeString(businessLicenseImg);
            dest.writeString(businessScope);
            dest.writeStringList(companyImgs);
            dest.writeString(companyJj);
            dest.writeString(companyProfile);
            dest.writeString(creditImgs);
            dest.writeString(effDate);
            dest.writeString(id);
            dest.writeString(legalPerson);
            dest.writeString(logo);
            dest.writeString(name);
            dest.writeString(performanceImgs);
            dest.writeString(qualificationImgs);
            dest.writeString(registerCapital);
            dest.writeString(registerDate);
            dest.writeString(remark);
            dest.writeString(status);
            dest.writeString(subjectId);
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public void setBusinessLicenseImg(String businessLicenseImg) {
            this.businessLicenseImg = businessLicenseImg;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public List<String> getCompanyImgs() {
            return companyImgs;
        }

        public void setCompanyImgs(List<String> companyImgs) {
            this.companyImgs = companyImgs;
        }

        public String getCompanyJj() {
            return companyJj;
        }

        public void setCompanyJj(String companyJj) {
            this.companyJj = companyJj;
        }

        public String getCompanyProfile() {
            return companyProfile;
        }

        public void setCompanyProfile(String companyProfile) {
            this.companyProfile = companyProfile;
        }

        public String getCreditImgs() {
            return creditImgs;
        }

        public void setCreditImgs(String creditImgs) {
            this.creditImgs = creditImgs;
        }

        public String getEffDate() {
            return effDate;
        }

        public void setEffDate(String effDate) {
            this.effDate = effDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPerformanceImgs() {
            return performanceImgs;
        }

        public void setPerformanceImgs(String performanceImgs) {
            this.performanceImgs = performanceImgs;
        }

        public String getQualificationImgs() {
            return qualificationImgs;
        }

        public void setQualificationImgs(String qualificationImgs) {
            this.qualificationImgs = qualificationImgs;
        }

        public String getRegisterCapital() {
            return registerCapital;
        }

        public void setRegisterCapital(String registerCapital) {
            this.registerCapital = registerCapital;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
