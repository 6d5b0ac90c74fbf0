/*
 * Shows a list of items in a popup that slides in from the top and reports the tapped item back to
 * the caller. The constructor picks one of two layouts, binds the RecyclerView through
 * ButterKnife, and gives the data to an inner adapter. The adapter renders each row by checking
 * the item's runtime type. On a tap it calls CallBack.selectItem with that item and then dismisses
 * the popup.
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
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 简单文本选择
 */
public class TextSelectPop<T> extends BasePopupWindow {
    private CallBack callBack;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private TextSelectAdapter mAdapter;

    /**
     * Receives the tapped item, before the popup is dismissed.
     */
    public interface CallBack<T> {
        void selectItem(T t);
    }

    //isPersonnel 是否为人员选择,需要特殊布局
    public TextSelectPop(Context context, List<T> mData, CallBack callBack,boolean isPersonnel) {
        super(context);
        if(isPersonnel){
            setContentView(createPopupById(R.layout.pop_select_personnel));
        }else{
            setContentView(createPopupById(R.layout.pop_select_text));
        }
        // Binding has to follow setContentView, because recycleView is looked up inside the
        // content view and stays null until this call.
        ButterKnife.bind(this, getContentView());
        this.callBack = callBack;
        mAdapter = new TextSelectAdapter(callBack);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(mAdapter);
        // The list handed over here backs both the rows and the position lookup in onItemClick; an
        // empty list gives an empty popup.
        mAdapter.setNewData(mData);
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow();
    }

    class TextSelectAdapter extends BaseQuickAdapter<T, BaseViewHolder> implements OnItemClickListener {
        private CallBack callBack;

        public TextSelectAdapter(CallBack callBack) {
            super(R.layout.item_resume_list);
            this.callBack = callBack;
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, T data) {
            TextView textView = helper.getView(R.id.item_resume_tv_text);
            textView.setGravity(Gravity.CENTER);
            // Rows show an AffiliationEntity label, a CategoryEntity name or a PersonnelInfoEntity
            // real name; any other type gets no text set here.
            if(data instanceof AffiliationEntity){
                textView.setText(((AffiliationEntity) data).getLabel());
            }else if(data instanceof CategoryEntity){
                textView.setText(((CategoryEntity) data).getName());
            }else if(data instanceof PersonnelInfoEntity){
                textView.setText(((PersonnelInfoEntity) data).getRealName());
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes the adapter's current data, so selectItem receives the object
            // the row was built from; the callback runs before dismiss.
            callBack.selectItem(getData().get(position));
            TextSelectPop.this.dismiss();
        }
    }

}
