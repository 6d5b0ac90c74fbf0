/*
 * Shows a paged list of to-do tasks from a server, filtered by company subject, date range,
 * pending or handled state, module types and initiators. initData picks the starting subject, and
 * getWorkListAll builds the company popup, then calls initRV and the first getlist. The date
 * dialog and state popup are built only after onWindowFocusChanged has measured the header. Every
 * filter change goes through initGetList, which resets pageNum to 0; getlist then rebuilds one
 * shared request object from state, mBeginTime, mEndTime, selectWorkUserSelect, mkDatas and
 * selectUsersBeans. Filter choices made in NewDbSxActivity come back as an EventBus event, and
 * onRestart reloads unless that event already did.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.NewDbSxSuccessEvent;
import com.drabeto.cloud.app.event.UpDbListEvent;
import com.drabeto.cloud.app.utils.DclMessageUtil;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.view.NewDbTypePopupWindow;
import com.drabeto.cloud.app.view.SelectCompanyPopupWindow;
import com.drabeto.cloud.mvp.model.entity.AwsMessageAppActionListEntity;
import com.drabeto.cloud.mvp.model.entity.AwsMessageAppShowListEntity;
import com.drabeto.cloud.mvp.model.entity.AwsMessageListEntity;
import com.drabeto.cloud.mvp.model.entity.AwsParams;
import com.drabeto.cloud.mvp.model.entity.GetAwsListCsEntity;
import com.drabeto.cloud.mvp.model.entity.GetNewDbTypeListEntity;
import com.drabeto.cloud.mvp.model.entity.NewDbStateEntity;
import com.drabeto.cloud.mvp.model.entity.NewDbSxEntity;
import com.drabeto.cloud.mvp.model.entity.work.DeptTreeEntity2;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectDateNdbDialog;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HeadUtil;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待办
 */
public class NewDbListActivity extends BaseActivity {


    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;

    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.ivXjtComPany)
    ImageView ivXjtComPany;
    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivXjtState)
    ImageView ivXjtState;
    @BindView(R.id.llRq)
    LinearLayout llRq;
    @BindView(R.id.tvRq)
    TextView tvRq;
    @BindView(R.id.ivXjtRq)
    ImageView ivXjtRq;
    @BindView(R.id.llSx)
    LinearLayout llSx;
    @BindView(R.id.llCompany)
    LinearLayout llCompany;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.llState1)
    LinearLayout llState1;
    @BindView(R.id.tvState1)
    TextView tvState1;
    @BindView(R.id.ivXjtState1)
    ImageView ivXjtState1;

    /**
     * Created in initRV, which getWorkListAll calls before the first getlist; getlist and the
     * refresh callbacks dereference it without a null check.
     */
    public CommonRvAdapter mAdapter;
    /**
     * Subject taken from the intent extras, or from the stored SubjectId; NewDbSxSuccessEvent
     * falls back to it when the event is a reset (isCz).
     */
    private WorkUserSelect defWorkUserSelect;
    private Bundle bundle;
    /**
     * Subject currently filtering the list; its id goes into appSubjectId in getlist and into the
     * subjectId parameter of every H5 link built by getH5.
     */
    private WorkUserSelect selectWorkUserSelect;
    private SelectCompanyPopupWindow selectCompanyPopupWindow;
    private PopupWindow popupWindowSelectCompany;
    private PopupWindow popupWindowNewDbType;
    private NewDbTypePopupWindow newDbTypePopupWindow;
    private ObjectAnimator companyAnimator;
    private ObjectAnimator rqAnimator;
    private ObjectAnimator stateAnimator;
    private ObjectAnimator stateAnimator1;
    private SelectDateNdbDialog selectDateNdbDialog;
    private String mBeginTime;
    private String mEndTime;
    /**
     * Stays 0 until the first measure in onWindowFocusChanged, which acts as the run-once guard;
     * if all three heights still read 0, the popups are built again on the next focus gain.
     */
    private int stateX;//顶部控件高度之和，用于状态弹窗定位
    private List<NewDbSxEntity> newDbSxEntities;
    /**
     * Besides the label, this picks the query endpoint in getlist and adds isView=1 to links in
     * getH5.
     */
    private int state = 0;//0 未处理 1已处理
    /**
     * Zero-based page index; getlist sends firstRow = pageNum * 10, matching the row count of 10.
     */
    public int pageNum = 0;
    /**
     * Set after each successful response: true while the adapter holds fewer rows than the
     * server's total count.
     */
    public boolean isHaveNewData = false;
    private String url;
    /**
     * List from HeadUtil.getAwsParams; getlist keeps its first element and rebuilds every entry
     * after it on each request.
     */
    private List<AwsParams> awsParams;
    /**
     * Becomes true once the date dialog has been opened; NewDbSxSuccessEvent uses it to choose
     * setTime over initTime when pushing dates into the dialog.
     */
    private boolean selectDateNdbShow;
    private boolean isSelectQySqr;
    /**
     * Set by NewDbSxSuccessEvent so the following onRestart skips a second reload, since the event
     * handler has already reloaded.
     */
    private boolean isNewDbSxSuccessEvent;
    private List<DeptTreeEntity2.DataBean.UsersBean> selectUsersBeans;
    /**
     * Created lazily on the first getlist and reused, so every field is overwritten on each
     * request.
     */
    private GetAwsListCsEntity getAwsListCsEntity;


    /**
     * Checks isRegistered before registering because EventBus throws when the same subscriber is
     * registered twice. Only llState starts visible, the variant used when no date range is set.
     */
    @Override
    protected void initUI() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        llState.setVisibility(View.VISIBLE);
        llState1.setVisibility(View.GONE);
    }

    /**
     * View heights are zero until layout has run, so the state popup's offset is measured here
     * rather than in initUI.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && stateX == 0) {
            // Sum of the date row, top bar and company row heights; for example 120 + 150 + 100
            // gives 370, passed to NewDbTypePopupWindow.getPopupWindow.
            stateX = llRq.getHeight() + publicTopLl.getHeight() + llCompany.getHeight();
            initPopupWindow();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_db_list_new;
    }


    /**
     * Both subject objects start with the same id and label from the extras. When the extras give
     * no id, both fall back to the stored SubjectId, and the label is left for getWorkListAll to
     * fill from the stored company list.
     */
    @Override
    protected void initData() {
        topTvCenterText.setText(getResources().getString(R.string.yunDaiBan));
        bundle = getIntent().getExtras();
        defWorkUserSelect = new WorkUserSelect();
        selectWorkUserSelect = new WorkUserSelect();
        if (bundle != null) {
            String subjectId = bundle.getString("subjectId", "");
            String subjectName = bundle.getString("subjectName", "");
            defWorkUserSelect.setId(subjectId);
            defWorkUserSelect.setLabel(subjectName);
            selectWorkUserSelect.setId(subjectId);
            selectWorkUserSelect.setLabel(subjectName);
        }
        // The company label is set here only when the extras supplied an id; otherwise it comes
        // from the matching entry in getWorkListAll.
        if (StringUtil.isEmpty(defWorkUserSelect.getId())) {
            defWorkUserSelect.setId(MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));
            selectWorkUserSelect.setId(MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));
        } else {
            tvCompany.setText(defWorkUserSelect.getLabel());
        }
        newDbSxEntities = new ArrayList<>();
        // Also creates the adapter and sends the first request, so it must run after the subject
        // fields above are set.
        getWorkListAll();
    }


    /**
     * Binds each task row, then wires the list and both refresh gestures. The layout is reversed,
     * so the pull-to-refresh gesture loads the next page while load-more reloads from page 0.
     */
    public void initRV() {
        mAdapter = new CommonRvAdapter<AwsMessageListEntity.DataDTO>(R.layout.item_aws_dcl_list) {
            // Rows are recycled, so every optional view is hidden first and shown again only when
            // this row's data calls for it.
            @Override
            protected void convert(CommonViewHolder holder, AwsMessageListEntity.DataDTO item, int position) {
                holder.setText(R.id.tvTime, StringUtil.getString(item.getBeginTime()));
                RecyclerView rcyListChild = holder.getView(R.id.rcyListChild);
                ImageView ivImg = holder.getView(R.id.ivImg);
                ImageView ivState = holder.getView(R.id.ivState);
                TextView tvText1 = holder.getView(R.id.tvText1);
                TextView tvText2 = holder.getView(R.id.tvText2);
                TextView tvText3 = holder.getView(R.id.tvText3);
                rcyListChild.setVisibility(View.GONE);
                tvText1.setVisibility(View.GONE);
                tvText2.setVisibility(View.GONE);
                tvText3.setVisibility(View.GONE);
                ivImg.setImageResource(R.mipmap.ico_fwgl_xx);
                // The fixed icon shows until GlideUtil replaces it with the row's own icon.
                GlideUtil.loadImage(NewDbListActivity.this, item.getIcon(), holder.getView(R.id.ivImg));

                rcyListChild.setVisibility(View.GONE);
                AwsMessageListEntity.DataDTO.VarsDTO varsDTO = item.getVars();
                holder.setText(R.id.tvTitle, "");
                ivState.setVisibility(View.GONE);
                if (varsDTO != null) {
                    holder.setText(R.id.tvTitle, StringUtil.getString(varsDTO.getTodo_name()));

                    if (!StringUtil.isEmpty(varsDTO.getAppShow())) {
                        // The parsed list goes into a field shared by all rows and is overwritten
                        // for each bound row; only the current row's copy is handed to
                        // initChildRV2.
                        awsMessageAppShowListEntities = GsonUtil.toClsList(varsDTO.getAppShow(), AwsMessageAppShowListEntity[].class);
                        if (awsMessageAppShowListEntities != null && awsMessageAppShowListEntities.size() > 0) {
                            DclMessageUtil.initChildRV2(NewDbListActivity.this, rcyListChild, awsMessageAppShowListEntities, new DclMessageUtil.ClickListener() {
                                @Override
                                public void click() {
                                    goH5Del(varsDTO.getUrlCkxq());
                                }
                            });
                            rcyListChild.setVisibility(View.VISIBLE);
                        }
                    }
                    // Up to three actions fill tvText1 to tvText3, and each one's link is built by
                    // getH5 and stored on varsDTO. An action whose name contains "详情" also becomes
                    // the row's detail link; a later match overwrites an earlier one.
                    if (!StringUtil.isEmpty(varsDTO.getTodo_appActions())) {
                        awsMessageAppActionListEntities = GsonUtil.toClsList(varsDTO.getTodo_appActions(), AwsMessageAppActionListEntity[].class);
                        if (awsMessageAppActionListEntities != null && awsMessageAppActionListEntities.size() > 0) {
                            if (awsMessageAppActionListEntities.size() > 0) {
                                AwsMessageAppActionListEntity one = awsMessageAppActionListEntities.get(0);
                                if (one != null) {
                                    varsDTO.setUrlOne(getH5(one.getUrl(), item));
                                    String actionName = "" + one.getActionName();
                                    if (actionName.contains("详情")) {
                                        varsDTO.setUrlCkxq(varsDTO.getUrlOne());
                                    }
                                    setText(tvText1, one);
                                    tvText1.setOnClickListener(new OnMultiClickListener() {
                                        @Override
                                        public void onMultiClick(View v) {
                                            goH5Del(varsDTO.getUrlOne());
                                        }
                                    });
                                }
                            }
                            if (awsMessageAppActionListEntities.size() > 1) {
                                AwsMessageAppActionListEntity two = awsMessageAppActionListEntities.get(1);
                                if (two != null) {
                                    varsDTO.setUrlTwo(getH5(two.getUrl(), item));
                                    String actionName = "" + two.getActionName();
                                    if (actionName.contains("详情")) {
                                        varsDTO.setUrlCkxq(varsDTO.getUrlTwo());
                                    }
                                    setText(tvText2, two);
                                    tvText2.setOnClickListener(new OnMultiClickListener() {
                                        @Override
                                        public void onMultiClick(View v) {
                                            goH5Del(varsDTO.getUrlTwo());
                                        }
                                    });
                                }
                            }
                            if (awsMessageAppActionListEntities.size() > 2) {
                                AwsMessageAppActionListEntity three = awsMessageAppActionListEntities.get(2);
                                if (three != null) {
                                    varsDTO.setUrlThree(getH5(three.getUrl(), item));
                                    String actionName = "" + three.getActionName();
                                    if (actionName.contains("详情")) {
                                        varsDTO.setUrlCkxq(varsDTO.getUrlThree());
                                    }
                                    setText(tvText3, three);
                                    tvText3.setOnClickListener(new OnMultiClickListener() {
                                        @Override
                                        public void onMultiClick(View v) {
                                            goH5Del(varsDTO.getUrlThree());
                                        }
                                    });
                                }
                            }
                            // A lone action always becomes the detail link, whatever its name.
                            if (awsMessageAppActionListEntities.size() == 1) {
                                varsDTO.setUrlCkxq(getH5(awsMessageAppActionListEntities.get(0).getUrl(), item));
                            }
                            // In handled mode only the first button stays, relabelled "查看详情"; its
                            // click still opens urlOne, and getH5 has already added isView=1 to
                            // that link.
                            if (state == 1) {
                                tvText1.setText("查看详情");
                                tvText2.setVisibility(View.GONE);
                                tvText3.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Only the three listed status texts get an icon; any other value, including
                    // an empty one, hides ivState.
                    ivState.setVisibility(View.VISIBLE);

                    switch (StringUtil.getString(varsDTO.getProcessStatus())) {
                        case "已完成":
                            ivState.setImageResource(R.mipmap.ico_tg_dcl);
                            break;
                        case "已驳回":
                            ivState.setImageResource(R.mipmap.ico_ybh_dcl);
                            break;
                        case "已撤销":
                            ivState.setImageResource(R.mipmap.ico_ycx_dcl);
                            break;
                        default:
                            ivState.setVisibility(View.GONE);
                            break;
                    }
                }
                holder.setText(R.id.tvContext, StringUtil.getString(item.getTaskTitle()));
                // A row tap opens urlCkxq, and goH5Del ignores the tap when no detail link was
                // found for the row.
                holder.getView(R.id.clLayout).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (varsDTO != null) {
                            goH5Del(varsDTO.getUrlCkxq());
                        }
                    }
                });
            }
        };
        // The empty-view click listener is deliberately a no-op.
        mAdapter.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(true);//列表翻转
        rcyList.setLayoutManager(linearLayoutManager);
        rcyList.setAdapter(mAdapter);//设置适配器
        // If the last response reported more rows than are loaded, this fetches the next page;
        // otherwise it shows a toast and stops the spinner straight away.
        customRefreshLayout.setOnRefreshListener(refreshLayout ->  {
                if (isHaveNewData) {
                    pageNum += 1;
                    getlist();
                } else {
                    ToastUtils.showShort("已全部加载完毕");
                    stopView();
                }
        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> initGetList());
    }

    /**
     * Builds the query from the current filter fields and posts it to the endpoint for the current
     * state. The response either replaces the list (page 0) or appends to it. Also updates
     * isHaveNewData and the title count.
     */
    public void getlist() {
        if (getAwsListCsEntity == null) {
            getAwsListCsEntity = new GetAwsListCsEntity();
            getAwsListCsEntity.setRowCount("10");
            getAwsListCsEntity.setReturnVars(true);
            // Taken only once, together with the lazy entity, so the same list instance is trimmed
            // and refilled on every call.
            awsParams = HeadUtil.getAwsParams();
        }
        // A date range is widened to whole days: a begin of B and an end of E are sent as "B
        // 00:00:00" and "E 23:59:59". An empty begin time clears both bounds.
        if (StringUtil.isEmpty(this.mBeginTime)) {
            getAwsListCsEntity.setCreateDateBegin("");
            getAwsListCsEntity.setCreateDateEnd("");
        } else {
            getAwsListCsEntity.setCreateDateBegin(this.mBeginTime + " 00:00:00");
            getAwsListCsEntity.setCreateDateEnd(this.mEndTime + " 23:59:59");
        }
        // The selected subject's id is sent, with the stored SubjectId given as the fallback.
        getAwsListCsEntity.setAppSubjectId(StringUtil.getString(this.selectWorkUserSelect.getId(), MMKVUtil.getInstance().getValue(Constant.SubjectId, "")));
        // Removes entries from the end down to index 1, so for a size of 3 it removes index 2,
        // then 1. Only the HeadUtil entry at index 0 survives, and filters from earlier requests
        // don't pile up.
        for (int i = awsParams.size() - 1; i > 0; i--) {
            awsParams.remove(i);
        }
        List<String> datas = new ArrayList<>();
        // Only module types marked checked are sent; none checked means no businessType filter at
        // all.
        if (this.mkDatas != null && this.mkDatas.size() > 0) {
            for (int i = 0; i < this.mkDatas.size(); i++) {
                if (this.mkDatas.get(i).isCheck()) {
                    datas.add(this.mkDatas.get(i).getDictValue());
                }
            }
            if (datas.size() > 0) {
                String[] values = datas.toArray(new String[datas.size()]);
                awsParams.add(new AwsParams("businessType", "in", values));
            }
        }
        // datas is cleared and reused here, so the initiator filter never includes module values.
        if (this.selectUsersBeans != null && this.selectUsersBeans.size() > 0) {
            datas.clear();
            for (DeptTreeEntity2.DataBean.UsersBean bean : this.selectUsersBeans) {
                datas.add(bean.getUserId());
            }
            String[] values = datas.toArray(new String[datas.size()]);
            awsParams.add(new AwsParams("todo_initiatorId", "in", values));
        }
        getAwsListCsEntity.setVarQueries(awsParams);
        // Example: pageNum 2 gives firstRow "20", the 21st row, when pages are 10 rows each.
        getAwsListCsEntity.setFirstRow(pageNum * 10 + "");

        Gson gson = new Gson();
        String json = gson.toJson(getAwsListCsEntity);
        // State 0 queries open tasks; any other value queries the history endpoint.
        url = this.state == 0 ? "notice/app/todo/queryTaskPageByCriteria" : "notice/app/todo/queryHiTaskPageByCriteria";

        HttpUtils.postJsonBaseDataReturn(this, new MyOkHttp(), url, json, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                hideLoading();
                if (response == null) return;
                try {
                    JSONObject bodyJSON = new JSONObject(response);
                    int code1 = bodyJSON.getInt("code");
                    if (code1 == 200) {
                        String dataStr = bodyJSON.getString("data");
                        AwsMessageListEntity awsMessageListEntity = HttpUtils.fromJson(dataStr, AwsMessageListEntity.class);
                        int totalSize = 0;
                        if (awsMessageListEntity != null && awsMessageListEntity.getData() != null) {
                            totalSize = awsMessageListEntity.getCount();
                            List<AwsMessageListEntity.DataDTO> dataDTOList = awsMessageListEntity.getData();
                            // Later pages append, and an empty later page only shows a toast. Page
                            // 0 clears the adapter first, so a new filter never shows old rows.
                            if (pageNum > 0) {
                                if (dataStr != null && dataDTOList.size() > 0) {
                                    mAdapter.addData(dataDTOList);
                                } else {
                                    ToastUtils.showShort("未获取到数据");
                                }
                            } else {
                                mAdapter.removeAll();
                                if (dataStr != null && dataDTOList.size() > 0) {
                                    mAdapter.setNewData(dataDTOList);
                                } else {
                                    mAdapter.setDefEmptyViewErrorType(3);
                                }
                            }
                            // Example: with a count of 25, pages 0 and 1 hold 20 rows, so this is
                            // true. After page 2 adds 5 rows, 25 is not less than 25, so it
                            // becomes false.
                            isHaveNewData = mAdapter.getData().size() < awsMessageListEntity.getCount();
                        } else {
                            mAdapter.setDefEmptyViewErrorType(3);
                        }
                        // The title shows the server's total count, not the number loaded; it
                        // shows 0 when the data part is missing.
                        topTvCenterText.setText(getResources().getString(R.string.yunDaiBan) + "(" + totalSize + ")");
                    } else {
                        ToastUtils.showShort(bodyJSON.getString("msg"));
                        if (pageNum > 0) {
                            pageNum -= 1;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdapter.setDefEmptyViewErrorType(3);
                    // A body that is not JSON steps back as a network error does in onFailure.
                    if (pageNum > 0) {
                        pageNum -= 1;
                    }
                }
                hideLoading();
                stopView();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                if (pageNum > 0) {
                    pageNum -= 1;
                }
                stopView();
                hideLoading();
            }

        });
    }

    /**
     * Adds the token, task ids and current subject to an action link. The token uses "&" when the
     * link already has a query string and "?" otherwise. Any subjectId already in the link is
     * removed first, so the subject is always the one currently selected; for example
     * "p?k=1&subjectId=5" becomes "p?k=1" before the new parameters are added.
     */
    private String getH5(String url, AwsMessageListEntity.DataDTO item) {
        String params = url.contains("?") ? "&token=" + MMKVUtil.getInstance().getValue(Constant.Token, "") : "?token=" + MMKVUtil.getInstance().getValue(Constant.Token, "");
        params = params + "&taskInstId=" + item.getId() + "&activityDefId=" + item.getActivityDefId() + "&processInstId=" + item.getProcessInstId();
        // In handled mode every link is opened as view-only.
        if (this.state == 1) {
            params += "&isView=1";
        }
        if (url.contains("subjectId=")) {
            url = url.replaceAll("&?subjectId=[^&]*", "");
        }
        params += "&subjectId=" + StringUtil.getString(selectWorkUserSelect.getId(), MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));
        return url + params;
    }

    /**
     * A null action changes nothing, leaving the button hidden by the reset in convert.
     */
    private void setText(TextView view, AwsMessageAppActionListEntity awsMessageAppActionListEntity) {
        if (awsMessageAppActionListEntity != null) {
            view.setText(StringUtil.getString(awsMessageAppActionListEntity.getActionName()));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty or missing link is ignored, so rows without a detail action simply don't open
     * anything.
     */
    private void goH5Del(String url) {
        if (StringUtil.isEmpty(url)) return;
        Intent intent = new Intent(this, VertexCloundWebActivity.class);
        intent.putExtra("webTitle", "审批详情");
        intent.putExtra("webUrl", url);
        intent.putExtra("isWork", false);
        startActivity(intent);
    }

    /**
     * Dispatches header clicks. The company popup exists only when a stored company list was
     * parsed. The date dialog is created in initPopupWindow after the first focus gain, so llRq
     * relies on that having happened.
     */
    @OnClick({R.id.top_iv_left_img, R.id.ivXjtComPany, R.id.tvCompany, R.id.llRq, R.id.llState, R.id.llState1, R.id.llSx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvCompany:
            case R.id.ivXjtComPany:
                if (popupWindowSelectCompany != null) {
                    xjtDh(companyAnimator, ivXjtComPany, true);
                    popupWindowSelectCompany.showAsDropDown(tvCompany);
                }
                break;
            case R.id.llRq:
                xjtDh(rqAnimator, ivXjtRq, true);
                selectDateNdbShow = true;
                selectDateNdbDialog.show();
                break;
            case R.id.llState:
            case R.id.llState1:
                if (popupWindowNewDbType != null) {
                    // Whichever of the two state views is visible has its arrow rotated, but the
                    // popup is always anchored under llState.
                    if (llState.getVisibility() == View.VISIBLE) {
                        xjtDh(stateAnimator, ivXjtState, true);
                    } else {
                        xjtDh(stateAnimator1, ivXjtState1, true);
                    }
                    popupWindowNewDbType.showAsDropDown(llState);
                }
                break;
            // Passes every current filter to NewDbSxActivity, whose result returns through
            // NewDbSxSuccessEvent. The casts need these lists to be ArrayLists, and
            // selectUsersBeans is added only when it is not empty.
            case R.id.llSx:
                bundle = new Bundle();
                bundle.putParcelable("defWorkUserSelect", defWorkUserSelect);
                bundle.putParcelable("selectWorkUserSelect", selectWorkUserSelect);
                if (selectUsersBeans != null && selectUsersBeans.size() > 0) {
                    bundle.putParcelableArrayList("selectUsersBeans", (ArrayList<? extends Parcelable>) selectUsersBeans);
                }
                bundle.putString("beginTime", this.mBeginTime);
                bundle.putString("endTime", this.mEndTime);
                bundle.putInt("state", this.state);
                bundle.putParcelableArrayList("mkDatas", (ArrayList<? extends Parcelable>) mkDatas);
                bundle.putParcelableArrayList("newDbSxEntities", (ArrayList<? extends Parcelable>) newDbSxEntities);
                bundle.putBoolean("isSelectQySqr", isSelectQySqr);
                gotoActBundle(NewDbSxActivity.class, bundle);
                break;
        }
    }

    /**
     * Reads the stored company list, builds the company popup from it, then creates the adapter
     * and sends the first request.
     */
    private void getWorkListAll() {
        String allCompany = MMKVUtil.getInstance().getAllCompany();
        List<WorkUserSelect> data = GsonUtil.toClsList(allCompany, WorkUserSelect[].class);
        if (data != null && data.size() > 0) {
            // Finds the entry whose id matches the default subject and adopts that stored object
            // as both default and selected, which also supplies the label when the extras gave
            // none.
            SelectCompanyPopupWindow.foreachItems(data, new SelectCompanyPopupWindow.ClickListener() {
                @Override
                public void click(WorkUserSelect workUserSelect) {
                    if (defWorkUserSelect.getId().equals(workUserSelect.getId())) {
                        defWorkUserSelect = workUserSelect;
                        selectWorkUserSelect = defWorkUserSelect;
                        tvCompany.setText(defWorkUserSelect.getLabel());
                        workUserSelect.setCheck(true);
                    }
                }

            });
            selectCompanyPopupWindow = new SelectCompanyPopupWindow();
            // Vertical offset is twice the stored status bar height plus dp_60; for example 24 * 2
            // + 60 = 108 pixels.
            popupWindowSelectCompany = selectCompanyPopupWindow.getPopupWindow(this, (int) (MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0) * 2 + getResources().getDimension(R.dimen.dp_60)), data, new SelectCompanyPopupWindow.ClickListener() {
                @Override
                public void click(WorkUserSelect workUserSelect) {
                    // Picking the subject already selected does nothing. A new subject drops the
                    // cached initiator and department selections, because they belong to the old
                    // subject, then reloads from page 0.
                    if (selectWorkUserSelect.getId().equals(workUserSelect.getId())) return;
                    selectWorkUserSelect = workUserSelect;
                    tvCompany.setText(selectWorkUserSelect.getLabel());
                    LocalDataCacheUtil.deleteFile("selectUsersBeans");
                    LocalDataCacheUtil.deleteFile("selectBm");
                    if (selectUsersBeans != null) {
                        selectUsersBeans.clear();
                        isSelectQySqr = false;
                    }
                    initGetList();
                }
            });
            popupWindowSelectCompany.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    xjtDh(companyAnimator, ivXjtComPany, false);
                }
            });
            // Marks the current selection in the popup list.
            selectCompanyPopupWindow.notifyItem(selectWorkUserSelect);
        }
        initRV();
        getlist();
    }

    /**
     * Builds the date dialog and the state popup; called once from onWindowFocusChanged because
     * the state popup needs stateX.
     */
    private void initPopupWindow() {
        selectDateNdbDialog = new SelectDateNdbDialog(this, new SelectDateNdbDialog.ClickListener() {
            @Override
            public void click(String beginTime, String endTime) {
                // A picked range is stored and shown, then the list restarts at page 0.
                mBeginTime = beginTime;
                mEndTime = endTime;
                setTvRq(mBeginTime, mEndTime);
                initGetList();
            }
        });
        selectDateNdbDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                xjtDh(rqAnimator, ivXjtRq, false);
            }
        });
        newDbTypePopupWindow = new NewDbTypePopupWindow();
        popupWindowNewDbType = newDbTypePopupWindow.getPopupWindow(this, stateX, new NewDbTypePopupWindow.Clicklistener() {
            @Override
            public void click(NewDbStateEntity newDbStateEntity, int typeState) {
                // setTvState stores the chosen type again; the reload then uses the matching
                // endpoint.
                state = typeState;
                setTvState(state);
                initGetList();
            }
        });
        // Reverses the arrow on whichever state view is currently visible.
        popupWindowNewDbType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (llState.getVisibility() == View.VISIBLE) {
                    xjtDh(stateAnimator, ivXjtState, false);
                }else {
                    xjtDh(stateAnimator1, ivXjtState1, false);
                }
            }
        });
    }

    /**
     * Rotates an arrow 180 degrees over 250 ms: 0 to 180 when a menu opens and 180 to 0 when it
     * closes. When the animator passed in is null, a new one is built for img.
     */
    private void xjtDh(ObjectAnimator objectAnimator, ImageView img, boolean isAdd) {
        if (objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(img, "rotation", 0f, 180f);
            objectAnimator.setDuration(250);
        }
        if (isAdd) {
            objectAnimator.setFloatValues(0f, 180f);
        } else {
            objectAnimator.setFloatValues(180f, 0f);
        }
        objectAnimator.start();
    }

    /**
     * Module type list returned by the filter screen; null until the first NewDbSxSuccessEvent
     * arrives.
     */
    private List<GetNewDbTypeListEntity.DataBean> mkDatas;
    /**
     * Per-row scratch lists written in convert; they only hold the last bound row's data.
     */
    private List<AwsMessageAppActionListEntity> awsMessageAppActionListEntities;
    private List<AwsMessageAppShowListEntity> awsMessageAppShowListEntities;

    /**
     * Applies filters returned from the filter screen. When isCz is true every filter is reset:
     * default subject, no initiators, no dates and state 0. The flag is set before the null check
     * so the next onRestart never reloads twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NewDbSxSuccessEvent(NewDbSxSuccessEvent newDbSxSuccessEvent) {
        isNewDbSxSuccessEvent = true;
        if (newDbSxSuccessEvent == null) return;
        boolean isCz = newDbSxSuccessEvent.isCz();

        mkDatas = newDbSxSuccessEvent.getMkDatas();
        selectWorkUserSelect = isCz ? defWorkUserSelect : newDbSxSuccessEvent.getSelectWorkUserSelect();
        tvCompany.setText(selectWorkUserSelect.getLabel());
        if (selectCompanyPopupWindow != null) {
            selectCompanyPopupWindow.notifyItem(isCz ? defWorkUserSelect : selectWorkUserSelect);
        }

        this.selectUsersBeans = isCz ? null : newDbSxSuccessEvent.getSelectUsersBeans();
        this.isSelectQySqr = isCz ? false : newDbSxSuccessEvent.isSelectQySqr();
        this.mBeginTime = isCz ? "" : newDbSxSuccessEvent.getBeginTime();
        this.mEndTime = isCz ? "" : newDbSxSuccessEvent.getEndTime();
        if (selectDateNdbDialog != null) {
            // setTime is used once the dialog has been shown, initTime before that.
            if (selectDateNdbShow) {
                selectDateNdbDialog.setTime(mBeginTime, mEndTime);
            } else {
                selectDateNdbDialog.initTime(mBeginTime, mEndTime);
            }

        }
        setTvRq(mBeginTime, mEndTime);

        state = isCz ? 0 : newDbSxSuccessEvent.getState();
        setTvState(state);
        if (newDbTypePopupWindow != null) {
            newDbTypePopupWindow.notifyItem(state);
        }

        // Runs once all filter fields are updated, so the request reflects the full set.
        initGetList();
    }

    /**
     * Both state labels are updated because setTvRq decides which one is on screen. 0 means
     * pending; any other value is shown as handled.
     */
    private void setTvState(int state) {
        this.state = state;
        if (state == 0) {
            tvState.setText("待处理");
            tvState.setTextColor(Color.parseColor("#333333"));
            tvState1.setText("待处理");
            tvState1.setTextColor(Color.parseColor("#333333"));
        } else {
            tvState.setText("已处理");
            tvState.setTextColor(Color.parseColor("#1389FF"));

            tvState1.setText("已处理");
            tvState1.setTextColor(Color.parseColor("#1389FF"));
        }
    }

    /**
     * With no begin time it shows the all-time label and llState. Otherwise it shows the range,
     * with dashes turned into dots and joined by "~", and switches to llState1.
     */
    private void setTvRq(String mBeginTime, String mEndTime) {
        this.mBeginTime = mBeginTime;
        this.mEndTime = mEndTime;
        if (StringUtil.isEmpty(this.mBeginTime)) {
            tvRq.setText("全部时间");
            tvRq.setTextColor(Color.parseColor("#333333"));
            llState.setVisibility(View.VISIBLE);
            llState1.setVisibility(View.GONE);
        } else {
            tvRq.setText(this.mBeginTime.replaceAll("-", ".") + "~" + this.mEndTime.replaceAll("-", "."));
            tvRq.setTextColor(Color.parseColor("#1389FF"));
            llState.setVisibility(View.GONE);
            llState1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Another screen can ask for a reload; the list always restarts at page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDbListEvent(UpDbListEvent upDbListEvent) {
        initGetList();
    }

    /**
     * Returning to this screen reloads the list, unless NewDbSxSuccessEvent already reloaded it
     * just before. The flag is cleared in either case.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isNewDbSxSuccessEvent) {
            initGetList();
        }
        isNewDbSxSuccessEvent = false;
    }

    /**
     * Every filter change comes through here, so results always restart at page 0 and replace the
     * list.
     */
    private void initGetList() {
        pageNum = 0;
        getlist();
    }

    /**
     * The null check covers calls that come in after the views are gone.
     */
    private void stopView() {
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Unregisters from EventBus, clears the stored type with putNewDbType(""), cancels any arrow
     * animators and closes the dialog and popups.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MMKVUtil.getInstance().putNewDbType("");
        if (companyAnimator != null) {
            companyAnimator.cancel();
        }
        if (rqAnimator != null) {
            rqAnimator.cancel();
        }
        if (stateAnimator != null) {
            stateAnimator.cancel();
        }
        if (stateAnimator1 != null) {
            stateAnimator1.cancel();
        }
        dismissDialog(selectDateNdbDialog);
        dismissPopupWindow(popupWindowSelectCompany);
        dismissPopupWindow(popupWindowNewDbType);
    }

}
