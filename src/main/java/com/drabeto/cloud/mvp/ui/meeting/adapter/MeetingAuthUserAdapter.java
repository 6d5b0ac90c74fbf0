/*
 * Lists users with their meeting role, showing id, nickname and a role name looked up from
 * MeetingPersonTypeEnum. Role changes go through updateByUserName, which sends a "userRole"
 * payload so that the partial convert rewrites only the role text instead of rebinding the whole
 * row.
 */
package com.drabeto.cloud.mvp.ui.meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.enums.MeetingPersonTypeEnum;
import com.drabeto.cloud.mvp.model.entity.meeting.AuthUserEntity;

import java.util.List;

public class MeetingAuthUserAdapter extends BaseQuickAdapter<AuthUserEntity, BaseViewHolder> {

    public MeetingAuthUserAdapter() {
        super(R.layout.item_meeting_auth);

        // Taps on the role text go to the adapter's child click listener rather than to the item
        // click listener.
        addChildClickViewIds(R.id.tv_user_role);
    }

    public boolean isOwner(String userName){
        // True only when some entry has this user name and is flagged owner; a matching non-owner
        // entry does not stop the scan. userName must be non-null because equals is called on it.
        for (AuthUserEntity entity : getData()) {
            if(userName.equals(entity.getUserName()) && entity.isOwner()){
                return true;
            }
        }
        return false;
    }

    public void updateByUserName(String userName, int userRole) {
        for (int i = 0; i < getData().size(); i++) {
            // Only the first entry with this name is updated and refreshed.
            if (userName.equals(getData().get(i).getUserName())) {
                getData().get(i).setUserRole(userRole);
                notifyItemChanged(i, "userRole");
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AuthUserEntity item, List<?> payloads) {
        if ("userRole".equals(payloads.get(0))) {
            holder.setText(R.id.tv_user_role, MeetingPersonTypeEnum.getByValue(item.getUserRole()).getName());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AuthUserEntity item) {
        holder.setText(R.id.tv_user_id, String.valueOf(item.getUserId()));
        holder.setText(R.id.tv_user_name, item.getNickName());
        holder.setText(R.id.tv_user_role, MeetingPersonTypeEnum.getByValue(item.getUserRole()).getName());
    }
}
