/*
 * Shows the workbench entries returned by the "app/wb/perm/index" request for the current subject
 * and user, with pull-to-refresh and no load-more. Each row opens the work-authority screen for
 * its entry. The header opens the sort screen, and the footer opens AddZjGztActivity. The activity
 * registers with EventBus in initData and unregisters in onDestroy. While registered, any
 * AddZjGztEvent, such as the one posted after saving a sort order, triggers the same fetch again.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.GetWorkIndexListEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作台设置
 *
 */
public class GztSetActivity extends BaseActivity {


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
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;

    private CommonRvAdapter mAdapter;
    private UserEntity userEntity;
    private String userId;

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        topTvCenterText.setText("工作台设置");

        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            // When no user is stored, userId stays null and is sent as the user_id parameter as
            // is.
            userId = StringUtil.getString(userEntity.getUserId());
        }
        initRV();
        getIndexList();
    }

    private void initRV() {
        mAdapter = new CommonRvAdapter<GetWorkIndexListEntity.DataDto>(R.layout.item_gzt_set) {
            @Override
            protected void convert(CommonViewHolder holder, final GetWorkIndexListEntity.DataDto bean, int position) {
                GlideUtil.loadImage(GztSetActivity.this,bean.getIcon(),(ImageView) holder.getView(R.id.ivImg));
                holder.setText(R.id.tvName,StringUtil.getString(bean.getName()));
                holder.getView(R.id.llLayout).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {

                        // The item's id is passed in both the first and third argument positions,
                        // with the flag set to true.
                        Navigation.navigateToWorkAuthority(bean.getId(),bean.getName(),bean.getId(),true);

                    }
                });

            }
        };

        RelativeLayout relativeLayout1 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_gzt_set_head, null);
        findHeadViews(relativeLayout1);
        // The header goes in before the footer, so the rows sit between the sort link and the add
        // link.
        mAdapter.addHeaderView(relativeLayout1, null);

        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_gzt_set_foot, null);
        findFooterViews(relativeLayout);
        mAdapter.addFooterView(relativeLayout);

        // The default empty view is shown when the list has no items; its click listener does
        // nothing.
        mAdapter.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        // A pull-to-refresh runs the same request again; stopView ends the refresh indicator when
        // the response arrives.
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getIndexList();
        });
        customRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 获取工作台索引列表
     */
    private void getIndexList() {
        List<JsonBean> paramList = new ArrayList<>();
        // Falls back to an empty subject id when none is stored.
        paramList.add(new JsonBean("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId,"")));
        paramList.add(new JsonBean("user_id", userId));
        // Each response path below calls hideLoading, so the loading indicator is cleared on
        // success, server error and failure.
        showLoading();

        HttpUtils.getBaseDataReturn(GztSetActivity.this, new MyOkHttp(), "app/wb/perm/index", paramList, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String result) {
                // A null body stops the refresh, hides the loading indicator and returns.
                if (result == null) {
                    stopView();
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A body code of 200 means success; any other code shows the server's msg text
                    // as a toast.
                    if (jsonObject.getInt("code") == 200) {
                        GetWorkIndexListEntity getWorkIndexListEntity = HttpUtils.fromJson(result, GetWorkIndexListEntity.class);
                        if (getWorkIndexListEntity != null && getWorkIndexListEntity.getData()!=null){
                            List<GetWorkIndexListEntity.DataDto> dataDtos = getWorkIndexListEntity.getData();
                            // Replaces the whole list, so a refresh shows exactly the latest
                            // server data.
                            mAdapter.setNewData(dataDtos);
                        }
                        else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                stopView();
                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                stopView();
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }


    @OnClick({R.id.top_iv_left_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 头部查看控件
     */
    private void findHeadViews(View view) {
        TextView tvHead = view.findViewById(R.id.tvHead);
        tvHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The header opens GztPxActivity.
                gotoAct(GztPxActivity.class);

            }
        });
    }

    /**
     * 尾部查看控件
     */
    private void findFooterViews(View view) {
        ConstraintLayout clFoot = view.findViewById(R.id.clFoot);
        clFoot.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The footer opens AddZjGztActivity.
                gotoAct(AddZjGztActivity.class);

            }
        });
    }


    /**
     * 停止刷新，加载控件
     */
    private void stopView() {
        // Ends both refresh and load-more, so whichever animation is running is stopped.
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Delivered on the main thread, so the fetch and adapter update run safely on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddZjGztEvent(AddZjGztEvent event) {
        getIndexList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops events from reaching this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzt_set;
    }
}
