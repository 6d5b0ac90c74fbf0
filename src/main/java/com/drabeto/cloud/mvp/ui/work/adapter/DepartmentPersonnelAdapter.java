/*
 * Renders one list of DeptTreeEntity.DataBean as two kinds of rows, choosing the layout from each
 * item's view type. Department rows show the department name with a right arrow, and a tap opens
 * ManageDeptActivity with the tapped item attached. Person rows show the real name, an avatar
 * (from the item's URL or a bundled default) and an administrator label driven by the mater flag.
 * Any exception thrown while binding a row is logged instead of being propagated, so one bad item
 * never stops the list from binding.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.ui.work.activity.ManageDeptActivity;

import java.util.List;

public class DepartmentPersonnelAdapter extends BaseMultiItemQuickAdapter<DeptTreeEntity.DataBean, BaseViewHolder> implements OnItemChildClickListener {

    /**
     * Each DataBean's item type selects its layout: type 0 uses item_resume_list for departments
     * and type 1 uses item_personnel for people.
     */
    public DepartmentPersonnelAdapter(List<DeptTreeEntity.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_resume_list);
        addItemType(1, R.layout.item_personnel);
        setOnItemChildClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, DeptTreeEntity.DataBean entity) {
        try {
            // The switch uses the same values registered in the constructor; an item of any other
            // type falls through both cases, and nothing is bound for it.
            switch (helper.getItemViewType()) {
                case 0://部门
                    TextView mResumeTvText = (TextView) helper.getView(R.id.item_resume_tv_text);
                    ImageView mResumeIvGx = (ImageView) helper.getView(R.id.item_resume_iv_gx);
                    LinearLayout mLlResume = (LinearLayout) helper.getView(R.id.item_ll);

                    mResumeIvGx.setImageResource(R.drawable.ic_right);
                    mResumeIvGx.setVisibility(View.VISIBLE);
                    mResumeTvText.setText(entity.getDeptName());


                    // The listener is set again on every bind, replacing the one left by the row's
                    // previous item, so a recycled row always opens the department it currently
                    // shows.
                    mLlResume.setOnClickListener(v -> {
                        Intent mIntent = new Intent(getContext(), ManageDeptActivity.class);
                        Bundle mBundle = new Bundle();
                        // The whole bean is passed under the key "DeptTree", so the receiving
                        // activity must read that exact key; putSerializable requires DataBean to
                        // be Serializable.
                        mBundle.putSerializable("DeptTree", entity);
                        mIntent.putExtras(mBundle);

                        getContext().startActivity(mIntent);
                    });
                    break;
                case 1:
                    ImageView mItemIvAvatar = helper.getView(R.id.item_iv_avatar);
                    TextView mItemTvName = helper.getView(R.id.item_tv_name);
                    TextView mItemTvAdministrator = helper.getView(R.id.item_tv_administrator);
                    ImageView mItemIvEdit = helper.getView(R.id.item_iv_edit);

                    // The edit icon is hidden on every person row in this list.
                    mItemIvEdit.setVisibility(View.GONE);
                    mItemTvName.setText(entity.getRealName());
                    // A null or empty avatar string falls back to the bundled default image; both
                    // paths round the corners by 5.
                    if (!TextUtils.isEmpty(entity.getAvatar())) {
                        GlideUtil.loadRectImage(getContext(), entity.getAvatar(), mItemIvAvatar, 5.0F);
                    } else {
                        GlideUtil.loadLocalFilletImage(getContext(), R.mipmap.ic_default_avatar, mItemIvAvatar, 5);
                    }
                    // "0" shows the administrator label and "1" or a null flag hides it; any other
                    // value leaves the visibility the recycled view already had.
                    if ("0".equals(entity.getMater())) {//是否为管理员
                        mItemTvAdministrator.setVisibility(View.VISIBLE);
                    } else if (entity.getMater() == null || "1".equals(entity.getMater())) {
                        mItemTvAdministrator.setVisibility(View.GONE);
                    }

                    break;

            }


        } catch (Exception e) {
            LogUtil.e("TAG", e.toString());
        }

    }


    /**
     * Child clicks registered in the constructor arrive here, but the body is empty; the only taps
     * that act are the per-view listeners set in convert.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
