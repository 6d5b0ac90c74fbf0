/*
 * Lists member requests, showing each requester's real name, subject name and avatar. A tap on the
 * agree view passes the row's entity to the registered listener, but only when
 * PracticalUtil.isFastClick lets the tap through.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.mvp.model.entity.NewMemberManageEntity;

public class NewMemberManageAdapter extends BaseQuickAdapter<NewMemberManageEntity, BaseViewHolder> implements OnItemClickListener {
    private OnNewMemberManageListener listener;

    public NewMemberManageAdapter() {
        super(R.layout.item_new_member_manage);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMemberManageEntity entity) {
        helper.setText(R.id.item_name, entity.getRealName());
        helper.setText(R.id.item_content, entity.getSubjectName());
        TextView mItemAgree = helper.getView(R.id.item_agree);
        ImageView mItemImgAvatar = helper.getView(R.id.item_avatar);

        if (!TextUtils.isEmpty(entity.getAvatar())) {
            GlideUtil.loadRectImage(getContext(), entity.getAvatar(), mItemImgAvatar, 5.0F);
        } else {
            mItemImgAvatar.setImageResource(R.mipmap.ic_default_avatar);
        }
        mItemAgree.setOnClickListener(v -> {
            // The listener is called only when isFastClick returns true. It must be set
            // beforehand, because it is called without a null check.
            if (PracticalUtil.isFastClick()) {
                listener.onNewMemberManageClick(entity);
            }
        });
    }

    public void setOnNewMemberManageListener(OnNewMemberManageListener listener) {
        this.listener = listener;
    }

    public interface OnNewMemberManageListener {
        void onNewMemberManageClick(NewMemberManageEntity memberEntity);
    }

    /**
     * The position doubles as the id, so the id changes when earlier requests are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Item clicks registered in the constructor arrive here, but nothing happens; only the agree
     * view acts.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
