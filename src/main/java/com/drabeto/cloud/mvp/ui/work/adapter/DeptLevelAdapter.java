/*
 * Lists departments at one level, in a mode that is fixed when the adapter is constructed. In mode
 * 1 the child expander is always shown and taps on the name do nothing. In any other mode the
 * expander appears only for departments that have children, and a name tap reports that department
 * as the one to switch to. An expander tap reports its department in every mode. Both events go to
 * an optional listener, which is checked for null before each call.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;

public class DeptLevelAdapter extends BaseQuickAdapter<DeptTreeEntity.DataBean,BaseViewHolder> implements OnItemClickListener {
    private OnDeptLevelListener listener;
    /**
     * The field is set only by the constructor. The code distinguishes only 1 from every other
     * value.
     */
    private int type;// 0 代表获取同级，1代表获取所有

    public DeptLevelAdapter(int type) {
        super(R.layout.item_dept_level);
        this.type = type;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptTreeEntity.DataBean entity) {
        TextView mItemTvText = helper.getView(R.id.item_tv_text);
        View mItemLlChildView = helper.getView(R.id.item_ll_child_view);
        LinearLayout mItemLlChild = helper.getView(R.id.item_ll_child);

        mItemTvText.setText(entity.getDeptName());


        // In mode 1 the expander is shown even for a department whose children are null or empty.
        if (type == 1) {
            mItemLlChildView.setVisibility(View.VISIBLE);
            mItemLlChild.setVisibility(View.VISIBLE);

        } else {
            // Null and empty children both hide the expander. Both visibility states are set on
            // every bind because recycled rows keep whatever state they had last.
            if (entity.getChildren() != null && entity.getChildren().size()>0 ){
                mItemLlChildView.setVisibility(View.VISIBLE);
                mItemLlChild.setVisibility(View.VISIBLE);
            }else {
                mItemLlChildView.setVisibility(View.GONE);
                mItemLlChild.setVisibility(View.GONE);
            }

        }

        // In mode 1 this listener is still attached but does nothing.
        mItemTvText.setOnClickListener(v -> {
            if (type != 1){
                if (listener != null){
                    listener.onDeptLevelClick(entity);
                }

            }
        });

        // This fires only while the expander is visible, since a view set to GONE cannot be
        // tapped.
        mItemLlChild.setOnClickListener(v -> {
            if (listener != null){
                listener.onDeptLevelChildClick(entity);
            }
        });

    }


    public void setOnDeptLevelListener(OnDeptLevelListener listener) {
        this.listener = listener;
    }

    public interface OnDeptLevelListener {
        /**
         * 切换同级部门
         */
        void onDeptLevelClick(DeptTreeEntity.DataBean dataBean);

        /**
         * 展开子级部门
         */
        void onDeptLevelChildClick(DeptTreeEntity.DataBean dataBean);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The position doubles as the item id, so the id follows the index rather than the department.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
