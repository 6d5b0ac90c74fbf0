/*
 * Holds a single DataDTO that pairs a blackDetail string with a list of BlackIdsDTO entries, each
 * made of bizId, menuType and objId. Only BlackIdsDTO is Parcelable, so entries can pass through a
 * Parcel on their own while the two outer types cannot. Entries built in code through the
 * two-argument constructor carry no bizId.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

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

        public static class BlackIdsDTO implements Parcelable {
            private String bizId;
            private int menuType;
            private String objId;

            public BlackIdsDTO() {
            }

            /**
             * Reads bizId, menuType, objId in the same order writeToParcel writes them, so both
             * sides must change together.
             */
            protected BlackIdsDTO(Parcel in) {
                bizId = in.readString();
                menuType = in.readInt();
                objId = in.readString();
            }

            public static final Creator<BlackIdsDTO> CREATOR = new Creator<BlackIdsDTO>() {
                @Override
                public BlackIdsDTO createFromParcel(Parcel in) {
                    return new BlackIdsDTO(in);
                }

                @Override
                public BlackIdsDTO[] newArray(int size) {
                    return new BlackIdsDTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A null bizId, as left by the two-argument constructor, is written as a null
                // string and reads back as null.
                dest.writeString(bizId);
                dest.writeInt(menuType);
                dest.writeString(objId);
            }

            /**
             * Sets objId and menuType only, leaving bizId null; objId comes first, so new
             * BlackIdsDTO("a", 2) gives objId "a" and menuType 2.
             */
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
