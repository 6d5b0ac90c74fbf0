/*
 * Popup that lists people by real name and hands the tapped entry back to the caller. The
 * constructor inflates the layout, binds recycleView and loads the supplied list into the inner
 * adapter. A tap calls CallBack.selectItem with that entry and then dismisses the popup. It slides
 * in from the top.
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
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PersonnelPop extends BasePopupWindow {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private CallBack callBack;
    private WorkSelectBusinessAdapter mAdapter;

    public PersonnelPop(Context context, List<PersonnelInfoEntity> data, CallBack callBack) {
        super(context);
        setContentView(createPopupById(R.layout.pop_select_personnel));
        // Binding must come before the adapter setup below, since recycleView is null until then.
        ButterKnife.bind(this, getContentView());
        this.callBack = callBack;

        mAdapter = new WorkSelectBusinessAdapter(callBack);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
        // The list is set once here; no method of this class replaces it afterwards.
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
     * Keeps its own CallBack and registers itself as the item click listener, so each tap reports
     * getData().get(position) and then closes the outer popup.
     */
    class WorkSelectBusinessAdapter extends BaseQuickAdapter<PersonnelInfoEntity, BaseViewHolder> implements OnItemClickListener {
        private CallBack callBack;

        public WorkSelectBusinessAdapter(CallBack callBack) {
            super(R.layout.item_resume_list);
            this.callBack = callBack;
            setOnItemClickListener(this);

        }

        @Override
        protected void convert(final BaseViewHolder helper, final PersonnelInfoEntity item) {
            // Each row is centred and shows only getRealName().
            TextView view = helper.getView(R.id.item_resume_tv_text);
            view.setGravity(Gravity.CENTER);
            view.setText(item.getRealName());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            callBack.selectItem(getData().get(position));
            // Dismiss comes after the callback, so the caller gets the choice before the popup
            // closes.
            PersonnelPop.this.dismiss();
        }
    }

    public interface CallBack {
        void selectItem(PersonnelInfoEntity data);
    }
}
