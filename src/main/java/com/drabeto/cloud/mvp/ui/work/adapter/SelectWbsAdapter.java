/*
 * Shows a flat list of tree nodes as a collapsible tree and lets the user pick a leaf node.
 * Visibility is computed on the fly: getItemCount and getItem skip nodes whose direct parent is
 * not expanded, and convert re-resolves each row through that mapping. pointMap, keyed by node id,
 * is shared with the constructor's caller and is used to walk from a node up to its root.
 * setKeyword resets every expand flag, re-expands the ancestors of matching nodes and highlights
 * the match. Tapping a branch toggles it, and tapping a leaf reports it to OnSelectWbsListener.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.DensityUtil;
import com.drabeto.cloud.app.utils.TreeUtils;
import com.drabeto.cloud.mvp.model.entity.project.TreePointEntity;

import java.util.HashMap;

public class SelectWbsAdapter extends BaseQuickAdapter<TreePointEntity, BaseViewHolder> implements OnItemClickListener {
    private String keyword = "";
    private OnSelectWbsListener listener;
    /**
     * Must contain every non-root parent id, because openExpand, addResult and level lookups index
     * it without checking for null.
     */
    private HashMap<String, TreePointEntity> pointMap = new HashMap<>();

    public SelectWbsAdapter(HashMap<String, TreePointEntity> map) {
        super(R.layout.item_select_wbs);
        this.pointMap = map;
        setOnItemClickListener(this);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;

        // Every node starts collapsed, so an empty keyword collapses the whole tree.
        for (TreePointEntity entity : getData()) {
//getIsLeaf: 是否是末级 ( 0 不是，1 是)
            entity.setExpand(false);
        }
        if (!"".equals(keyword)) {
            for (TreePointEntity entity : getData()) {
                if (entity.getLabel().contains(keyword)) {
                    if ("0".equals(entity.getIsLeaf())) {
                        entity.setExpand(false);
                    }
                    // Opening ancestors makes the match visible. A matching root also expands
                    // itself, but a matching non-root node stays collapsed.
                    openExpand(entity);
                }
            }
        }
        notifyDataSetChanged();
    }

    private void openExpand(TreePointEntity point) {
        // A parentId of "0" marks a root. The recursion climbs through pointMap, expanding each
        // parent, until it reaches one.
        if ("0".equals(point.getParentId())) {
            point.setExpand(true);
        } else {
            pointMap.get(point.getParentId()).setExpand(true);
            openExpand(pointMap.get(point.getParentId()));
        }
    }

    /**
     * A row counts if it is a root or its direct parent is expanded. Grandparents are not checked,
     * which is why collapsing a node also clears its descendants' flags.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (TreePointEntity entity : getData()) {
            if ("0".equals(entity.getParentId())) {
                count++;
            } else if (getItemIsExpand(entity.getParentId())) {
                count++;
            }
        }
        return count;
    }

    private boolean getItemIsExpand(String id) {
        // This is a linear scan of the data for every call, and it returns false when no node has
        // that id.
        for (TreePointEntity entity : getData()) {
            if (id.equals(entity.getId())) {
                return entity.isExpand();
            }
        }
        return false;
    }

    @Override
    public TreePointEntity getItem(int position) {
        int ndex = convertPostion(position);
        return getData().get(ndex);
    }

    /**
     * Walks the data, counting visible rows, and returns the data index of the row whose count
     * hits position. For example, with [A root expanded, B child of A, C root], position 2 is
     * reached at C, giving index 2. An unmatched position falls back to 0.
     */
    private int convertPostion(int position) {
        int index = 0;
        int i = 0;
        for (; index < getData().size(); index++) {
            TreePointEntity entity = getData().get(index);
            if ("0".equals(entity.getParentId())) {
                i++;
            } else if (getItemIsExpand(entity.getParentId())) {
                i++;
            }
            if (position == i - 1) {
                return index;
            }
        }

        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, TreePointEntity item) {
        ImageView checkBox = helper.getView(R.id.icon);
        TextView textView = helper.getView(R.id.text);
        // The entity is looked up again from the adapter position through the visible-row mapping
        // rather than taken from the item argument.
        TreePointEntity entity = getItem(helper.getAdapterPosition());
        int level = TreeUtils.getLevel(entity, pointMap);
        // Indent grows by 25 pixels per tree level.
        checkBox.setPadding(level * 25, checkBox.getPaddingTop(), 0, checkBox.getPaddingBottom());

        // Branch nodes ("0") show a collapsed or expanded arrow. Leaves keep the space but hide
        // the icon, so labels stay aligned.
        if ("0".equals(entity.getIsLeaf())) {
            if (!entity.isExpand()) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setImageResource(R.mipmap.ic_gray_rl);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setImageResource(R.mipmap.ic_gray_xl);
            }
        } else {
            checkBox.setVisibility(View.INVISIBLE);
        }

        // Only the first occurrence is wrapped in a font tag. For example, label "ABC" with
        // keyword "B" becomes "A<font...>B</font>C" and is rendered through Html.fromHtml.
        if (keyword != null && !"".equals(keyword) && entity.getLabel().contains(keyword)) {
            int index = entity.getLabel().indexOf(keyword);
            int len = keyword.length();
            String html = entity.getLabel().substring(0, index);
            html += "<font color=#1389ff>";
            html += entity.getLabel().substring(index, index + len);
            html += "</font>";
            html += entity.getLabel().substring(index + len, entity.getLabel().length());
            textView.setText(Html.fromHtml(html));
        } else {
            textView.setText(entity.getLabel());
        }

        textView.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 10.0F));
    }


    /**
     * Position is a visible position, resolved through getItem.
     */
    public void onItemClick(int position) {
        TreePointEntity entity = getItem(position);
        if ("1".equals(entity.getIsLeaf())) {
            //末级
            if (listener != null) {
                listener.onSelectWbsClick(entity);
            }
        } else if (entity.isExpand()) {
            // Collapsing a node also clears the flags of all its descendants. Otherwise they would
            // reappear expanded the next time the node opens.
            for (TreePointEntity pointEntity : getData()) {
                if (pointEntity.getParentId().equals(entity.getId())) {
                    if ("0".equals(entity.getIsLeaf())) {
                        pointEntity.setExpand(false);
                        collapseDescendants(pointEntity);
                    }
                }
            }
            entity.setExpand(false);
        } else {
            entity.setExpand(true);
        }
        notifyDataSetChanged();
    }

    private void collapseDescendants(TreePointEntity parent) {
        for (TreePointEntity child : getData()) {
            if (child.getParentId().equals(parent.getId())) {
                child.setExpand(false);
                collapseDescendants(child);
            }
        }
    }

    /**
     * 获取选中结果
     */
    private String getSubmitResult(TreePointEntity entity) {
        // Builds a dash-joined path from root down to the node. For example, root "R" with child
        // "C" gives "C-" then "R-C-", and the trailing dash is trimmed to "R-C".
        StringBuilder result = new StringBuilder();
        addResult(entity, result);
        String path = result.toString();
        if (path.endsWith("-")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private void addResult(TreePointEntity entity, StringBuilder result) {
        if (entity == null || result == null) {
            return;
        } else {
            // Inserting at the front puts ancestors before descendants as the recursion climbs.
            result.insert(0, entity.getLabel() + "-");
        }
        if (!"0".equals(entity.getParentId())) {
            addResult(pointMap.get(entity.getParentId()), result);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Bridges the library's click callback to the position-based handler.
        onItemClick(position);
    }


    public interface OnSelectWbsListener {
        void onSelectWbsClick(TreePointEntity point);
    }

    public void setOnSelectWbsListener(OnSelectWbsListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
