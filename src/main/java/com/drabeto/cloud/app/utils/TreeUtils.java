/*
 * Computes a tree node's depth by walking parent ids through an id-keyed map, stopping at a node
 * whose parent id is "0".
 */
package com.drabeto.cloud.app.utils;

import com.drabeto.cloud.mvp.model.entity.project.TreePointEntity;

import java.util.HashMap;

public class TreeUtils {
  public static int getLevel(TreePointEntity entity, HashMap<String, TreePointEntity> map) {
    if ("0".equals(entity.getParentId())) {
      return 0;
    }
    TreePointEntity parent = getTreePoint(entity.getParentId(), map);
    if (parent == null) {
      return 0;
    }
    // Each step up adds one, so a direct child of a root node is level 1.
    return getLevel(parent, map) + 1;
  }

  public static TreePointEntity getTreePoint(String id, HashMap<String, TreePointEntity> map) {
    if (map.containsKey(id)) {
      return map.get(id);
    } else {
      LogUtil.e("ID:" + id);
    }
    return null;
  }
}
