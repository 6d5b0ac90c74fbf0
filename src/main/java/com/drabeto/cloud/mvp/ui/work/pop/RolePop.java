/*
 * Popup that lists roles by name and reports the tapped RoleEntity through CallBack.selectItem
 * before closing. It reuses the pop_select_personnel layout and the item_resume_list rows. The
 * constructor loads the full list up front, and the popup slides in at the top edge.
 */
package com.drabeto.cloud.mvp.ui.work.pop;

import android.content.Context;
import android.view.Gravity;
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
import com.drabeto.cloud.mvp.model.entity.RoleEntity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class RolePop extends BasePopupWindow {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private CallBack callBack;
    private RolePop.WorkSelectBusinessAdapter mAdapter;

    public RolePop(Context context, List<RoleEntity> data, RolePop.CallBack callBack) {
        super(context);
        setContentView(createPopupById(R.layout.pop_select_personnel));
        // recycleView is null until this bind, so the bind has to come before the adapter setup.
        ButterKnife.bind(this, getContentView());
        this.callBack = callBack;

        mAdapter = new RolePop.WorkSelectBusinessAdapter(callBack);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
        // No method of this class replaces the list afterwards.
        mAdapter.setNewData(data);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow();
    }


    /**
     * Although it shares its name with PersonnelPop's adapter, this is a separate class typed to
     * RoleEntity. It registers itself as the click listener in its constructor.
     */
    class WorkSelectBusinessAdapter extends BaseQuickAdapter<RoleEntity, BaseViewHolder> implements OnItemClickListener {
        private CallBack callBack;

        public WorkSelectBusinessAdapter(CallBack callBack) {
            super(R.layout.item_resume_list);
            this.callBack = callBack;
            setOnItemClickListener(this);

        }

        @Override
        protected void convert(final BaseViewHolder helper, final RoleEntity item) {
            TextView view = helper.getView(R.id.item_resume_tv_text);
            view.setGravity(Gravity.CENTER);
            // Rows are centred and show only getRoleName().
            view.setText(item.getRoleName());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The callback runs before dismiss, so the choice is delivered while the popup is
            // still showing.
            callBack.selectItem(getData().get(position));
            RolePop.this.dismiss();
        }
    }

    public interface CallBack {
        void selectItem(RoleEntity data);
    }
}
