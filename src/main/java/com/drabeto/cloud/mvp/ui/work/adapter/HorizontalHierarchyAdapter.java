/*
 * A generic row adapter that reuses the item_dept_father layout to show a chain of items. Only
 * ConstructEntity items get text, taken from their structure name; any other type leaves the text
 * the recycled view already held. Every row uses colorAccent, and a tap on the text has no effect.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;

import java.util.List;

public class HorizontalHierarchyAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements OnItemClickListener {

    private OnHorizontalHierarchyListener listener;


    public HorizontalHierarchyAdapter() {
        super(R.layout.item_dept_father);
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, T entity) {
        TextView mItemTvText = helper.getView(R.id.item_tv_text);
        ImageView mItemIvRight = helper.getView(R.id.item_iv_right);

        //项目结构
        if (entity instanceof ConstructEntity) {
            mItemTvText.setText(((ConstructEntity) entity).getStructureName());
        }

        // Unlike DeptFatherAdapter, the last entry is not given a different color.
        mItemTvText.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        // The empty lambda takes the tap on the text, so the tap has no effect here.
        mItemTvText.setOnClickListener(v -> {
        });

    }

    /**
     * Keeps the items before index and drops the rest. For example, index 2 on a list of 5 leaves
     * 2 items. The parameter is typed to DataBean, not to T.
     */
    private void removeFrom(List<DeptTreeEntity.DataBean> list, int index) {
        list.removeAll(list.subList(index, list.size()));
    }


    public void setOnHorizontalHierarchyListener(OnHorizontalHierarchyListener listener) {
        this.listener = listener;
    }

    /**
     * The interface declares its own type parameter, separate from the adapter's T, and the field
     * above stores it as a raw type.
     */
    public interface OnHorizontalHierarchyListener<T> {
        void onHorizontalHierarchyClick(List<T> data, T entity);

    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
