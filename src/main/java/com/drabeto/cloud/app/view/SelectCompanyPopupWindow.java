/*
 * Shows a nested list of WorkUserSelect items as an expandable tree inside a full-width
 * PopupWindow, and reports the item the user picks. getPopupWindow builds the view and turns the
 * nested items into TreeNode objects with deepToTreeNode. It also sets up one shared selection
 * handler, nodeClickListener, which both the adapter's row click and each row's button in
 * MyViewHolder call. Selecting clears the check flag on every item through foreachItems, checks
 * the picked item, redraws, tells the caller and dismisses. notifyItem only has an effect after
 * getPopupWindow, because it needs the adapter and the stored list.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amrdeveloper.treeview.TreeNode;
import com.amrdeveloper.treeview.TreeViewAdapter;
import com.amrdeveloper.treeview.TreeViewHolder;
import com.amrdeveloper.treeview.TreeViewHolderFactory;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyPopupWindow {
    private RecyclerView recyclerView;
    private PopupWindow popupWindow;
    private CommonRvAdapter mAdapter;

    private TreeViewAdapter treeViewAdapter;

    /**
     * The list from the last getPopupWindow call. notifyItem walks it to clear checks and does
     * nothing while it is null.
     */
    private List<WorkUserSelect> dataDTOS;

    /**
     * Shared selection handler kept in a field so the row button in MyViewHolder can call it too,
     * which skips the leaf-only check of the adapter's row listener.
     */
    private TreeViewAdapter.OnTreeNodeClickListener nodeClickListener;

    /**
     * Call this before notifyItem. The popup fills the parent's width, and its height is the
     * stored screen height minus offset, e.g. a stored 2000 and offset 300 give 1700.
     */
    public PopupWindow getPopupWindow(Context context, int offset, List<WorkUserSelect> dataDTOS, ClickListener listener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_get_xx_category, null, false);
        recyclerView = inflate.findViewById(R.id.rcyList);
        View viewBac = inflate.findViewById(R.id.viewBac);
        viewBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popupWindow is read when the tap happens, and it is assigned further down before
                // this method returns.
                popupWindow.dismiss();
            }
        });

        treeViewAdapter = new TreeViewAdapter(new TreeViewHolderFactory() {
            @Override
            public TreeViewHolder getTreeViewHolder(View view, int layout) {
                // Every row uses MyViewHolder, whatever layout id the node carries.
                return new MyViewHolder(view);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(treeViewAdapter);

        List<TreeNode> treeNodes = deepToTreeNode(dataDTOS);

        treeViewAdapter.updateTreeNodes(treeNodes);

        //处理点击事件
        nodeClickListener = (node, view) -> {
            // Clears the check on every item in the whole hierarchy, not only the visible rows, so
            // only the picked item stays checked.
            foreachItems(dataDTOS, new ClickListener() {
                @Override
                public void click(WorkUserSelect dto) {
                    dto.setCheck(false);
                }
            });

            WorkUserSelect value = (WorkUserSelect) node.getValue();
            value.setCheck(true);
            // Redraws all rows so each row's color and ivGx marker follow the new check state.
            treeViewAdapter.notifyDataSetChanged();
            if (listener != null) {
                listener.click(value);
            }
            popupWindow.dismiss();
            return;
        };

        // Row clicks only select leaves. A node with children is passed over here.
        treeViewAdapter.setTreeNodeClickListener((node, view) -> {
            //有子节点时不处理
            if (node.getChildren().size() > 0) {

            } else {    //如果是末级节点
                nodeClickListener.onTreeNodeClick(node, view);
            }

        });


        this.dataDTOS = dataDTOS;
        // MMKV stores the screen height under Constant.screenHeight. A missing value reads as 0.
        int height = MMKVUtil.getInstance().getValue(Constant.screenHeight, 0) - offset;
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The last argument makes the popup focusable, so it takes touch and key input away from
        // the window beneath it.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setTouchable(true);
//          设置背景颜色
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A fully transparent drawable, so the popup adds no visible background of its own.
        popupWindow.setBackgroundDrawable(dw);

        return popupWindow;
    }

    /**
     * Recursively wraps each item, together with its getChildren(), in a TreeNode that uses
     * tree_list_item, keeping the list order. A null list gives an empty result, which is also
     * where the recursion stops at leaves.
     */
    private List<TreeNode> deepToTreeNode(List<WorkUserSelect> datas) {
        List<TreeNode> treeNodes = new ArrayList<>();
        if (datas == null) {
            return treeNodes;
        }

        for (int i = 0; i < datas.size(); i++) {
            WorkUserSelect treeNode = datas.get(i);

            TreeNode node = new TreeNode(treeNode, R.layout.tree_list_item);

            List<TreeNode> childs = deepToTreeNode(treeNode.getChildren());
            if (childs.size() > 0) {
                for (TreeNode child : childs) {
                    node.addChild(child);
                }
            }

            treeNodes.add(node);
        }

        return treeNodes;
    }

    private TreeNode findNode(WorkUserSelect source) {
        if (source == null) {
            return null;
        }

        return deepFindNode(treeViewAdapter.getTreeNodes(), source);
    }

    /**
     * Depth-first search in pre-order that returns the first node whose value id equals the
     * source's id, or null if none matches. Because it compares ids, a different object with the
     * same id still finds the node.
     */
    private TreeNode deepFindNode(List<TreeNode> treeNodes, WorkUserSelect source) {
        for (TreeNode treeNode : treeNodes) {

            WorkUserSelect value = (WorkUserSelect) treeNode.getValue();

            if (value.getId().equals(source.getId())) {
                return treeNode;
            }

            if (treeNode.getChildren().size() > 0) {
                TreeNode found = deepFindNode(treeNode.getChildren(), source);
                if (found != null) {
                    return found;
                }
            }
        }


        return null;
    }

    /**
     * Visits every item in pre-order, each parent before its children, and recurses into
     * getChildren(). A null or empty list ends that branch of the walk.
     */
    public static void foreachItems(List<WorkUserSelect> dataDTOS, ClickListener listener) {
        if (dataDTOS == null || dataDTOS.size() < 1) {
            return;
        }
        for (int i = 0; i < dataDTOS.size(); i++) {
            WorkUserSelect workUserSelect = dataDTOS.get(i);

            listener.click(workUserSelect);
            foreachItems(workUserSelect.getChildren(), listener);
        }
    }

    /**
     * Pre-selects source. It clears all checks, then checks the node with the same id and expands
     * the tree so that node shows. If no id matches, the checks are still cleared.
     */
    public void notifyItem(WorkUserSelect source) {
        if (treeViewAdapter != null && this.dataDTOS != null) {
            foreachItems(this.dataDTOS, new ClickListener() {
                @Override
                public void click(WorkUserSelect dto) {
                    dto.setCheck(false);
                }
            });

            TreeNode node = findNode(source);
            if (node != null) {
                WorkUserSelect value = (WorkUserSelect) node.getValue();
                value.setCheck(true);
                expandNodeBranch(node);
            }
        }

    }

    /**
     * Climbs from the target's parent up to the root, then asks the adapter to expand that root
     * down to the parent's level. For example, a target at level 2 has its root expanded to level
     * 1. A root target is passed with its own level instead.
     */
    private void expandNodeBranch(TreeNode target) {
        if (target.getParent() != null) {
            TreeNode upNode = target.getParent();
            while (upNode.getParent() != null) {
                upNode = upNode.getParent();
            }

            treeViewAdapter.expandNodeToLevel(upNode, target.getParent().getLevel());
        } else {
            treeViewAdapter.expandNodeToLevel(target, target.getLevel());
        }
    }

    /**
     * Used both to report the picked item and as the visitor that foreachItems calls on each item.
     */
    public interface ClickListener {
        void click(WorkUserSelect dto);
    }

    /**
     * An inner class so each row can reach the enclosing nodeClickListener.
     */
    public class MyViewHolder extends TreeViewHolder {
        private TextView fileName;
        private ImageView fileStateIcon;
        private ImageView fileTypeIcon;
        private ImageView ivGx;

        private Button btn_name_click;

        public MyViewHolder(View materialView) {
            super(materialView);
            initViews();
        }

        private void initViews() {
            fileName = itemView.findViewById(R.id.file_name);
            fileStateIcon = itemView.findViewById(R.id.file_state_icon);
            fileTypeIcon = itemView.findViewById(R.id.file_type_icon);
            ivGx = itemView.findViewById(R.id.ivGx);
            btn_name_click = itemView.findViewById(R.id.btn_name_click);
        }

        /**
         * Redraws one row from its node: the label, the checked color, the ivGx marker and, for
         * parents, an arrow chosen by isExpanded(). Leaves use INVISIBLE rather than GONE, so the
         * icon keeps its space and labels stay lined up across levels.
         */
        @Override
        public void bindTreeNode(TreeNode node) {
            super.bindTreeNode(node);
            WorkUserSelect file = (WorkUserSelect) node.getValue();
            fileName.setText(file.getLabel());


            fileName.setTextColor(Color.parseColor(file.isCheck() ? "#1389FF" : "#333333"));
            ivGx.setVisibility(file.isCheck() ? View.VISIBLE : View.GONE);
            if (node.getChildren().isEmpty()) {
                fileStateIcon.setVisibility(View.INVISIBLE);
            } else {
                fileStateIcon.setVisibility(View.VISIBLE);

                int newDrawableId = node.isExpanded() ? R.mipmap.ico_xjt_hei : R.mipmap.ico_xjt_hei_right;
                fileStateIcon.setImageResource(newDrawableId);
            }

            // The button calls nodeClickListener directly, so unlike a row click it also selects
            // parent nodes. The listener is set again on every bind so it always refers to the
            // node now shown.
            btn_name_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nodeClickListener.onTreeNodeClick(node, itemView);
                }
            });
        }

    }
}
