/*
 * Drives a tree list of department and user nodes on top of BaseNodeAdapter, with two registered
 * providers, and keeps a selection set beside the rows. Selected nodes live in checkNodeMap keyed
 * by node id, so the selection is not tied to row positions that change as nodes expand or
 * collapse. Callers can seed it with setOldChecked, edit it through addChecked and unCheck, and
 * read it back with getCheckedList.
 */
package com.drabeto.cloud.mvp.ui.meeting.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.drabeto.cloud.mvp.model.entity.meeting.DeptUserNode;
import com.drabeto.cloud.mvp.ui.meeting.adapter.provider.DeptUserFirstProvider;
import com.drabeto.cloud.mvp.ui.meeting.adapter.provider.DeptUserFooterProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeptUserAdapter extends BaseNodeAdapter {

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;
    /**
     * Insertion order is kept, so getCheckedList returns nodes in the order their ids were first
     * checked; checking an id again replaces the stored node without moving it.
     */
    Map<String, DeptUserNode> checkNodeMap = new LinkedHashMap<>();
    private List<DeptUserNode> oldChecked;

    public DeptUserAdapter() {
        addNodeProvider(new DeptUserFirstProvider());
        addNodeProvider(new DeptUserFooterProvider());
    }

    public Map<String, DeptUserNode> getCheckNodeMap() {
        return checkNodeMap;
    }

    public List<DeptUserNode> getCheckedList() {
        return new ArrayList<>(checkNodeMap.values());
    }

    public void addChecked(DeptUserNode node) {
        checkNodeMap.put(node.getId(), node);
    }

    public void unCheck(DeptUserNode node) {
        if (checkNodeMap.containsKey(node.getId())) {
            checkNodeMap.remove(node.getId());
        }
    }

    public void setOldChecked(List<DeptUserNode> oldChecked) {
        this.oldChecked = oldChecked;
        if (null == oldChecked) {
            // A null list clears the whole selection, while a non-null list is merged into
            // whatever is already checked rather than replacing it.
            checkNodeMap.clear();
        } else {
            for (DeptUserNode node : oldChecked) {
                checkNodeMap.put(node.getId(), node);
            }
        }
    }

    public List<DeptUserNode> getOldChecked() {
        // Never returns null: an unset or null list yields a fresh empty list.
        return null == oldChecked ? new ArrayList<>() : oldChecked;
    }

    public void expandAll() {
        // The size is re-read on every pass, so rows inserted by expanding an earlier node are
        // visited as well.
        for (int i = 0; i < getData().size(); i++) {
            expandAndChild(i);
        }
    }

    private void addNodeToMap(BaseNode node, Map<String, BaseNode> map) {
        DeptUserNode deptUserNode = ((DeptUserNode) node);
        map.put(deptUserNode.getId(), deptUserNode);
        if (deptUserNode.getChildNode() != null) {
            for (BaseNode childNode : deptUserNode.getChildNode()) {
                addNodeToMap(childNode, map);
            }
        }
    }

    @Override
    public void setNewInstance(List<BaseNode> list) {
        super.setNewInstance(list);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        DeptUserNode node = (DeptUserNode) data.get(position);
        // Leaf nodes get type 9 and all others type 1; BaseNodeAdapter uses this value to pick
        // which registered provider binds the row.
        if(node.getLeaf()){
            return 9;
        }else{
            return 1;
        }
    }
}
