/*
 * Holds one detail record under a single DataDto. The record has descriptor strings, template and
 * type strings, a balancePayRate stored as a double, two link fields, and four user lists typed as
 * SignUsersDto, PartySignUsersDto, PartySignSubjectUsersDto and SignSubjectUsersDto. Every nested
 * class is a mutable holder with getters and setters and no validation, so values come out exactly
 * as they were set. Two of the user classes add a three-argument constructor that fills userId,
 * realName and phone and leaves everything else null or false. Lists are stored by reference and
 * stay null until set.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GetHtDetailEntity {
    /**
     * Null until setData runs, so readers should test it before reaching into the nested fields.
     */
    private DataDto data;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    /**
     * This is the outer class's only payload: every record-level field and all four user lists
     * hang off this one object.
     */
    public static class DataDto {
        /**
         * A primitive double, so an unset rate reads as 0.0 rather than null and cannot be told
         * apart from a real zero. Nothing here limits its range.
         */
        private double balancePayRate;
        /**
         * clientAttr, compareResult and the descriptor strings below are opaque here. Nothing
         * parses or checks them, so an empty string and null are both kept as given.
         */
        private String clientAttr;
        private String compareResult;
        private String contractDes;
        private String contractName;
        /**
         * contractTemplateId and contractTemplateName are set separately, and no link between them
         * is enforced.
         */
        private String contractTemplateId;
        private String contractTemplateName;
        private String contractType;
        private String id;
        /**
         * partyBiddingId and partyBiddingName are set independently, and nothing keeps the name
         * matching the id.
         */
        private String partyBiddingId;
        private String partyBiddingName;
        /**
         * A primitive boolean that defaults to false. It is independent of the four user lists and
         * is not derived from them.
         */
        private boolean partySignIdentity;
        /**
         * The four lists use four separate element types even where their fields overlap. An entry
         * from one list cannot be placed in another without copying its fields by hand.
         */
        private List<PartySignSubjectUsersDto> partySignSubjectUsers;
        private List<PartySignUsersDto> partySignUsers;
        /**
         * pdfUrl and url are separate strings, so setting one leaves the other unchanged.
         */
        private String pdfUrl;
        private String projectType;
        private String settleType;
        private List<SignSubjectUsersDto> signSubjectUsers;
        private List<SignUsersDto> signUsers;
        private String url;

        public double getBalancePayRate() {
            return balancePayRate;
        }

        /**
         * Accepts any double, including negatives or NaN. Callers that need a bounded rate must
         * check it themselves.
         */
        public void setBalancePayRate(double balancePayRate) {
            this.balancePayRate = balancePayRate;
        }

        public String getClientAttr() {
            return clientAttr;
        }

        public void setClientAttr(String clientAttr) {
            this.clientAttr = clientAttr;
        }

        public String getCompareResult() {
            return compareResult;
        }

        public void setCompareResult(String compareResult) {
            this.compareResult = compareResult;
        }

        public String getContractDes() {
            return contractDes;
        }

        public void setContractDes(String contractDes) {
            this.contractDes = contractDes;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getContractTemplateId() {
            return contractTemplateId;
        }

        public void setContractTemplateId(String contractTemplateId) {
            this.contractTemplateId = contractTemplateId;
        }

        public String getContractTemplateName() {
            return contractTemplateName;
        }

        public void setContractTemplateName(String contractTemplateName) {
            this.contractTemplateName = contractTemplateName;
        }

        public String getContractType() {
            return contractType;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPartyBiddingId() {
            return partyBiddingId;
        }

        public void setPartyBiddingId(String partyBiddingId) {
            this.partyBiddingId = partyBiddingId;
        }

        public String getPartyBiddingName() {
            return partyBiddingName;
        }

        public void setPartyBiddingName(String partyBiddingName) {
            this.partyBiddingName = partyBiddingName;
        }

        public boolean isPartySignIdentity() {
            return partySignIdentity;
        }

        public void setPartySignIdentity(boolean partySignIdentity) {
            this.partySignIdentity = partySignIdentity;
        }

        /**
         * Returns the stored list itself, so a caller that adds to it changes this object's
         * contents.
         */
        public List<PartySignSubjectUsersDto> getPartySignSubjectUsers() {
            return partySignSubjectUsers;
        }

        public void setPartySignSubjectUsers(List<PartySignSubjectUsersDto> partySignSubjectUsers) {
            this.partySignSubjectUsers = partySignSubjectUsers;
        }

        public List<PartySignUsersDto> getPartySignUsers() {
            return partySignUsers;
        }

        public void setPartySignUsers(List<PartySignUsersDto> partySignUsers) {
            this.partySignUsers = partySignUsers;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public List<SignSubjectUsersDto> getSignSubjectUsers() {
            return signSubjectUsers;
        }

        public void setSignSubjectUsers(List<SignSubjectUsersDto> signSubjectUsers) {
            this.signSubjectUsers = signSubjectUsers;
        }

        public List<SignUsersDto> getSignUsers() {
            return signUsers;
        }

        /**
         * Stores the list reference. Passing null returns the signers to the unset state.
         */
        public void setSignUsers(List<SignUsersDto> signUsers) {
            this.signUsers = signUsers;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Pairs each boolean flag with a string twin, and the class keeps no link between the two.
         */
        public static class SignUsersDto {
            /**
             * authStatus is a free string. Nothing here maps it to a fixed set of states.
             */
            private String authStatus;
            private String contractInfoId;
            /**
             * firstFlag and firstFlagStr are stored apart. Setting firstFlag to true leaves
             * firstFlagStr as it was, possibly null, so code that shows the text must set both.
             */
            private boolean firstFlag;
            private String firstFlagStr;
            /**
             * Kept as a plain string like the other identity fields, and this class neither
             * formats nor checks it.
             */
            private String phone;
            private String realName;
            /**
             * The same rule holds for subjectFlag and subjectFlagStr: neither setter updates the
             * other.
             */
            private boolean subjectFlag;
            private String subjectFlagStr;
            private String subjectId;
            private String subjectName;
            private String userId;

            /**
             * Keeps every field at its default: null for the strings and false for both flags.
             */
            public SignUsersDto() {
            }

            /**
             * Fills only userId, realName and phone, in that parameter order. For example, new
             * SignUsersDto("u1", "n1", "p1") leaves authStatus, contractInfoId, subjectId and
             * subjectName null and both flags false.
             */
            public SignUsersDto(String userId, String realName, String phone) {
                this.userId = userId;
                this.realName = realName;
                this.phone = phone;
            }

            public String getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(String authStatus) {
                this.authStatus = authStatus;
            }

            public String getContractInfoId() {
                return contractInfoId;
            }

            public void setContractInfoId(String contractInfoId) {
                this.contractInfoId = contractInfoId;
            }

            public boolean isFirstFlag() {
                return firstFlag;
            }

            public void setFirstFlag(boolean firstFlag) {
                this.firstFlag = firstFlag;
            }

            public String getFirstFlagStr() {
                return firstFlagStr;
            }

            public void setFirstFlagStr(String firstFlagStr) {
                this.firstFlagStr = firstFlagStr;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public boolean isSubjectFlag() {
                return subjectFlag;
            }

            public void setSubjectFlag(boolean subjectFlag) {
                this.subjectFlag = subjectFlag;
            }

            public String getSubjectFlagStr() {
                return subjectFlagStr;
            }

            public void setSubjectFlagStr(String subjectFlagStr) {
                this.subjectFlagStr = subjectFlagStr;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Like SignUsersDto but with subjectResource and without the status and flag fields. Its
         * three-argument constructor follows the same order of userId, realName, phone.
         */
        public static class PartySignUsersDto {
            private String phone;
            private String realName;
            private String subjectId;
            private String subjectName;
            private String subjectResource;
            private String userId;

            public PartySignUsersDto() {
            }

            /**
             * The argument order is userId, realName, phone, not the field declaration order,
             * which starts with phone. Swapping arguments would silently store a phone number as
             * the user id.
             */
            public PartySignUsersDto(String userId, String realName, String phone) {
                this.userId = userId;
                this.realName = realName;
                this.phone = phone;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getSubjectResource() {
                return subjectResource;
            }

            public void setSubjectResource(String subjectResource) {
                this.subjectResource = subjectResource;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Carries the same fields as PartySignUsersDto plus qysSignType. It has only the implicit
         * no-argument constructor, so every field starts null and must be set one by one.
         */
        public static class PartySignSubjectUsersDto {
            private String phone;
            /**
             * Stored as a plain string, and this class does not restrict which values it may hold.
             */
            private String qysSignType;
            private String realName;
            private String subjectId;
            private String subjectName;
            private String subjectResource;
            private String userId;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getQysSignType() {
                return qysSignType;
            }

            public void setQysSignType(String qysSignType) {
                this.qysSignType = qysSignType;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getSubjectResource() {
                return subjectResource;
            }

            public void setSubjectResource(String subjectResource) {
                this.subjectResource = subjectResource;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Unlike the other user classes, it has no userId. It holds the qys seal fields and a
         * nested users list of GetSeallistEntity.DataDto.UsersDto, so one entry can carry several
         * users.
         */
        public static class SignSubjectUsersDto {
            private String phone;
            /**
             * qysSealId, qysSealImg and qysSealName are set separately, so an entry can carry an
             * image without a matching id.
             */
            private String qysSealId;
            private String qysSealImg;
            private String qysSealName;
            private String realName;
            /**
             * Null until setUsers runs. The setter keeps the passed list itself rather than a
             * copy.
             */
            private List<GetSeallistEntity.DataDto.UsersDto> users;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getQysSealId() {
                return qysSealId;
            }

            public void setQysSealId(String qysSealId) {
                this.qysSealId = qysSealId;
            }

            public String getQysSealImg() {
                return qysSealImg;
            }

            public void setQysSealImg(String qysSealImg) {
                this.qysSealImg = qysSealImg;
            }

            public String getQysSealName() {
                return qysSealName;
            }

            public void setQysSealName(String qysSealName) {
                this.qysSealName = qysSealName;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public List<GetSeallistEntity.DataDto.UsersDto> getUsers() {
                return users;
            }

            public void setUsers(List<GetSeallistEntity.DataDto.UsersDto> users) {
                this.users = users;
            }
        }
    }
}
