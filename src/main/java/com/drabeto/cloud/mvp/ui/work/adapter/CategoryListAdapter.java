/*
 * Shows categories by name with a plus icon on each row. In selection mode the edit icon is
 * hidden. In management mode the edit icon opens AddCategoryActivity with InterfaceType 2, an
 * empty projectId and the row's CategoryEntity. Row taps do nothing.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddCategoryActivity;

public class CategoryListAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> implements OnItemClickListener {

    //1 选择分类 2 分类管理
    private int type = 1;

    public CategoryListAdapter(int type) {
        super(R.layout.item_resume_list);
        this.type = type;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        ImageView ivJl = helper.getView(R.id.item_resume_iv_jl);
        ImageView ivGx = helper.getView(R.id.item_resume_iv_gx);
        // Set on every bind, so recycled rows always show the plus icon.
        ivJl.setVisibility(View.VISIBLE);
        ivJl.setImageResource(R.mipmap.ic_jia);

        helper.setText(R.id.item_resume_tv_text, item.getName());
        if (type == 1) {
            ivGx.setVisibility(View.GONE);
        } else if (type == 2) {
            ivGx.setVisibility(View.VISIBLE);
            ivGx.setImageResource(R.mipmap.ic_edit_gray);
            ivGx.setOnClickListener(v -> {
                // The screen opens only when PracticalUtil.isFastClick() returns true.
                if (PracticalUtil.isFastClick()) {
                    Intent intent = new Intent(getContext(), AddCategoryActivity.class);
                    intent.putExtra("InterfaceType", 2);
                    intent.putExtra("projectId", "");
                    // Putting the entity in the intent requires CategoryEntity to be Parcelable or
                    // Serializable.
                    intent.putExtra("CategoryData", item);
                    getContext().startActivity(intent);
                }
            });
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
