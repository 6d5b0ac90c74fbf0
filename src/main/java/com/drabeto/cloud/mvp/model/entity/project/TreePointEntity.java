/*
 * A flat tree node: an id, a label, a parentId that points at the parent's id, an isLeaf string, a
 * display order and an expand flag. The tree comes from matching parentId to id across a list, not
 * from child references. No constructor sets expand, so it starts false.
 */
package com.drabeto.cloud.mvp.model.entity.project;

public class TreePointEntity {
    private int displayOrder;
    private boolean expand;
    private String id;
    /**
     * Leaf status is a string, not a boolean, so callers compare its text.
     */
    private String isLeaf;
    private String label;
    private String parentId;

    public TreePointEntity() {
    }

    public TreePointEntity(String id, String label, String parentId, String isLeaf, int displayOrder) {
        this.id = id;
        this.label = label;
        this.parentId = parentId;
        this.isLeaf = isLeaf;
        this.displayOrder = displayOrder;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
