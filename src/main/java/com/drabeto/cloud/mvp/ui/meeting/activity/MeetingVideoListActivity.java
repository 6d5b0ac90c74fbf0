/*
 * Lists the cloud recordings of one meeting room and opens the chosen one in MeetingVideoActivity.
 * The pull-to-refresh handler asks the presenter for the room's videos on behalf of the logged-in
 * user. When onReqResult receives mark 12, the response is parsed into the adapter and the refresh
 * ends as a success or a failure. Tapping a row passes that item's url to the player.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.di.component.DaggerMeetingComponent;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;
import com.drabeto.cloud.mvp.model.entity.meeting.VideoEntity;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;
import com.drabeto.cloud.mvp.ui.meeting.adapter.MeetingVideoAdapter;
import com.drabeto.cloud.mvp.ui.meeting.widget.SimpleSpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingVideoListActivity extends CloudBaseActivity<MeetingPresenter> implements MeetingContract.View {
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    private MeetingVideoAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMeetingComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_user_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("云录制文件");
        findViewById(R.id.top_iv_left_img).setOnClickListener(view -> onBackPressedSupport());
        UserEntity loginUser = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        // Without a logged-in user the setup stops here: no refresh listener, adapter or empty
        // view is installed.
        if (loginUser == null) {
            showMessage("用户信息异常");
            return;
        }
        // A missing roomId extra falls back to 0, which is still sent as "0".
        int roomId = getIntent().getIntExtra("roomId", 0);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                Map<String, Object> params = new HashMap<>();
                // One page of up to 99 rows is requested, and load-more is disabled, so no further
                // pages are fetched.
                params.put("page", "1");
                params.put("rows", "99");
                params.put("roomId", String.valueOf(roomId));
                params.put("username", loginUser.getUserId());
                mPresenter.fetchVideoListByRoom(params);
            } else {
                // Without a presenter, the refresh is ended as failed after 800 ms and flagged as
                // having no more data.
                refreshLayout.finishRefresh(800, false, true);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SimpleSpaceItemDecoration(1));
        mAdapter = new MeetingVideoAdapter();
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(this, MeetingVideoActivity.class);
            // The url string is passed on unchanged; the player splits it on ';' and plays the
            // first part.
            intent.putExtra("url", mAdapter.getItem(position).getUrl());
            startActivity(intent);
        });
        rvList.setAdapter(mAdapter);
        View emptyView = View.inflate(this, R.layout.widget_list_empty, null);
        // The adapter shows this view while its list is empty.
        mAdapter.setEmptyView(emptyView);


    }

    @Override
    public void onMeetingCreateResult(MeetingCreateParams params, String data) {

    }

    @Override
    public void onReqResult(int requestMark, String data) {
        switch (requestMark) {

            // Only mark 12, the video list answer, is handled here.
            case 12:
                onFetchVideoList(data);
                break;
        }
    }

    private void onFetchVideoList(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int ret = jsonObject.getInt("ret");
            // A non-negative ret counts as success. For example, {"ret":0,"itemInfo":[...]}
            // replaces the rows, while a ret of -1 shows a message and leaves the previous rows in
            // place.
            if (ret >= 0) {
                // On success itemInfo must be present; if it is missing, getJSONArray throws and
                // the catch ends the refresh as failed.
                String itemJson = jsonObject.getJSONArray("itemInfo").toString();
                List<VideoEntity> list = GsonUtils.fromJson(itemJson, GsonUtils.getListType(VideoEntity.class));
                mAdapter.setNewInstance(list);
                refreshLayout.finishRefresh(true);
            } else {
                showMessage("未查询到数据");
                refreshLayout.finishRefresh(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            refreshLayout.finishRefresh(false);
        }
    }
}
