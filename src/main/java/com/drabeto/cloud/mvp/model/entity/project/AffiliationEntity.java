/*
 * Represents a labelled hierarchy: a root with an id, a label and a parentId that holds
 * ChildrenBean items. Each ChildrenBean holds its own ChildrenBean list, which gives a tree of any
 * depth. The root and the nested nodes have the same four fields but are separate types, so code
 * that walks the tree handles the root apart from the rest.
 */
package com.drabeto.cloud.mvp.model.entity.project;

import java.util.List;

public class AffiliationEntity {
    private List<ChildrenBean> children;
    private String id;
    private String label;
    private String parentId;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Nested level of the tree. Its children list refers to this same type, so recursion stops
     * only where children is null or empty.
     */
    public static class ChildrenBean {
        private List<ChildrenBean> children;
        private String id;
        private String label;
        private String parentId;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
}
