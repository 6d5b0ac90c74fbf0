/*
 * Holds a list of categories, each with an id, a name, a check flag and a list of MenusDTO
 * entries. MenusDTO extends WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO and
 * adds an addBd flag, stored as one trailing byte after the inherited Parcel fields.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcel;

import java.util.List;

public class GetListSubjectMenusOrComponentEntity {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String categoryId;
        private String categoryName;
        /**
         * Starts false and is not tied to the menus, so setting it does not mark or clear any menu
         * entry.
         */
        private boolean check;
        private List<MenusDTO> menus;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<MenusDTO> getMenus() {
            return menus;
        }

        public void setMenus(List<MenusDTO> menus) {
            this.menus = menus;
        }

        public static class MenusDTO extends WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO {
            private boolean addBd;

            public MenusDTO() {
            }

            /**
             * super(in) must run first so the inherited fields are read in the parent's order.
             * Only then is the extra byte read, and any nonzero value becomes true.
             */
            protected MenusDTO(Parcel in) {
                super(in);
                addBd = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the parent's fields before addBd, mirroring the constructor. For example,
                // addBd set to true appends byte 1, which reads back as true.
                super.writeToParcel(dest, flags);
                dest.writeByte(addBd ? (byte) 1 : (byte) 0);
            }

            /**
             * Declaring CREATOR here means unparceling through MenusDTO.CREATOR builds a MenusDTO,
             * so the addBd byte gets consumed. newArray returns slots that are all null.
             */
            public static final Creator<MenusDTO> CREATOR = new Creator<MenusDTO>() {
                @Override
                public MenusDTO createFromParcel(Parcel in) {
                    return new MenusDTO(in);
                }

                @Override
                public MenusDTO[] newArray(int size) {
                    return new MenusDTO[size];
                }
            };

            public boolean isAddBd() {
                return addBd;
            }

            public void setAddBd(boolean addBd) {
                this.addBd = addBd;
            }
        }
    }
}
