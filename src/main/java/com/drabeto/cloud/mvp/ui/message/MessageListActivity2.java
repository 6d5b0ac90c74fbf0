/*
 * Shows the work-notification list on the shared list screen, filtered by one subject or one
 * project. The intent extras choose the filter: flag 1 filters by subject ID, and any other value
 * filters by project ID. The title is the fixed prefix followed by the chosen name, and the
 * request entity is filled in before the list is created and the first page is requested.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.os.Bundle;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.GetMessageListCsEntity;

/**
 * 通知界面，按科目或项目筛选
 */
public class MessageListActivity2 extends BaseMessageListActity {

    /**
     * The filter choice read from the extras; getInt returns 0 when the key is missing, so that
     * case falls through to the project filter.
     */
    private int flag;

    @Override
    protected void initUI() {
        findViews(this);
    }

    @Override
    protected void initData() {
        // No page type is set here, unlike the general list; only the subject or project filter is
        // added below.
        getMessageListCsEntity = new GetMessageListCsEntity();
        getMessageListCsEntity.setPendingType("1");
        getMessageListCsEntity.setProcessedType("1");
        getMessageListCsEntity.setPageSize(pageSize);
        String title = "工作通知：";
        // Without any extras neither ID is set, and the title is just the prefix.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            flag = extras.getInt("flag");
            // Only one of subjectId or projectId is ever set on the entity. For example, flag 1
            // with subjectName "Math" gives the prefix plus "Math" and a subject filter.
            if (flag == 1) {
                title += extras.getString("subjectName");
                getMessageListCsEntity.setSubjectId(extras.getString("subjectId"));
            } else {
                title += extras.getString("projectName");
                getMessageListCsEntity.setProjectId(extras.getString("projectId"));
            }
        }
        // A name missing from the extras is added to the prefix as the text "null".
        topTvCenterText.setText(title);
        initRV();
        getlist();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }
}
