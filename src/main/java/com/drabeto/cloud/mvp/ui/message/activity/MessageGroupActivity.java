/*
 * Lists the messages in one message group, which arrives as a parcelable MessageEntity, with
 * paging, pull-to-refresh and a title search. initData picks the header title from the entity's
 * bizType and sets up the adapter over mList. It also wires refresh, load-more and the search box
 * to loadData, which asks the presenter for page pageNum. The presenter answers through
 * messageListSuccess or onUnsuccessful, and both end the loading view and the refresh and
 * load-more animations via stopView. Leaving by the back arrow or by system back posts a
 * MessageEvent before the screen closes.
 */
package com.drabeto.cloud.mvp.ui.message.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.MessageEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerMessageGroupComponent;
import com.drabeto.cloud.mvp.contract.MessageGroupContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.MessageEntity;
import com.drabeto.cloud.mvp.presenter.MessageGroupPresenter;
import com.drabeto.cloud.mvp.ui.message.adapter.MessageListGruopAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageGroupActivity extends CloudBaseActivity<MessageGroupPresenter> implements MessageGroupContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    /**
     * Registered over the refresh layout, so a loading view can cover the list until stopView
     * switches back to the content.
     */
    private LoadService loadService;

    /**
     * 1-based page index: reset to 1 on first load, refresh and each search edit, and raised by
     * one on load-more.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page, passed with every request.
     */
    private int pagSize = 10;
    private MessageListGruopAdapter mAdapter;
    private List<MessageEntity> mList;
    private MessageEntity messageData;
    /**
     * Search text sent with every request; it is the empty string whenever the search box is
     * cleared.
     */
    private String title = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_group;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageGroupComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置加载中界面
        loadService = LoadSir.getDefault().register(findViewById(R.id.customRefreshLayout));
        //接收列表带值直接传值
        messageData = getIntent().getParcelableExtra("MessageData");
        // Without the entity nothing else is set up: the header title, list, listeners and first
        // request are all skipped, and only the loading registration above has happened.
        if (messageData == null){
            return;
        }
        String bizType = StringUtil.getString(messageData.getBizType());
        // Codes "2", "3" and "4" each pick their own header title; any other value gets the
        // default title.
        switch (bizType) {
            case "2":
                topTvCenterText.setText("签署消息");
                break;
            case "3":
                topTvCenterText.setText("审批消息");
                break;
            case "4":
                topTvCenterText.setText("招标消息");
                break;
            default:
                topTvCenterText.setText("系统消息");
                break;
        }
        mList = new ArrayList<>();
        mAdapter = new MessageListGruopAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        //设置刷新控制
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //显示加载
            loadService.showCallback(LoadingCallback.class);
            // A refresh starts over at page 1, so messageListSuccess replaces the list instead of
            // appending to it.
            pageNum = 1;
            loadData();
        });
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Each load-more asks for the next page; for example, after page 2 the next request is
            // for page 3.
            pageNum = pageNum + 1;
            loadData();
        });
        //模糊搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the no-more flag lets load-more work again for the new result set,
                // which starts over at page 1.
                mCustomRefreshLayout.setNoMoreData(false);
                // Both branches differ only in the title they store, so every edit, clearing
                // included, sends a new first-page request.
                if (!TextUtils.isEmpty(s.toString())) {
                    pageNum = 1;
                    title = s.toString();
                    loadData();
                } else {
                    pageNum = 1;
                    title = "";
                    loadData();
                }
            }
        });
        //加载中
        loadService.showCallback(LoadingCallback.class);
        pageNum = 1;
        loadData();
    }


    private void loadData() {
        // Uses messageData's id as the group; this is reached only through listeners and the first
        // call, which are set up after the null check in initData.
        mPresenter.messageListGroup(pageNum,pagSize,messageData.getId(),title);
    }

    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        // Both exits post the same event, so subscribers are told whichever way the user leaves.
        new MessageEvent().post();
        finish();
    }

    //设置页面返回键
    @Override
    public void onBackPressedSupport() {
        //返回数据
        new MessageEvent().post();
        super.onBackPressedSupport();
    }

    @Override
    public void messageListSuccess(CloudApiRowsResult<MessageEntity> messageListEntityCloudApiRowsResult) {
        // A page-1 response replaces the list (first load, refresh or new search) and later pages
        // append; for example, pages 1 and 2 of 10 rows each leave 20 rows.
        if (messageListEntityCloudApiRowsResult.getPageNum() == 1) {
            mList.clear();
        }
        if (messageListEntityCloudApiRowsResult.getRows()!=null){
            mList.addAll(messageListEntityCloudApiRowsResult.getRows());
        }
        mAdapter.notifyDataSetChanged();
        if (mList != null && mList.size() > 0) {
            // Reaching the last page, for example page 3 of 3 pages, sets the no-more-data flag;
            // the next search edit clears it again.
            if (messageListEntityCloudApiRowsResult.getPageNum() == messageListEntityCloudApiRowsResult.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            }
        }
        // Runs whether or not rows came back, so the loading view and animations end after every
        // successful response.
        stopView();
    }
    @Override
    public void onUnsuccessful() {
        // A failed load-more leaves pageNum on the page that was not shown, so step back to retry it.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
        stopView();
    }
    /**
     * The null checks cover a call that comes before initData has registered loadService, or after
     * the bound views have been cleared.
     */
    private void stopView() {
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }
}
