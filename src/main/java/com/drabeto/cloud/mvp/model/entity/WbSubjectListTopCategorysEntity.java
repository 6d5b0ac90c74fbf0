/*
 * Models a response as a Parcelable tree: a wrapper with a success flag, a code and a list of
 * top-level groups, each group holding categories, and each category holding menus. Every level
 * writes its fields in writeToParcel and reads them back in its Parcel constructor in the same
 * order, and nested lists go through writeTypedList and createTypedArrayList with the child's
 * CREATOR. So the whole tree crosses a Parcel in one call on the root. CategoriesDTO is also a
 * MultiItemEntity, so a multi-type list adapter can take categories directly. It also carries the
 * UI state isShow and isNew, which travel with the rest of the data.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.drabeto.cloud.app.base.adapter.base.MultiItemEntity;
import com.drabeto.cloud.app.utils.LogUtil;

import java.util.List;

public class WbSubjectListTopCategorysEntity implements Parcelable {

    private boolean success;
    private int code;
    private List<DataDTO> data;

    /**
     * Reads in the exact order writeToParcel writes: a byte for success, then an int, then the
     * typed list. Reordering either side without the other shifts every later read onto the wrong
     * bytes.
     */
    protected WbSubjectListTopCategorysEntity(Parcel in) {
        success = in.readByte() != 0;
        code = in.readInt();
        // If the writer had a null list, writeTypedList stores a count of -1 and
        // createTypedArrayList gives back null. So data can be null after a round trip, not only
        // empty.
        data = in.createTypedArrayList(DataDTO.CREATOR);
    }

    /**
     * Parcel and Intent extras find this field by the name CREATOR to rebuild instances, so it
     * must stay public, static and final under that name.
     */
    public static final Creator<WbSubjectListTopCategorysEntity> CREATOR = new Creator<WbSubjectListTopCategorysEntity>() {
        @Override
        public WbSubjectListTopCategorysEntity createFromParcel(Parcel in) {
            return new WbSubjectListTopCategorysEntity(in);
        }

        @Override
        public WbSubjectListTopCategorysEntity[] newArray(int size) {
            return new WbSubjectListTopCategorysEntity[size];
        }
    };

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Returns 0 because no field in this tree holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A boolean travels as one byte, 1 or 0. The constructor takes any nonzero byte as true.
        parcel.writeByte((byte) (success ? 1 : 0));
        parcel.writeInt(code);
        parcel.writeTypedList(data);
    }

    /**
     * One top-level group: an id, a name, a flag and its own category list. It is parceled by the
     * same mirror-order rule as the wrapper.
     */
    public static class DataDTO implements Parcelable{

        private String topId;
        private String topName;
        private boolean projectFlag;
        private List<CategoriesDTO> categories;

        /**
         * The order is two strings, a byte and a typed list, matching writeToParcel below.
         */
        protected DataDTO(Parcel in) {
            topId = in.readString();
            topName = in.readString();
            projectFlag = in.readByte() != 0;
            categories = in.createTypedArrayList(CategoriesDTO.CREATOR);
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        public String getTopId() {
            return topId;
        }

        public void setTopId(String topId) {
            this.topId = topId;
        }

        public String getTopName() {
            return topName;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }

        public boolean isProjectFlag() {
            return projectFlag;
        }

        public void setProjectFlag(boolean projectFlag) {
            this.projectFlag = projectFlag;
        }

        public List<CategoriesDTO> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesDTO> categories) {
            this.categories = categories;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The flags argument i is never used here. The categories list is written by calling
            // each element's own writeToParcel.
            parcel.writeString(topId);
            parcel.writeString(topName);
            parcel.writeByte((byte) (projectFlag ? 1 : 0));
            parcel.writeTypedList(categories);
        }

        /**
         * Extending MultiItemEntity lets an adapter choose a row layout per category through
         * getItemType.
         */
        public static class CategoriesDTO extends MultiItemEntity implements Parcelable {

            private String categoryId;
            private String categoryName;
            private int sort;
            private boolean component;
            private boolean isBd;
            private int index;
            private String icon;

            private List<MenusDTO> menus;

            /**
             * isShow and isNew look like display state, yet both are parceled, so a restored
             * category keeps its shown and new marks.
             */
            private boolean isShow;
            private boolean isNew;

            /**
             * Ten fields in a fixed order: isShow and isNew come after the menus list, as in
             * writeToParcel. A new field must go at the same position on both sides.
             */
            protected CategoriesDTO(Parcel in) {
                categoryId = in.readString();
                categoryName = in.readString();
                sort = in.readInt();
                component = in.readByte() != 0;
                isBd = in.readByte() != 0;
                index = in.readInt();
                icon = in.readString();
                menus = in.createTypedArrayList(MenusDTO.CREATOR);
                isShow = in.readByte() != 0;
                isNew = in.readByte() != 0;
            }

            public static final Creator<CategoriesDTO> CREATOR = new Creator<CategoriesDTO>() {
                @Override
                public CategoriesDTO createFromParcel(Parcel in) {
                    return new CategoriesDTO(in);
                }

                @Override
                public CategoriesDTO[] newArray(int size) {
                    return new CategoriesDTO[size];
                }
            };

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean show) {
                // Every call logs the new value at error level through LogUtil before storing it,
                // including calls that set the value it already has.
                LogUtil.e(" 设置------ "+show);
                isShow = show;
            }

            /**
             * Leaves every field at its Java default: null strings and lists, zero ints, false
             * flags.
             */
            public CategoriesDTO() {
            }

            /**
             * Sets only five fields. sort, component, icon, index and isNew keep their defaults,
             * so getItemType gives 0 for such a category unless setComponent(true) is called
             * later.
             */
            public CategoriesDTO(String categoryId, String categoryName,boolean isBd, boolean isShow, List<MenusDTO> menus) {
                this.categoryId = categoryId;
                this.categoryName = categoryName;
                this.isBd = isBd;
                this.isShow = isShow;
                this.menus = menus;
            }

            /**
             * Same as the five-argument constructor, but also sets index. sort, component, icon
             * and isNew still stay at their defaults.
             */
            public CategoriesDTO(String categoryId, String categoryName,boolean isBd, boolean isShow,int index, List<MenusDTO> menus) {
                this.categoryId = categoryId;
                this.categoryName = categoryName;
                this.isBd = isBd;
                this.isShow = isShow;
                this.index = index;
                this.menus = menus;
            }

            // Component categories use item type 1, all others 0
            @Override
            public int getItemType() {
                return component ? 1 : 0;
            }

            public boolean isNew() {
                return isNew;
            }

            public void setNew(boolean aNew) {
                isNew = aNew;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public boolean isBd() {
                return isBd;
            }

            public void setBd(boolean bd) {
                isBd = bd;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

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

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public boolean isComponent() {
                return component;
            }

            public void setComponent(boolean component) {
                this.component = component;
            }

            public List<MenusDTO> getMenus() {
                return menus;
            }

            public void setMenus(List<MenusDTO> menus) {
                this.menus = menus;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Write order must match the Parcel constructor above field for field, including
                // the two trailing flag bytes after the menus list.
                parcel.writeString(categoryId);
                parcel.writeString(categoryName);
                parcel.writeInt(sort);
                parcel.writeByte((byte) (component ? 1 : 0));
                parcel.writeByte((byte) (isBd ? 1 : 0));
                parcel.writeInt(index);
                parcel.writeString(icon);
                parcel.writeTypedList(menus);
                parcel.writeByte((byte) (isShow ? 1 : 0));
                parcel.writeByte((byte) (isNew ? 1 : 0));
            }

            /**
             * The leaf of the tree: a menu entry with an id, a name, an icon, a route, a sort
             * number and a width and height stored as doubles.
             */
            public static class MenusDTO implements Parcelable{

                private String menuId;
                private String menuName;
                private String icon;
                private String appRoute;
                private int sortNum;
                private double widthPx;
                private double heightPx;

                public MenusDTO() {
                }

                /**
                 * Sets only menuId. The other fields stay null or zero until upData or the setters
                 * fill them.
                 */
                public MenusDTO(String menuId) {
                    this.menuId = menuId;
                }

                /**
                 * Four strings, then an int, then two doubles, in the same order writeToParcel
                 * uses.
                 */
                protected MenusDTO(Parcel in) {
                    menuId = in.readString();
                    menuName = in.readString();
                    icon = in.readString();
                    appRoute = in.readString();
                    sortNum = in.readInt();
                    widthPx = in.readDouble();
                    heightPx = in.readDouble();
                }

                /**
                 * Overwrites name, icon, route and both sizes in one call, but leaves menuId and
                 * sortNum untouched. An entry built with only an id can be filled in place without
                 * losing its identity or position.
                 */
                public void upData(String name,String icon,String appRoute,double widthPx,double heightPx){
                    this.menuName = name;
                    this.icon = icon;
                    this.appRoute = appRoute;
                    this.widthPx = widthPx;
                    this.heightPx = heightPx;
                }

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

                public String getMenuId() {
                    return menuId;
                }

                public void setMenuId(String menuId) {
                    this.menuId = menuId;
                }

                public String getMenuName() {
                    return menuName;
                }

                public void setMenuName(String menuName) {
                    this.menuName = menuName;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getAppRoute() {
                    return appRoute;
                }

                public void setAppRoute(String appRoute) {
                    this.appRoute = appRoute;
                }

                public int getSortNum() {
                    return sortNum;
                }

                public void setSortNum(int sortNum) {
                    this.sortNum = sortNum;
                }

                public double getWidthPx() {
                    return widthPx;
                }

                public void setWidthPx(double widthPx) {
                    this.widthPx = widthPx;
                }

                public double getHeightPx() {
                    return heightPx;
                }

                public void setHeightPx(double heightPx) {
                    this.heightPx = heightPx;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    // Each string is written even when null, and readString gives null back, so
                    // null fields survive the round trip.
                    parcel.writeString(menuId);
                    parcel.writeString(menuName);
                    parcel.writeString(icon);
                    parcel.writeString(appRoute);
                    parcel.writeInt(sortNum);
                    parcel.writeDouble(widthPx);
                    parcel.writeDouble(heightPx);
                }
            }

        }

    }

}
