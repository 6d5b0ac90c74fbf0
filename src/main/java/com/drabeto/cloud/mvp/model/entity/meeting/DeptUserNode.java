/*
 * Mirrors DeptUserEntity as a node for the BaseRecyclerViewAdapterHelper node adapter. Extending
 * BaseExpandNode lets the adapter expand and collapse it, and getChildNode gives the adapter the
 * children to show beneath it.
 */
package com.drabeto.cloud.mvp.model.entity.meeting;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class DeptUserNode extends BaseExpandNode {
    private List<BaseNode> childNode;
    private String id;
    private boolean leaf;
    private String name;

    /**
     * Overrides the base node's child accessor, which the adapter calls when it builds or expands
     * the tree.
     */
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
