/*
 * Holds one page of results: the page number, the page count and a list of RowsDto entries. Each
 * RowsDto, and each QxStatusBean in its qxStatus list, implements Parcelable, so a row can be
 * packed into an Android Parcel and rebuilt from it. Packing writes the row's strings in field
 * order and nests the status list through writeTypedList. Rebuilding reads them back in exactly
 * that order through the protected Parcel constructors, which are reached through each class's
 * CREATOR. The outer page holder is not Parcelable itself.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetHomeSubjectListEntity {
    /**
     * pageNum and pages default to 0 and are not checked against each other, so pageNum can exceed
     * pages if it is set that way.
     */
    private int pageNum;
    private int pages;
    private List<RowsDto> rows;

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

    public List<RowsDto> getRows() {
        return rows;
    }

    public void setRows(List<RowsDto> rows) {
        this.rows = rows;
    }

    public static class RowsDto implements Parcelable {
        private String cerTotal;
        private String id;
        private String legalPerson;
        private String logo;
        private String name;
        private String perTotal;
        private String personalTotal;
        private List<QxStatusBean> qxStatus;
        private String registerAmount;
        private String registrationDate;

        /**
         * Kept alongside the Parcel constructor so rows can also be built empty and filled through
         * setters.
         */
        public RowsDto() {
        }

        /**
         * Reads must match writeToParcel one for one. Parcel values carry no names, so swapping
         * two readString calls would put, for example, the id into cerTotal without raising any
         * error.
         */
        protected RowsDto(Parcel in) {
            cerTotal = in.readString();
            id = in.readString();
            legalPerson = in.readString();
            logo = in.readString();
            name = in.readString();
            perTotal = in.readString();
            personalTotal = in.readString();
            // Rebuilds the status list with QxStatusBean.CREATOR, pairing with writeTypedList on
            // the write side. A list that was written as null comes back as null.
            qxStatus = in.createTypedArrayList(QxStatusBean.CREATOR);
            registerAmount = in.readString();
            registrationDate = in.readString();
        }

        /**
         * Writes the ten fields in declaration order. The typed list sits between personalTotal
         * and registerAmount, matching its position on the read side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cerTotal);
            dest.writeString(id);
            dest.writeString(legalPerson);
            dest.writeString(logo);
            dest.writeString(name);
            dest.writeString(perTotal);
            dest.writeString(personalTotal);
            dest.writeTypedList(qxStatus);
            dest.writeString(registerAmount);
            dest.writeString(registrationDate);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static field to unparcel a RowsDto. newArray only allocates slots,
         * and all of them start null.
         */
        public static final Creator<RowsDto> CREATOR = new Creator<RowsDto>() {
            @Override
            public RowsDto createFromParcel(Parcel in) {
                return new RowsDto(in);
            }

            @Override
            public RowsDto[] newArray(int size) {
                return new RowsDto[size];
            }
        };

        public String getCerTotal() {
            return cerTotal;
        }

        public void setCerTotal(String cerTotal) {
            this.cerTotal = cerTotal;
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

        public String getPerTotal() {
            return perTotal;
        }

        public void setPerTotal(String perTotal) {
            this.perTotal = perTotal;
        }

        public String getPersonalTotal() {
            return personalTotal;
        }

        public void setPersonalTotal(String personalTotal) {
            this.personalTotal = personalTotal;
        }

        public List<QxStatusBean> getQxStatus() {
            return qxStatus;
        }

        public void setQxStatus(List<QxStatusBean> qxStatus) {
            this.qxStatus = qxStatus;
        }

        public String getRegisterAmount() {
            return registerAmount;
        }

        public void setRegisterAmount(String registerAmount) {
            this.registerAmount = registerAmount;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        /**
         * A name and value pair whose int value defaults to 0. It is written as a string and then
         * an int, and read back in that same order.
         */
        public static class QxStatusBean implements Parcelable {
            private String name;
            private int value;

            public QxStatusBean() {
            }

            /**
             * Must read name before value to mirror writeToParcel. For example, a bean with name
             * "a" and value 2 is written as "a" then 2, and read back into the same two fields.
             */
            protected QxStatusBean(Parcel in) {
                name = in.readString();
                value = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeInt(value);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<QxStatusBean> CREATOR = new Creator<QxStatusBean>() {
                @Override
                public QxStatusBean createFromParcel(Parcel in) {
                    return new QxStatusBean(in);
                }

                @Override
                public QxStatusBean[] newArray(int size) {
                    return new QxStatusBean[size];
                }
            };

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
