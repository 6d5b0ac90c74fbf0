/*
 * Builds the payload for changing one menu's scope, pairing a menu id with a list of blocked
 * entries. Both values are set in the constructor.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class WbPermModifyScopeData {

    /**
     * menuId : 1
     * blackIds : [{"objId":"22","menuType":"1"}]
     */

    private String menuId;
    /**
     * Blocked entries reuse the BlackIdsDTO type nested in GetWbSubjectMenuDetailEntity.DataDTO,
     * so the payload shares that class's entry shape.
     */
    private List<GetWbSubjectMenuDetailEntity.DataDTO.BlackIdsDTO> blackIds;

    public WbPermModifyScopeData(String menuId, List<GetWbSubjectMenuDetailEntity.DataDTO.BlackIdsDTO> blackIds) {
        this.menuId = menuId;
        this.blackIds = blackIds;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
