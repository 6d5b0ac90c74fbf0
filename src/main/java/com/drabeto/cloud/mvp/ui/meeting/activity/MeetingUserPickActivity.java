/*
 * Lets the user pick department members from a tree and returns the picks to the caller. On start
 * it reads the cached user, restores previously chosen nodes from the "ids" extra into the
 * adapter, and requests the list through the presenter. The search button repeats that request
 * using the trimmed search text. When onReqResult receives mark 3, the JSON is parsed and turned
 * into nested DeptUserNode objects off the main thread, then shown fully expanded. The right-hand
 * title button returns the adapter's checked list as JSON under "data" with RESULT_OK.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.di.component.DaggerMeetingComponent;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.meeting.DeptUserEntity;
import com.drabeto.cloud.mvp.model.entity.meeting.DeptUserNode;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;
import com.drabeto.cloud.mvp.presenter.MeetingPresenter;
import com.drabeto.cloud.mvp.ui.meeting.adapter.DeptUserAdapter;
import com.drabeto.cloud.mvp.ui.meeting.widget.SimpleSpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingUserPickActivity extends CloudBaseActivity<MeetingPresenter> implements MeetingContract.View {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    private DeptUserAdapter mListAdapter;
    private UserEntity2 userEntity;
    private Disposable mFetchDisposable;


    /**
     * Holds the nodes checked before this screen opened; it stays an empty list when the "ids"
     * extra is missing or empty.
     */
    private List<DeptUserNode> alreadyIds = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMeetingComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_user_picker;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("部门人员信息");
        topTvRight.setText("完成");
        topTvRight.setVisibility(View.VISIBLE);
        // Pull-to-refresh is turned off; the list loads once at start and again on each search.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableRefresh(false);
        userEntity = MMKVUtil.getInstance().getUserInfo2();
        // Without a cached user the setup stops here, so no adapter is created and no request is
        // sent.
        if (userEntity == null) {
            showMessage("用户信息异常");
            return;
        }

        String ids = getIntent().getStringExtra("ids");
        if (!StringUtils.isEmpty(ids)) {
            // The extra must be a JSON array of DeptUserNode objects, and the parsed list replaces
            // the empty default.
            alreadyIds = GsonUtils.fromJson(ids, GsonUtils.getListType(DeptUserNode.class));
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SimpleSpaceItemDecoration(SizeUtils.dp2px(1)));
        mListAdapter = new DeptUserAdapter();
        // Earlier choices are handed to the adapter before the first list request is sent.
        mListAdapter.setOldChecked(alreadyIds);
        rvList.setAdapter(mListAdapter);


        fetchList();
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right, R.id.tv_search})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                onBackPressedSupport();
                break;
            case R.id.top_tv_right:
                if (mListAdapter == null) {
                    break;
                }
                Intent data = new Intent();
                // The result is whatever the adapter reports as checked, serialized to JSON; the
                // caller reads it under "data" after RESULT_OK.
                data.putExtra("data", GsonUtils.toJson(mListAdapter.getCheckedList()));
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.tv_search:
                fetchList();
                break;
        }

    }

    /**
     * 加载人员列表
     */
    private void fetchList() {
        String value = etSearch.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        // subjectId is read from key-value storage, with an empty string as the default;
        // userEntity only decides whether it is sent.
        if (userEntity != null) {
            params.put("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));
        }
        params.put("loadUser", true);
        // A blank search box sends no searchValue; for example, "  " trims to "" and is left out.
        if (!StringUtils.isEmpty(value)) {
            params.put("searchValue", value);
        }
        // onReqResult treats mark 3 as the answer to this request.
        mPresenter.getAllowAuthUser(params);
    }

    @Override
    public void onMeetingCreateResult(MeetingCreateParams params, String data) {


    }

    @Override
    public void onReqResult(int requestMark, String data) {

        // Only mark 3 is handled; any other mark reported to this view is ignored.
        switch (requestMark) {
            case 3:
                //部门人员请求
                onFetchList(data);
                break;
        }

    }

    /**
     * 处理部门人员列表加载结果
     */
    private void onFetchList(String data) {
        // Parsing and tree building run on the computation scheduler, and the adapter update is
        // delivered on the main thread, where views may be touched.
        if (mFetchDisposable != null) {
            mFetchDisposable.dispose();
        }
        mFetchDisposable = Observable.create((ObservableOnSubscribe<List<BaseNode>>) emitter -> {
            List<DeptUserEntity> list = GsonUtils.fromJson(data, GsonUtils.getListType(DeptUserEntity.class));
            emitter.onNext(handleList(list));
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(bs -> {
            mListAdapter.setNewInstance(bs);
            // Every node is expanded after the new data is set, so nested members show without
            // extra taps.
            mListAdapter.expandAll();
        }, Throwable::printStackTrace);

    }

    @Override
    protected void onDestroy() {
        if (mFetchDisposable != null) {
            mFetchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Recursively copies the id, name and leaf flag of each entity into a DeptUserNode and nests
     * its children from getData. An entity with null data gets no child nodes set. For example, a
     * department holding two members becomes one node whose child list holds two nodes.
     */
    private List<BaseNode> handleList(List<DeptUserEntity> beans) {
        List<BaseNode> nodes = new ArrayList<>();
        for (DeptUserEntity bean : beans) {
            DeptUserNode node = new DeptUserNode();
            node.setId(bean.getId());
            node.setName(bean.getName());
            node.setLeaf(bean.getLeaf());
            if (bean.getData() != null) {
                node.setChildNode(handleList(bean.getData()));
            }
            nodes.add(node);
        }
        return nodes;
    }


}
