/*
 * A mutable pair of a role id and role name, both null until set.
 */
package com.drabeto.cloud.mvp.model.entity;

public class RoleEntity {
    private String roleId;
    private String roleName;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
