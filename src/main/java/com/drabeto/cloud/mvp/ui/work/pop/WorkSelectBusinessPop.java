/*
 * Lists WorkUserSelect entries in a popup that slides in from the top. Tapping an entry passes it
 * to CallBack.selectBean and closes the popup. The create text view instead closes the popup and
 * opens BusinessActivity. The constructor binds recycleView and tvCreate through ButterKnife
 * before it fills the adapter or sets the click listener, so both fields are assigned before they
 * are used.
 */
package com.drabeto.cloud.mvp.ui.work.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessActivity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 简单文本选择
 */
public class WorkSelectBusinessPop extends BasePopupWindow {
    private CallBack callBack;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private WorkSelectBusinessAdapter mAdapter;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    public WorkSelectBusinessPop(Context context, List<WorkUserSelect> mData, CallBack callBack) {
        super(context);
        setContentView(createPopupById(R.layout.pop_select_business));
        ButterKnife.bind(this, getContentView());
        this.callBack = callBack;
        mAdapter = new WorkSelectBusinessAdapter(callBack);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
        mAdapter.setNewData(mData);
        // The popup is closed first and then BusinessActivity is started from the popup's context;
        // the callback is not called on this path.
        tvCreate.setOnClickListener(view -> {
            dismiss();
            getContext().startActivity(new Intent(getContext(),BusinessActivity.class));
        });
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow();
    }

    class WorkSelectBusinessAdapter extends BaseQuickAdapter<WorkUserSelect, BaseViewHolder> implements OnItemClickListener {
        private CallBack callBack;

        public WorkSelectBusinessAdapter(CallBack callBack) {
            super(R.layout.item_resume_list);
            this.callBack = callBack;
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkUserSelect data) {
            // Each row shows only the entry's label.
            helper.setText(R.id.item_resume_tv_text, data.getLabel());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The callback receives the entry at the tapped position in the adapter's data, then
            // the popup closes; a null callback throws a NullPointerException here.
            callBack.selectBean(getData().get(position));
            WorkSelectBusinessPop.this.dismiss();
        }
    }
    /**
     * Implemented by the caller to receive the chosen WorkUserSelect.
     */
    public interface CallBack {
        void selectBean(WorkUserSelect data);
    }
}
