/*
 * Lists the current user's meetings with pull-to-refresh and paging, and opens the screens for
 * joining, creating and viewing a meeting. Startup runs in a fixed order. initData fetches the
 * user profile, and only a successful profile answer reaches initInfo, which wires the refresh
 * listener, builds the list and adapter, and starts the first refresh. Each refresh or load-more
 * builds a query map in fetchList and hands it to the presenter. The answer returns through
 * onReqResult, is parsed, loses meetings whose end time has passed, and then either replaces or
 * extends the adapter's rows.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerMeetingComponent;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.UserProfileEntity;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingEntity;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;
import com.drabeto.cloud.mvp.ui.meeting.adapter.MeetingMainAdapter;
import com.drabeto.cloud.mvp.ui.meeting.widget.SimpleSpaceItemDecoration;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingActivity extends CloudBaseActivity<MeetingPresenter> implements MeetingContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout        refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView              rvList;
    @BindView(R.id.tvLsjl)
    TextView                  tvLsjl;
    @BindView(R.id.ivZkLshy)
    ImageView                 ivZkLshy;
    @BindView(R.id.top_iv_left_img)
    ImageView                 topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView                  topTvCenterText;
    @BindView(R.id.llLsjl)
    LinearLayout              llLsjl;
    private MeetingMainAdapter mListAdapter;
    /**
     * Used both as the requested row count and as the end-of-paging test: any page shorter than
     * this stops further load-more.
     */
    private int                pageSize      = 10;
    /**
     * Page index sent as IA_PAGE. A refresh resets it to 0, and each load-more increments it
     * before the request goes out.
     */
    private int                pageNum       = 0;
    private boolean            isZkLshy      = false;
    /**
     * Set by onLoadMore and cleared when the next list arrives. It tells onGetMeetingListResult
     * whether to append rows or replace them all.
     */
    private boolean            isLoadingMore = false;
    /**
     * Stays null until the profile request succeeds.
     */
    private UserEntity2        userEntity;
    /**
     * Request codes that onActivityResult uses to tell the create screens apart from the detail
     * screen.
     */
    private static final int REQ_CREATE = 1;
    private static final int REQ_DEL    = 2;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This injection fills mPresenter, which fetchList needs before it can send any request.
        DaggerMeetingComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("会议");

        // The list is not set up here. If the profile request fails or returns a non-200 code,
        // initInfo never runs, so the list gets no adapter and no refresh listener.
        getUserInfo();
    }

    private void getUserInfo() {
        Context context = this;
        MyOkHttp myOkHttp = new MyOkHttp();

        String url = "system/user/profile";
        HttpUtils.getBaseDataReturn(context, myOkHttp, url, null, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // A null body only hides the loading indicator. No message is shown.
                if (response == null) {
                    hideLoading();
                    return;
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Only code 200 counts as success. Any other code shows the server's msg text.
                    // A missing code or msg throws JSONException, which is caught below.
                    int code1 = jsonObject.getInt("code");

                    if (code1 == 200) {
                        UserProfileEntity userProfileEntity = HttpUtils.fromJson(response, UserProfileEntity.class);
                        if (userProfileEntity != null && userProfileEntity.getData() != null) {
                            userEntity = userProfileEntity.getData();
                            // The profile is cached through MMKVUtil before initInfo runs, and
                            // every later query reads its user keys from userEntity.
                            MMKVUtil.getInstance().putUserInfo2(userEntity);
                            initInfo();
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int code, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    private void initInfo() {
        requestPermission();

        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadingMore = true;
                // Example: after a refresh loads page 0, two load-mores request pages 1 and 2. A
                // pull-to-refresh then goes back to page 0.
                pageNum++;
                fetchList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 0;
                fetchList();

            }
        });


        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SimpleSpaceItemDecoration(SizeUtils.dp2px(1)));
        mListAdapter = new MeetingMainAdapter();
        rvList.setAdapter(mListAdapter);

        // The adapter shows this view in place of rows whenever its data is empty.
        View view = View.inflate(this, R.layout.layout_meeting_no_data, null);
        mListAdapter.setEmptyView(view);

        mListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            MeetingEntity entity = mListAdapter.getItem(position);

            Intent intent = new Intent(this, MeetingDetailActivity.class);
            intent.putExtra("data", entity);
            // The detail screen is opened with REQ_DEL so that, on return, a deleted meeting can
            // be removed locally without a reload.
            startActivityForResult(intent, REQ_DEL);
        });
    }

    private void fetchList() {
        // With no presenter, no request is sent, so a refresh or load-more started by the layout
        // is not finished here.
        if (mPresenter == null) {
            ToastUtils.showShort("请求异常");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The user keys are sent only once the profile is loaded. Before that, the map carries
        // just the paging and sort keys.
        if (userEntity != null) {
            map.put("USER_ID", userEntity.getUserId());
            map.put("USER_NAME", userEntity.getUserId());
            map.put("IA_U_NICKNAME", userEntity.getRealName());
        }
        map.put("IA_ROW", pageSize);
        map.put("IA_PAGE", pageNum);
        map.put("STATE", "3");
        // Asks for the rows sorted by START_VALID_DATE in descending order.
        map.put("ORDER_STR", "START_VALID_DATE");
        map.put("ORDER", "desc");
        mPresenter.getMeetingList(map);
    }


    /**
     * 创建会议
     */
    @Override
    public void onMeetingCreateResult(MeetingCreateParams meetingCreateParams, String tag) {

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_main;
    }


    @OnClick({R.id.tvLsjl, R.id.ivZkLshy, R.id.top_iv_left_img, R.id.btn_join, R.id.btn_fast, R.id.btn_create, R.id.btn_video})
    public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tvLsjl:
                intent = new Intent(this, MeetingRecordsActivity.class);
                startActivity(intent);
                break;
            case R.id.ivZkLshy:
                // Each tap flips isZkLshy and slides llLsjl to match.
                isZkLshy = !isZkLshy;
                lsjlDh(isZkLshy);
                break;
            case R.id.top_iv_left_img:
                onBackPressedSupport();
                break;

            case R.id.btn_join:
                intent = new Intent(this, MeetingJoinActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_fast:
                intent = new Intent(this, MeetingFastActivity.class);
                // Both creation screens share REQ_CREATE, so either one returning RESULT_OK
                // reloads the list.
                startActivityForResult(intent, REQ_CREATE);
                break;
            case R.id.btn_create:
                intent = new Intent(this, MeetingCreateActivity.class);
                startActivityForResult(intent, REQ_CREATE);
                break;
            case R.id.btn_video:
                showMessage("待开发");
                break;
        }
    }


    /**
     * Reads the arr_mould array and converts it with Gson into meeting entities. Malformed JSON or
     * a missing arr_mould gives an empty list. That empty list still goes through the append or
     * replace path below, so the refresh indicator still finishes.
     */
    public void onGetMeetingListResult(String result) {
        List<MeetingEntity> list;
        try {
            JSONObject jsonObject = new JSONObject(result);
            String arrMould = jsonObject.getJSONArray("arr_mould").toString();

            list = (List<MeetingEntity>) GsonUtils.fromJson(arrMould, GsonUtils.getListType(MeetingEntity.class));
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        // The size check uses the page size as returned, before filtering. For example, a full page
        // of 10 with 3 expired meetings still counts as 10, so paging continues.
        int rawSize = list.size();
        list = filterData(list);

        if (isLoadingMore) {
            isLoadingMore = false;
            mListAdapter.addData(list);

            if (pageSize > rawSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            // A refresh replaces the whole data set with the new page.
            mListAdapter.setNewInstance(list);

            if (pageSize > rawSize) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        }

    }

    @Override
    public void onReqResult(int reqId, String json) {
        // Replies with any other reqId are ignored here.
        if (6 == reqId) { // 查询当前用户会议列表
            LogUtils.d("list------------->" + json);
            onGetMeetingListResult(json);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A creation screen that returns without RESULT_OK leaves the list as it is.
        if (requestCode == REQ_CREATE) {
            if (resultCode == RESULT_OK) {
                refreshLayout.autoRefresh();
            }
        } else if (requestCode == REQ_DEL) {
            // RESULT_OK with data removes the row whose code matches the returned extra; a missing
            // extra gives -1. Any other result reloads the whole list. RESULT_OK without data does
            // nothing.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    int code = data.getIntExtra("code", -1);
                    LogUtils.d("code--------------->" + code);
                    mListAdapter.removeByCode(code); // from detail, item has delete by code
                }
            } else {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Removes expired meetings from the given list in place and returns that same list. It walks
     * backwards so a removal does not shift indices still to be visited. Entries with an empty end
     * time are always kept. Otherwise the end time is parsed to milliseconds and compared with the
     * current time.
     */
    private List<MeetingEntity> filterData(List<MeetingEntity> list) {
        for (int i = list.size() - 1; i >= 0; i--) {

            if (!StringUtils.isEmpty(list.get(i).getValidEndTime())) {
                if (TimeUtils.string2Millis(list.get(i).getValidEndTime()) < TimeUtils.getNowMills()) {
                    list.remove(i);
                }
            }
        }
        return list;
    }

    //判断是否允许悬浮窗权限
    private void requestPermission() {
        // The overlay permission is a runtime setting only from API 23 on, so older devices skip
        // the prompt.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                showMessageOKCancel(this, "提示", "允许使用悬浮窗", (DialogInterface dialog, int which) -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 101);
                });
            }
        }
    }

    /**
     * Slides llLsjl horizontally over 400 ms. true moves it from 0 to the dp_m_80 dimension, and
     * false moves it back. The icon is swapped only when the animation ends, and it uses this
     * parameter rather than the field.
     */
    private void lsjlDh(boolean isZkLshy) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(llLsjl, "translationX",
                isZkLshy ? 0f : getResources().getDimension(R.dimen.dp_m_80),
                isZkLshy ? getResources().getDimension(R.dimen.dp_m_80) : 0f);
        translationX.setDuration(400);
        translationX.start();
        translationX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtil.e("动画结束");
                ivZkLshy.setImageResource(isZkLshy ? R.mipmap.ico_lshy_go_right : R.mipmap.ico_lshy_go);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
}
