/*
 * Popup that shows a list of strings, reports the tapped text and its index through
 * CallBack.selectItem, and then dismisses itself. The list stays empty until setData is called, so
 * the caller fills it after construction, as often as needed. setImageView hands in up to two
 * images that dismiss resets to R.mipmap.ic_xl. The caller may change them while the popup is open
 * and has them restored when it closes.
 */
package com.drabeto.cloud.mvp.ui.work.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ProjectManagePop extends BasePopupWindow {

    @BindView(R.id.popup_rv)
    RecyclerView mRecycleView;

    private CallBack callBack;
    private StatusSelectAdapter mAdapter;
    /**
     * Both stay null when setImageView is never called, which is why dismiss checks each one
     * before use.
     */
    private ImageView img1;
    private ImageView img2;


    public ProjectManagePop(Context context,CallBack callBack) {
        super(context);
        setContentView(createPopupById(R.layout.popup_project_manage));
        ButterKnife.bind(this, getContentView());
        this.callBack = callBack;

        mAdapter = new StatusSelectAdapter(callBack);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public void dismiss() {
        // An item tap closes the popup through this override, so the images are reset after a
        // selection too.
        super.dismiss();
        if (img1 != null) {
            img1.setImageResource(R.mipmap.ic_xl);
        }
        if (img2 != null) {
            img2.setImageResource(R.mipmap.ic_xl);
        }
    }

    public void setData(List<String> data) {
        // setNewData replaces the whole list, so the previous entries are dropped.
        mAdapter.setNewData(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Either argument may be null; only the non-null ones are reset on dismiss.
     */
    public void setImageView(ImageView img1, ImageView img2) {
        this.img1 = img1;
        this.img2 = img2;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow();
    }


    class StatusSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements OnItemClickListener {
        private CallBack callBack;

        public StatusSelectAdapter(CallBack callBack) {
            super(R.layout.item_project_status);
            this.callBack = callBack;
            setOnItemClickListener(this);

        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            TextView view = helper.getView(R.id.item_tv_text);
            view.setText(item);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position is passed on unchanged so the caller can map it to its own list. For data
            // [a, b], tapping b sends ("b", 1).
            callBack.selectItem(getData().get(position), position);
            ProjectManagePop.this.dismiss();
        }
    }


    public interface CallBack {
        void selectItem(String data,int postion);
    }
}
