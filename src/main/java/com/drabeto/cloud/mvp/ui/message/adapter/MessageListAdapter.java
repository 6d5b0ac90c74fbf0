/*
 * Shows MessageEntity items in rows built from item_message_list and opens MessageGroupActivity
 * for a tapped row. convert fills title, time and content, shows the dot when the status is "0",
 * and picks the icon in two steps: the biz type string maps to a flag, then the flag maps to an
 * image. The constructor registers the adapter as its own item click listener.
 */
package com.drabeto.cloud.mvp.ui.message.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.MessageEntity;
import com.drabeto.cloud.mvp.ui.message.activity.MessageGroupActivity;

public class MessageListAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> implements OnItemClickListener {
    public MessageListAdapter() {
        super(R.layout.item_message_list);
        setOnItemClickListener(MessageListAdapter.this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        ImageView ivLogo = helper.getView(R.id.item_iv);
        ImageView ivcircle = helper.getView(R.id.iv_dian);

        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_time, item.getCreateTime());
        helper.setText(R.id.item_content, item.getContent());
        // Any status other than "0" hides the dot with GONE, so the dot takes no space in the row.
        if (item.getStatus().equals("0")) {
            ivcircle.setVisibility(View.VISIBLE);
        } else {
            ivcircle.setVisibility(View.GONE);
        }
        String str = StringUtil.getString(item.getBizType());
        // Example: biz type "2" gives flag 0 and ic_qsxx, "3" gives 1 and ic_spxx, and "4" gives 2
        // and ic_zbxx. "1" gives 3, which falls to the default ic_xtxx just like the -1 of any
        // other value.
        int flag = -1;
        switch (str) {
            case "1":
                flag = 3;
                break;
            case "2":
                flag = 0;
                break;
            case "3":
                flag = 1;
                break;
            case "4":
                flag = 2;
                break;
            default:
                flag = -1;
                break;
        }
        switch (flag) {
            case 0:
                ivLogo.setImageResource(R.mipmap.ic_qsxx);
                break;
            case 1:
                ivLogo.setImageResource(R.mipmap.ic_spxx);
                break;
            case 2:
                ivLogo.setImageResource(R.mipmap.ic_zbxx);
                break;
            default:
                ivLogo.setImageResource(R.mipmap.ic_xtxx);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The activity starts only when PracticalUtil.isFastClick() returns true; otherwise the
        // tap does nothing.
        if (PracticalUtil.isFastClick()) {
            Intent intent = new Intent(getContext(), MessageGroupActivity.class);
            // The entity is cast to Parcelable for the "MessageData" extra, so an item that is not
            // Parcelable throws ClassCastException here.
            intent.putExtra("MessageData", (Parcelable) getData().get(position));
            getContext().startActivity(intent);
        }
    }


}
