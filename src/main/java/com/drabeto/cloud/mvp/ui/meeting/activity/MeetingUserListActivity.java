/*
 * Lists the attendees of one meeting, identified by the int extra "code". The meeting owner can
 * invite more people and change attendee roles. A refresh calls fetchList, and the reply with code
 * 2 fills the adapter, sets isOwner and shows or hides the invite button. Inviting opens the
 * picker with the current attendees. The picked people are sent to the presenter, and a reply with
 * code 1 reloads the list. A role change is sent to the presenter and shown in the adapter at
 * once; a reply with code 7 only shows a message.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.enums.MeetingPersonTypeEnum;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.di.component.DaggerMeetingComponent;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.meeting.AuthUserEntity;
import com.drabeto.cloud.mvp.model.entity.meeting.DeptUserNode;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;
import com.drabeto.cloud.mvp.ui.meeting.adapter.MeetingAuthUserAdapter;
import com.drabeto.cloud.mvp.ui.meeting.widget.SimpleSpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingUserListActivity extends CloudBaseActivity<MeetingPresenter> implements MeetingContract.View {
    /**
     * Request code for the picker; onActivityResult acts only on results that carry it.
     */
    private static final int REQ_PICKER = 100;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MeetingAuthUserAdapter mListAdapter;
    /**
     * Room id from the "code" extra. It is 0 when the extra is absent, and it is sent as IA_ROOMID
     * with every request.
     */
    private int meetingCode;
    /**
     * Stays false until the first successful list reply. Until then, role taps are ignored, but
     * the invite button is already visible.
     */
    private boolean isOwner = false;
    private UserEntity2 userEntity;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_meeting_user_list;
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
        topTvCenterText.setText("参会人员");
        topTvRight.setVisibility(View.VISIBLE);
        topTvRight.setText("邀请");

        // Read before the user check, so it is set even when initData returns early.
        meetingCode = getIntent().getIntExtra("code", 0);

        userEntity = MMKVUtil.getInstance().getUserInfo2();
        if (userEntity == null) {
            ToastUtils.showShort("用户信息异常");
            return;
        }
        LogUtils.d(GsonUtils.toJson(userEntity));
        // The attendee list is loaded whole, so load-more is off and onLoadMore does nothing.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SimpleSpaceItemDecoration(SizeUtils.dp2px(1f)));
        mListAdapter = new MeetingAuthUserAdapter();

        View emptyView = View.inflate(this, R.layout.widget_list_empty, null);
        mListAdapter.setEmptyView(emptyView);

        rvList.setAdapter(mListAdapter);

        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_user_role) {
                // Only the owner may change roles; the tap is dropped for everyone else.
                if (!isOwner) {
                    return;
                }
                AuthUserEntity userEntity = mListAdapter.getItem(position);
                showPickDialog(userEntity.getUserRole(), userEntity.getUserName());
            }
        });

        refreshLayout.autoRefresh();

    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                onBackPressedSupport();
                break;
            case R.id.top_tv_right:
                Intent intent = new Intent(this, MeetingUserPickActivity.class);
                intent.putExtra("ids", GsonUtils.toJson(getListId()));
                startActivityForResult(intent, REQ_PICKER);
                break;
        }
    }

    private void fetchList() {
        Map<String, Object> params = new HashMap<>();
        params.put("IA_ROOMID", meetingCode);
        mPresenter.getAutoUserList(params);
    }

    @Override
    public void onReqResult(int requestCode, String result) {
        // Each reply hides the loading view that was shown before autoUserToMeeting's or
        // updateUserRole's request.
        hideLoading();
        if (requestCode == 2) {
            onFetchList(result);
        } else if (requestCode == 1) {
            fetchList();
        } else if (requestCode == 7) {
            showMessage("操作成功");
        }
    }

    @Override
    public void onMeetingCreateResult(MeetingCreateParams params, String jsonResult) {

    }

    private void onFetchList(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            int ret = jsonObj.getInt("ret");
            // A non-negative "ret" means success. A negative one ends the refresh as failed and
            // leaves the old rows in the adapter.
            if (ret >= 0) {
                refreshLayout.finishRefresh(true);
                JSONArray jsArr = jsonObj.getJSONArray("arr_user");
                String string = jsArr.toString();
                List<AuthUserEntity> list = GsonUtils.fromJson(string, GsonUtils.getListType(AuthUserEntity.class));
                mListAdapter.setNewInstance(list);
            } else {
                refreshLayout.finishRefresh(false);
            }
            // Recomputed on every reply, success or not, from whatever rows the adapter then
            // holds; it also decides whether the invite button shows.
            isOwner = mListAdapter.isOwner(userEntity == null ? "" : userEntity.getUserId());
            // Skips touching the view once the activity is finishing, because the reply can arrive
            // after the user has left.
            if (!isFinishing()) {
                topTvRight.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            refreshLayout.finishRefresh(false);
        }

    }

    /**
     * Turns the current attendees into DeptUserNode items, with id set to user name and name set
     * to nickname, for the picker's "ids" extra.
     */
    private List<DeptUserNode> getListId() {
        List<DeptUserNode> list = new ArrayList<>();
        for (AuthUserEntity userEntity : mListAdapter.getData()) {
            DeptUserNode model = new DeptUserNode();
            model.setId(userEntity.getUserName());
            model.setName(userEntity.getNickName());
            list.add(model);
        }
        return list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries data is used; a cancel or a missing or
        // empty "data" string leaves the list unchanged.
        if (requestCode == REQ_PICKER && Activity.RESULT_OK == resultCode && data != null) {
            String json = data.getStringExtra("data");
            if (!StringUtils.isEmpty(json)) {
                List<DeptUserNode> list = GsonUtils.fromJson(json, GsonUtils.getListType(DeptUserNode.class));
                autoUserToMeeting(list);
            }
        }
    }

    private void autoUserToMeeting(List<DeptUserNode> list) {
        // Builds the AUTH_LIST payload on a computation thread and calls the presenter back on the
        // main thread, where showLoading and the request must run. Each picked node's id fills
        // both USER_ID and USER_NAME.
        Observable.create(emitter -> {
            Map<String, Object> params = new HashMap<>();
            params.put("IA_ROOMID", meetingCode);
            List<Map<String, Object>> userList = new ArrayList<>();
            for (DeptUserNode model : list) {
                Map<String, Object> map = new HashMap<>();
                map.put("USER_ID", model.getId());
                map.put("USER_NAME", model.getId());
                map.put("IA_U_NICKNAME", model.getName());
                userList.add(map);
            }
            params.put("AUTH_LIST", userList);
            emitter.onNext(params);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    showLoading();
                    mPresenter.autoUserToMeeting((Map<String, Object>) object);
                });
    }

    /**
     * 用户权限变更
     *
     * @param roleValue 当前权限
     */
    private void showPickDialog(int roleValue, String userName) {
        String[] array = MeetingPersonTypeEnum.getNameArray();
        int index = MeetingPersonTypeEnum.getArrayIndexByValue(roleValue);
        // The dialog lambdas need a mutable holder that is effectively final. The choice listener
        // writes the picked index and the confirm button reads it. For example, if the current
        // role maps to index 1 and the user taps index 2 and then confirms,
        // getByIndex(2).getValue() is sent.
        final AtomicInteger newIndex = new AtomicInteger(index);
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(array, newIndex.get(), (dialogInterface, i) -> newIndex.set(i))
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    int newRole = MeetingPersonTypeEnum.getByIndex(newIndex.get()).getValue();
                    updateUserRole(newRole, userName);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void updateUserRole(int newRole, String userName) {
        Map<String, Object> params = new HashMap<>();
        // Room id and role go as strings here, while fetchList sends the room id as an int.
        params.put("IA_ROOMID", String.valueOf(meetingCode));
        params.put("IA_USERNAME", userName);
        params.put("IA_USER_TYPE", String.valueOf(newRole));
        if (mPresenter != null) {
            showLoading();
            mPresenter.updateMeetingUserRole(params);
            // The row is updated before the server answers, so a failed request still leaves the
            // new role on screen until the next refresh.
            mListAdapter.updateByUserName(userName, newRole);
        }
    }
}
