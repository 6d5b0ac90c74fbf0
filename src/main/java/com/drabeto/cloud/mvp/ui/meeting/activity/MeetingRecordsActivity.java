/*
 * Shows the signed-in user's past meetings in a paged pull-to-refresh list, with a delete mode for
 * removing several meetings at once. Refresh and load-more both end in fetchList, which asks the
 * presenter for one page. The reply comes back through onReqResult with code 6, is parsed, loses
 * any meeting whose start time is still ahead, and is pushed into two adapters. MeetingMainAdapter
 * shows plain rows and MeetingRecordAdapter shows the same rows with check boxes; the top-right
 * button swaps the RecyclerView between them. pageNum and isLoadingMore are shared by the refresh
 * callbacks and the result handler, and they decide whether a reply appends rows or replaces them.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.di.component.DaggerMeetingComponent;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingEntity;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;
import com.drabeto.cloud.mvp.ui.meeting.adapter.MeetingMainAdapter;
import com.drabeto.cloud.mvp.ui.meeting.adapter.MeetingRecordAdapter;
import com.drabeto.cloud.mvp.ui.meeting.widget.SimpleSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingRecordsActivity extends CloudBaseActivity<MeetingPresenter> implements MeetingContract.View {

    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.container_del)
    ViewGroup containerDel;
    @BindView(R.id.cb_all)
    AppCompatCheckBox cbAll;
    @BindView(R.id.btn_del)
    Button btnDel;

    /**
     * Read once in initData. When it is null, initData returns before any list, adapter or
     * listener is set up.
     */
    private UserEntity2 userEntity;
    /**
     * Browsing adapter, shown outside delete mode. Only this one has the empty view and the item
     * click that opens the detail screen.
     */
    private MeetingMainAdapter mListAdapter;
    /**
     * Check-box adapter, shown in delete mode. It gets every page that the browsing adapter gets,
     * so swapping adapters keeps the rows the same.
     */
    private MeetingRecordAdapter mManagerAdapter;
    /**
     * Rows asked for per page. A reply with fewer rows than this, counted after filtering, marks
     * the list as having no more data.
     */
    private int pageSize = 10;
    /**
     * Zero-based page index sent as IA_PAGE. Refresh resets it to 0 and load-more adds 1.
     */
    private int pageNum = 0;
    /**
     * Set by onLoadMore and cleared when the next reply arrives, so that reply is appended instead
     * of replacing the list.
     */
    private boolean isLoadingMore = false;
    /**
     * Tracks which adapter is on screen, so the top-right button knows which way to toggle.
     */
    private boolean isDelMode = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_meeting_records;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMeetingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("历史会议");
        topTvRight.setText("管理");
        topTvRight.setVisibility(View.VISIBLE);


        userEntity = MMKVUtil.getInstance().getUserInfo2();
        // Without a user there is nothing to query, so the screen stays empty and no refresh
        // listener is attached.
        if (userEntity == null) {
            ToastUtils.showShort("用户信息异常");
            return;
        }
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                fetchList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadingMore = true;
                pageNum++;
                fetchList();
            }
        });
        // Load-more starts disabled, so only the refresh gesture triggers onLoadMore's counterpart
        // here; the paging branches in onGetMeetingListResult run only if it is enabled elsewhere.
        refreshLayout.setEnableLoadMore(false);


        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SimpleSpaceItemDecoration(SizeUtils.dp2px(1f)));

        mListAdapter = new MeetingMainAdapter();
        mManagerAdapter = new MeetingRecordAdapter();
        rvList.setAdapter(mListAdapter);

        View emptyView = View.inflate(this, R.layout.layout_meeting_no_data, null);
        TextView tvNoData = emptyView.findViewById(R.id.tvNoData);
        tvNoData.setText("暂无视频会议");
        mListAdapter.setEmptyView(emptyView);

        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            MeetingEntity item = mListAdapter.getItem(position);
            Intent intent = new Intent(this, MeetingDetailActivity.class);
            intent.putExtra("data", item);
            // The whole MeetingEntity goes to the detail screen under the key "data", with request
            // code 1.
            startActivityForResult(intent, 1);
        });

        // Select-all acts only on the check-box adapter; the browsing adapter keeps no check
        // state.
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mManagerAdapter.checkAll();
            } else {
                mManagerAdapter.uncheckAll();
            }
        });

    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right, R.id.btn_del})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                onBackPressedSupport();
                break;
            case R.id.top_tv_right:
                // Toggles between the two adapters on the same RecyclerView and shows the delete
                // bar only in delete mode.
                if (isDelMode) {
                    // 正常模式
                    isDelMode = false;
                    topTvRight.setText("管理");
                    rvList.setAdapter(mListAdapter);
                    containerDel.setVisibility(View.GONE);
                } else {
                    // 删除模式
                    isDelMode = true;
                    topTvRight.setText("取消");
                    rvList.setAdapter(mManagerAdapter);
                    containerDel.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.btn_del:
                List<MeetingEntity> list = mManagerAdapter.getCheckedItem();
                // Deletion needs at least one checked row; an empty or null selection only shows a
                // prompt.
                if (list != null && list.size() > 0) {
                    reqDel(list);
                } else {
                    showMessage("请选中需要删除的数据");
                }
                break;
        }

    }

    private void fetchList() {
        // Without a presenter no request can be sent. A toast is shown and the refresh indicator
        // is left for the caller.
        if (mPresenter == null) {
            ToastUtils.showShort("请求异常");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (userEntity != null) {
            params.put("USER_ID", userEntity.getUserId());
            params.put("USER_NAME", userEntity.getUserId());
            params.put("IA_U_NICKNAME", userEntity.getRealName());
        }
        params.put("IA_ROW", pageSize);
        params.put("IA_PAGE", pageNum);
        // Fixed query: state "2", newest first by START_VALID_DATE, one page of pageSize rows at
        // pageNum.
        params.put("STATE", "2");
        params.put("ORDER_STR", "START_VALID_DATE");
        params.put("ORDER", "desc");
        mPresenter.getMeetingList(params);
    }

    private void reqDel(List<MeetingEntity> list) {

        // Sends one delete request per selected room. It removes that room from both adapters
        // right away, without waiting for the server reply.
        for (MeetingEntity model : list) {
            Map<String, Object> map = new HashMap<>();
            map.put("IA_ROOMID", model.getRoomId());
            mPresenter.deleteMeeting(map);

            mManagerAdapter.uncheckAll();
            mManagerAdapter.removeByCode(model.getRoomId());
            mListAdapter.removeByCode(model.getRoomId());
        }
    }

    @Override
    public void onReqResult(int requestCode, String result) {
        switch (requestCode) {
            case 6: // 查询会议列表
                onGetMeetingListResult(result);
                break;
            case 4: // 删除会议
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onMeetingCreateResult(MeetingCreateParams params, String jsonResult) {

    }

    /**
     * A reply that is not valid JSON, or has no "arr_mould" array, becomes an empty list. On a
     * refresh that clears both adapters and shows the empty view.
     */
    public void onGetMeetingListResult(String meetingList) {
        List<MeetingEntity> list;
        try {
            JSONObject jsonObj = new JSONObject(meetingList);
            JSONArray jsArr = jsonObj.getJSONArray("arr_mould");
            String string = jsArr.toString();
            list = GsonUtils.fromJson(string, GsonUtils.getListType(MeetingEntity.class));
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }

        // The page-size check uses the page as returned, before filtering. For example, 10 rows
        // with 2 still ahead leaves 8 shown, and paging continues.
        int rawSize = list.size();
        filterData(list);

        // Picks append or replace from the flag set by onLoadMore, then clears the flag so the
        // next reply counts as a refresh again.
        if (isLoadingMore) {
            isLoadingMore = false;
            setViewData(list, false);
            if (pageSize > rawSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            setViewData(list, true);
            if (pageSize > rawSize) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        }


    }

    private List<MeetingEntity> filterData(List<MeetingEntity> list) {
        // Walks backwards so removing index i never shifts the indices still to be checked.
        for (int i = list.size() - 1; i >= 0; i--) {
            // Drops a meeting whose parsed start time is later than the current time, leaving only
            // meetings that have already started.
            if (TimeUtils.string2Millis(list.get(i).getValidStartTime())
                    > TimeUtils.getNowMills()) {
                list.remove(i);
            }
        }
        return list;
    }

    /**
     * isFetch true replaces both adapters' data, as on a refresh. False appends, as on a
     * load-more. Both adapters always get the same list.
     */
    private void setViewData(List<MeetingEntity> list, boolean isFetch) {
        if (isFetch) {
            mListAdapter.setNewInstance(list);
            mManagerAdapter.setNewInstance(list);
        } else {
            mListAdapter.addData(list);
            mManagerAdapter.addData(list);
        }


    }
}
