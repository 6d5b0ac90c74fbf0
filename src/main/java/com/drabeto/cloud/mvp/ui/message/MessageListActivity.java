/*
 * Shows the general message notification list on the shared list screen of BaseMessageListActity.
 * It sets the title and type, creates the request entity with fixed page, pending and processed
 * type values and the inherited page size, and then loads the first page.
 */
package com.drabeto.cloud.mvp.ui.message;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.GetMessageListCsEntity;

/**
 * 通知界面
 */
public class MessageListActivity extends BaseMessageListActity {

    @Override
    protected void initUI() {
        findViews(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("消息通知");
        // type is an inherited field read by the base class and set before initRV runs.
        type = 1;
        initRV();
        // A fresh request entity replaces any earlier one, and it is filled in completely before
        // getlist is called.
        getMessageListCsEntity = new GetMessageListCsEntity();
        getMessageListCsEntity.setPageType("3");
        getMessageListCsEntity.setPendingType("1");
        getMessageListCsEntity.setProcessedType("1");
        getMessageListCsEntity.setPageSize(pageSize);
        getlist();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }
}
