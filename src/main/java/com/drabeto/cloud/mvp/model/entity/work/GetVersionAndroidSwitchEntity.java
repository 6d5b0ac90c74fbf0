/*
 * Holds a list of name and switchX string pairs under data, one DataDTO per entry. The values are
 * kept exactly as given: nothing here looks up a name or turns switchX into a boolean.
 */
package com.drabeto.cloud.mvp.model.entity.work;

import java.util.List;

public class GetVersionAndroidSwitchEntity {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String name;
        private String switchX;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSwitchX() {
            return switchX;
        }

        public void setSwitchX(String switchX) {
            this.switchX = switchX;
        }
    }
}
