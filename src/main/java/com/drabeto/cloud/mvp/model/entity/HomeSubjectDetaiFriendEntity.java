/*
 * Holds one DataDto that pairs a list of ListDto entries with an int total. Each ListDto keeps all
 * its fields as strings, counts, amounts and dates included, so any arithmetic or date handling
 * must parse them first. Nothing here copies the list or checks the total.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class HomeSubjectDetaiFriendEntity {
    private DataDto data;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public static class DataDto {
        private List<ListDto> list;
        /**
         * total is stored apart from list and nothing here keeps them equal; a list of 10 entries
         * may come with total 35, so code needing the held count should use list.size().
         */
        private int total;

        public List<ListDto> getList() {
            return list;
        }

        public void setList(List<ListDto> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListDto {
            private String id;
            /**
             * invitedTotal is a string, so values must be parsed before adding or comparing; as
             * strings, "9" sorts after "10".
             */
            private String invitedTotal;
            private String lastDate;
            private String logo;
            private String name;
            private String projectName;
            /**
             * Kept as text with no number format enforced here; parse it, with null and empty
             * checks, before summing.
             */
            private String winAmount;
            private String winDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInvitedTotal() {
                return invitedTotal;
            }

            public void setInvitedTotal(String invitedTotal) {
                this.invitedTotal = invitedTotal;
            }

            public String getLastDate() {
                return lastDate;
            }

            public void setLastDate(String lastDate) {
                this.lastDate = lastDate;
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

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getWinAmount() {
                return winAmount;
            }

            public void setWinAmount(String winAmount) {
                this.winAmount = winAmount;
            }

            public String getWinDate() {
                return winDate;
            }

            public void setWinDate(String winDate) {
                this.winDate = winDate;
            }
        }
    }
}
