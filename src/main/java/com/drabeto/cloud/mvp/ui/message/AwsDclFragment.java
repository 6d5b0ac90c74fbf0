/*
 * Shows a paged list of approval tasks from one of two endpoints, chosen by the type argument, and
 * opens each task's web page when it is tapped. initUI reads the arguments and registers for
 * events. initData then builds the adapter and sends the first request. getlist posts a paging
 * request whose result either replaces or extends the adapter's data, and pageNum plus
 * isHaveNewData carry the paging state between requests. Each row's buttons get URLs that getH5
 * builds from the action URL, the stored token and the task ids, and goH5Del opens them; an
 * UpDbListEvent reloads from the first page.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseFragmentMy1;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.UpDbListEvent;
import com.drabeto.cloud.app.utils.DclMessageUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.AwsMessageAppActionListEntity;
import com.drabeto.cloud.mvp.model.entity.AwsMessageAppShowListEntity;
import com.drabeto.cloud.mvp.model.entity.AwsMessageListEntity;
import com.drabeto.cloud.mvp.model.entity.GetAwsListCsEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HeadUtil;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AwsDclFragment extends BaseFragmentMy1 {
    public CustomRefreshLayout customRefreshLayout;
    private LinearLayout llHead;
    private RecyclerView rcyList;
    public CommonRvAdapter mAdapter;
    /**
     * Zero-based page index; getlist turns it into a row offset of pageNum * 10, and a value of 0
     * makes the response replace the list instead of appending to it.
     */
    public int pageNum = 0;
    /**
     * Set after each successful load by comparing the adapter's row count with the total count
     * from the server.
     */
    public boolean isHaveNewData = false;//是否有更多
    /**
     * Also picks the endpoint in initUI and makes getH5 add isView=1 when it is 2.
     */
    private int type;//1代办 2已办
    private String subjectId;
    private String url;
    /**
     * Request body, built on the first getlist call and reused after that; only firstRow changes
     * between pages.
     */
    private GetAwsListCsEntity getAwsListCsEntity;
    /**
     * Shared scratch field: each row bind overwrites it with that row's parsed appShow list before
     * handing the list to the row's child list.
     */
    private List<AwsMessageAppShowListEntity> awsMessageAppShowListEntities;
    private List<AwsMessageAppActionListEntity> awsMessageAppActionListEntities;

    /**
     * The header is hidden every time the views are found, so this layout never shows it here.
     */
    private void findViews(View mView) {
        customRefreshLayout = mView.findViewById(R.id.customRefreshLayout);
        rcyList = mView.findViewById(R.id.rcyList);
        llHead = (LinearLayout) mView.findViewById(R.id.llHead);
        llHead.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return  R.layout.fragment_dcl;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The guard matters because EventBus throws when the same subscriber registers twice;
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        findViews(view);
        Bundle bundle = getArguments();
        // Without arguments, type stays 0 and subjectId and url stay null.
        if (bundle != null) {
            type = bundle.getInt("type");//1代办,2 已办
            subjectId = bundle.getString("subjectId");
            // Type 1 uses the to-do endpoint; any other value, such as 2, uses the history
            // endpoint.
            url =type == 1?
                    "notice/app/todo/queryTaskPageByCriteria":
            "notice/app/todo/queryHiTaskPageByCriteria";
        }
    }

    @Override
    protected void initData() {
        // The adapter must exist before getlist runs, because the response callback writes into
        // mAdapter.
        initRV();
        getlist();
    }

    public void initRV() {
        (mAdapter = new CommonRvAdapter<AwsMessageListEntity.DataDTO>(R.layout.item_aws_dcl_list) {
            @Override
            protected void convert(CommonViewHolder holder, AwsMessageListEntity.DataDTO dto, int position) {
                holder.setText(R.id.tvTime, StringUtil.getString(dto.getBeginTime()));
                RecyclerView rcyListChild = holder.getView(R.id.rcyListChild);
                ImageView ivImg = holder.getView(R.id.ivImg);
                ImageView ivState = holder.getView(R.id.ivState);
                TextView tvText1 = holder.getView(R.id.tvText1);
                TextView tvText2 = holder.getView(R.id.tvText2);
                TextView tvText3 = holder.getView(R.id.tvText3);
                // Rows are recycled, so every optional view is hidden and the icon is reset before
                // this row's data decides what to show again.
                rcyListChild.setVisibility(View.GONE);
                tvText1.setVisibility(View.GONE);
                tvText2.setVisibility(View.GONE);
                tvText3.setVisibility(View.GONE);
                ivImg.setImageResource(R.mipmap.ico_fwgl_xx);
                rcyListChild.setVisibility(View.GONE);

                AwsMessageListEntity.DataDTO.VarsDTO varsDTO = dto.getVars();
                if (varsDTO != null) {
                    holder.setText(R.id.tvTitle, StringUtil.getString(varsDTO.getTodo_name()));
                    // appShow holds a JSON array string that is parsed into display entries; the
                    // child list's click reads urlCkxq when it is tapped, so it sees the value
                    // that the action parsing below sets.
                    if (!StringUtil.isEmpty(varsDTO.getAppShow())) {
                        awsMessageAppShowListEntities = GsonUtil.toClsList(varsDTO.getAppShow(),AwsMessageAppShowListEntity[].class);
                        if (awsMessageAppShowListEntities != null && awsMessageAppShowListEntities.size() > 0) {
                            DclMessageUtil.initChildRV2(getContext(), rcyListChild, awsMessageAppShowListEntities, new DclMessageUtil.ClickListener() {
                                @Override
                                public void click() {
                                    goH5Del(varsDTO.getUrlCkxq());
                                }
                            });
                            rcyListChild.setVisibility(View.VISIBLE);
                        }
                    }
                    if(!StringUtil.isEmpty(varsDTO.getTodo_appActions())){
                        awsMessageAppActionListEntities = GsonUtil.toClsList(varsDTO.getTodo_appActions(),AwsMessageAppActionListEntity[].class);
                        if(awsMessageAppActionListEntities!=null&&awsMessageAppActionListEntities.size()>0){
                            if(awsMessageAppActionListEntities.size()>0){
                                AwsMessageAppActionListEntity awsMessageAppActionListEntity = awsMessageAppActionListEntities.get(0);
                                if(awsMessageAppActionListEntity!=null){
                                    varsDTO.setUrlOne(getH5(awsMessageAppActionListEntity.getUrl(),dto));
                                    // An action whose name contains 详情 also becomes the row's
                                    // detail URL; when several match, the one with the higher
                                    // index wins because its assignment runs last. The
                                    // empty-string prefix turns a null name into the text null, so
                                    // contains does not throw.
                                    if((""+awsMessageAppActionListEntity.getActionName()).contains("详情")){
                                        varsDTO.setUrlCkxq(varsDTO.getUrlOne());
                                    }
                                    setText(tvText1, awsMessageAppActionListEntity);
                                    tvText1.setOnClickListener(new OnMultiClickListener() {
                                        @Override
                                        public void onMultiClick(View v) {
                                            goH5Del(varsDTO.getUrlOne());
                                        }
                                    });
                                }
                            }
                            if(awsMessageAppActionListEntities.size()>1){
                                AwsMessageAppActionListEntity awsMessageAppActionListEntity = awsMessageAppActionListEntities.get(1);
                                if(awsMessageAppActionListEntity!=null){
                                    varsDTO.setUrlTwo(getH5(awsMessageAppActionListEntity.getUrl(),dto));
                                    if((""+awsMessageAppActionListEntity.getActionName()).contains("详情")){
                                        varsDTO.setUrlCkxq(varsDTO.getUrlTwo());
                                    }
                                    setText(tvText2, awsMessageAppActionListEntity);
                                    tvText2.setOnClickListener(new OnMultiClickListener() {
                                        @Override
                                        public void onMultiClick(View v) {
                                            goH5Del(varsDTO.getUrlTwo());
                                        }
                                    });
                                }
                            }
                            if(awsMessageAppActionListEntities.size()>2){
                                AwsMessageAppActionListEntity awsMessageAppActionListEntity = awsMessageAppActionListEntities.get(2);
                                if(awsMessageAppActionListEntity!=null){
                                    varsDTO.setUrlThree(getH5(awsMessageAppActionListEntity.getUrl(),dto));
                                    if(("" + awsMessageAppActionListEntity.getActionName()).contains("详情")){
                                        varsDTO.setUrlCkxq(varsDTO.getUrlThree());
                                    }
                                    setText(tvText3, awsMessageAppActionListEntity);
                                    tvText3.setOnClickListener(new OnMultiClickListener() {
                                        @Override
                                        public void onMultiClick(View v) {
                                            goH5Del(varsDTO.getUrlThree());
                                        }
                                    });
                                }
                            }
                            // With exactly one action, its URL becomes the detail URL whatever its
                            // name is, so tapping the row opens it.
                            if(awsMessageAppActionListEntities.size()==1){
                                varsDTO.setUrlCkxq(getH5(awsMessageAppActionListEntities.get(0).getUrl(),dto));
                            }
                            // For handled tasks only the first button stays and it is relabelled,
                            // but its click still opens the first action's URL, which getH5 has
                            // already marked with isView=1.
                            if(type==2){
                                tvText1.setText("查看详情");
                                tvText2.setVisibility(View.GONE);
                                tvText3.setVisibility(View.GONE);
                            }
                        }
                    }
                }



                holder.setText(R.id.tvContext, StringUtil.getString(dto.getTaskTitle()));
                // The state icon appears only for handled tasks.
                if(type==1){
                    ivState.setVisibility(View.GONE);
                }else{
                    ivState.setImageResource(R.mipmap.ico_ysh_dcl);
                    ivState.setVisibility(View.VISIBLE);
                }

                // The row tap opens whatever detail URL the action parsing left; if no action set
                // one, it uses whatever urlCkxq already held.
                holder.getView(R.id.clLayout).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if(varsDTO!=null){
                            goH5Del(varsDTO.getUrlCkxq());
                        }
                    }
                });
            }
        }).setDefEmptyView(getContext());
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // A reverse layout stacks items from the bottom, so item 0 sits at the bottom of the
        // screen.
        linearLayoutManager.setReverseLayout(true);
        rcyList.setLayoutManager(linearLayoutManager);
        rcyList.setAdapter(mAdapter);
        // Pull-to-refresh here fetches the next page when rows remain; otherwise it only shows a
        // toast and ends the animation. Load-more, in contrast, goes back to page 0 and reloads.
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isHaveNewData) {
                pageNum += 1;
                getlist();
            } else {
                ToastUtils.showShort("已全部加载完毕");
                stopView();
            }
        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum = 0;
            getlist();
        });
    }

    /**
     * 网络请求
     */
    public void getlist() {
        if(getAwsListCsEntity==null){
            getAwsListCsEntity=new GetAwsListCsEntity();
            // The row count of 10 is the same page size the firstRow offset below multiplies by.
            getAwsListCsEntity.setRowCount("10");
            getAwsListCsEntity.setReturnVars(true);
            getAwsListCsEntity.setVarQueries(HeadUtil.getAwsParams());
            getAwsListCsEntity.setAppSubjectId(StringUtil.getString(subjectId, MMKVUtil.getInstance().getValue(Constant.SubjectId, "")));
        }
        // Offset in rows, for example pageNum 2 gives firstRow "20", which starts at the 21st row.
        getAwsListCsEntity.setFirstRow("" + pageNum * 10);
        Gson gson = new Gson();
        String strEntity = gson.toJson(getAwsListCsEntity);
        HttpUtils.postJsonBaseDataReturn(getContext(), new MyOkHttp(), url, strEntity, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 200 is parsed; any other code shows the server's msg text and
                    // leaves the list as it was.
                    if (jsonObject.getInt("code") == 200) {
                        String data = jsonObject.getString("data");
                        AwsMessageListEntity awsMessageListEntity = HttpUtils.fromJson(data, AwsMessageListEntity.class);
                        if (awsMessageListEntity != null&&awsMessageListEntity.getData()!=null) {
                            List<AwsMessageListEntity.DataDTO> dataDTOS = awsMessageListEntity.getData();
                            // Later pages append to the list; page 0 clears it first so a reload
                            // never duplicates rows, and an empty first page shows empty-view type
                            // 3.
                            if (pageNum > 0) {
                                if (data != null && dataDTOS.size() > 0) {
                                    mAdapter.addData(dataDTOS);
                                } else {
                                    ToastUtils.showShort("未获取到数据");
                                }
                            } else {
                                mAdapter.removeAll();
                                if (data != null && dataDTOS.size() > 0) {
                                    mAdapter.setNewData(dataDTOS);
                                } else {
                                    mAdapter.setDefEmptyViewErrorType(3);
                                }

                            }
                            // Example: a count of 25 with 20 rows loaded leaves this true; once
                            // the third page brings the total to 25 rows it becomes false.
                            isHaveNewData = mAdapter.getData().size() < awsMessageListEntity.getCount();
                        } else {
                            mAdapter.setDefEmptyViewErrorType(3);
                        }

                    } else {
                        if (pageNum > 0) pageNum -= 1;
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdapter.setDefEmptyViewErrorType(3);
                    // A body that is not JSON steps back as a network error does in onFailure.
                    if (pageNum > 0) pageNum -= 1;
                }
                hideLoading();
                // The animations end after every parsed response, whichever gesture started the
                // request.
                stopView();

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed request keeps the current rows, steps back the page and reports the
                // error text.
                if (pageNum > 0) pageNum -= 1;
                ToastUtils.showShort(StringUtil.getString(error_msg));
                stopView();
                hideLoading();
            }
        });
    }

    /**
     * Adds the stored token and the task's ids as query parameters, starting with ? or & depending
     * on whether the URL already has a query. Example: "x/y" with task id 7 becomes
     * "x/y?token=T&taskInstId=7&activityDefId=…&processInstId=…", with "&isView=1" added when type
     * is 2. The values are appended as they are, without encoding.
     */
    private String getH5(String url,AwsMessageListEntity.DataDTO dto){
        StringBuilder stringBuilder=new StringBuilder();
        if(url.contains("?")){
            stringBuilder.append("&token="+MMKVUtil.getInstance().getValue(Constant.Token, ""));
        }else{
            stringBuilder.append("?token="+MMKVUtil.getInstance().getValue(Constant.Token, ""));
        }
        stringBuilder.append("&taskInstId="+dto.getId());
        stringBuilder.append("&activityDefId="+dto.getActivityDefId());
        stringBuilder.append("&processInstId="+dto.getProcessInstId());
        if(type == 2){
            stringBuilder.append("&isView="+1);
        }
        return url+stringBuilder.toString();
    }
    /**
     * 显示操作按钮并设置其文字
     * @param bt
     * @param action
     */

    private void setText(TextView bt, AwsMessageAppActionListEntity action) {
        // A null action leaves the button hidden, as convert set it.
        if (action != null) {
            bt.setText(StringUtil.getString(action.getActionName()));
            bt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进入H5
     */
    private void goH5Del(String detailUrl) {
        // Every detail page opens in the same web activity with a fixed title and isWork set to
        // false; only the URL changes.
        Intent webIntent = new Intent(getContext(), VertexCloundWebActivity.class);
        webIntent.putExtra("webTitle", "审批详情");
        webIntent.putExtra("webUrl", detailUrl);
        webIntent.putExtra("isWork", false);
        getContext().startActivity(webIntent);
    }

    /**
     * 刷新接口
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDbListEvent(UpDbListEvent event) {
        // Any UpDbListEvent reloads from the first page on the main thread and replaces the
        // current list.
        pageNum = 0;
        getlist();
    }

    private void stopView() {
        // Both finish calls run because either gesture may have started the request; the null
        // check covers the case where the views were never found.
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Drops the last parsed appShow list that the row binding left in the shared field.
        awsMessageAppShowListEntities=null;
    }
}
