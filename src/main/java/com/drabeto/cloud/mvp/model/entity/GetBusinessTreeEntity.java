/*
 * Holds a two-level tree of id and label nodes: a top-level list of DataDto entries, each with its
 * own list of ChildrenDto leaves, and every node carries a mutable select flag. Nothing links the
 * two levels except the children list, so a parent's select state is neither derived from its
 * children nor pushed down to them.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GetBusinessTreeEntity {
    /**
     * Null until setData is called. The setter keeps the caller's list itself rather than a copy,
     * so later edits to that list show through here.
     */
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto {
        private List<ChildrenDto> children;
        private String id;
        private String label;
        private boolean select;

        public List<ChildrenDto> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenDto> children) {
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * This is the leaf level. Unlike DataDto it has no children list, so the tree stops at a
         * depth of two.
         */
        public static class ChildrenDto {
            private String id;
            private String label;
            private boolean select;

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
