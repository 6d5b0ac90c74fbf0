package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GetWbSubjectMenuDetailEntity {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String blackDetail;
        private List<BlackIdsDTO> blackIds;

        public String getBlackDetail() {
            return blackDetail;
        }

        public void setBlackDetail(String blackDetail) {
            this.blackDetail = blackDetail;
        }

        public List<BlackIdsDTO> getBlackIds() {
            return blackIds;
        }

        public void setBlackIds(List<BlackIdsDTO> blackIds) {
            this.blackIds = blackIds;
        }

        public static class BlackIdsDTO {
            private String bizId;
            private int menuType;
            private String objId;

            public BlackIdsDTO() {
            }

            public BlackIdsDTO(String objId, int menuType) {
                this.objId = objId;
                this.menuType = menuType;
            }

            public String getBizId() {
                return bizId;
            }

            public void setBizId(String bizId) {
                this.bizId = bizId;
            }

            public int getMenuType() {
                return menuType;
            }

            public void setMenuType(int menuType) {
                this.menuType = menuType;
            }

            public String getObjId() {
                return objId;
            }

            public void setObjId(String objId) {
                this.objId = objId;
            }
        }
    }
}
