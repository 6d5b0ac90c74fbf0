/*
 * Holds a function id and an argument object, both set through the outer setters. Nothing converts
 * snapDelay, so a caller needing a number must parse it.
 */
package com.lorsalia.sdk.net.model;

public class QYSJsParamsBean {
    private String funcId;
    private Args args;

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public Args getArgs() {
        return args;
    }

    public void setArgs(Args args) {
        this.args = args;
    }

    /**
     * Args has only getters and no constructor arguments, so its eight string fields stay null
     * unless a reflective deserializer such as Gson writes them.
     */
    public static class Args {
        private String token;
        private String address;
        private String userId;
        private String sealId;
        private String businessId;
        private String deviceNo;
        private String account;
        private String snapDelay;

        public String getToken() {
            return token;
        }

        public String getAddress() {
            return address;
        }

        public String getUserId() {
            return userId;
        }

        public String getSealId() {
            return sealId;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public String getAccount() {
            return account;
        }

        public String getSnapDelay() {
            return snapDelay;
        }
    }
}
