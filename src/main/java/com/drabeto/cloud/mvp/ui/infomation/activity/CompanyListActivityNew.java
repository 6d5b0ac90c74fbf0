/*
 * Shows a paged company list fetched from app/home/subject/list, narrowed by the search text, a
 * search scope, a company type and a range filter dialog. Every filter change goes through load(),
 * which resets pageNum to 1 and calls getList(); pull-to-refresh does the same, while load-more
 * bumps pageNum and appends the next page. Popup offsets are measured once the window first gains
 * focus, and that same moment triggers getType(), whose response builds the type popup. The phone
 * list received in the launching extras is passed on unchanged to the detail screen when a row is
 * tapped.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.QyBqUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.view.QySearchQwBdPopupWindow;
import com.drabeto.cloud.app.view.QySearchTypePopupWindow;
import com.drabeto.cloud.mvp.model.entity.GetHomeSubjectListEntity;
import com.drabeto.cloud.mvp.model.entity.GethomeSubjectDetailPlatformTelEntity;
import com.drabeto.cloud.mvp.model.entity.HomeSubjectTypeSelectEntity;
import com.drabeto.cloud.mvp.model.entity.QyListSxResultEntity;
import com.drabeto.cloud.mvp.ui.contract.dialog.QySxDialog;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业列表
 */
public class CompanyListActivityNew extends BaseActivity {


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
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.ivSs)
    ImageView ivSs;
    @BindView(R.id.etSearch)
    ClearEditText etSearch;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llSx)
    LinearLayout llSx;
    @BindView(R.id.tvSx)
    TextView tvSx;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;


    /**
     * 搜索筛选范围弹窗
     */
    private PopupWindow qySearchQwBdPopupWindow;

    /**
     * 类型筛选弹窗
     */
    private PopupWindow qySearchTypePopupWindow;

    /**
     * 筛选弹窗
     */
    private QySxDialog qySxDialog;

    /**
     * 企业范围 状态栏+title+搜索框 的高
     */
    private int qyBdx;
    /**
     * 企业类型 槽位置计算 在企业范围下面 加title 状态的高
     */
    private int qyTypex;


    /**
     * Page requested by getList(); load() resets it to 1 and load-more increments it before
     * requesting, so a value above 1 makes the response append rather than replace.
     */
    public int pageNum = 1;

    /**
     * Identifies the latest getList() request; older responses are ignored.
     */
    private int listRequestId;

    /**
     * 搜索范围
     */
    private String searchType = "1";

    /**
     * 企业类型type
     */
    private String qxType = "";

    /**
     * 接收筛选的结果
     */
    private QyListSxResultEntity mQyListSxResultEntity;

    /**
     * 号码列表
     */
    private List<GethomeSubjectDetailPlatformTelEntity.DataDTO> phoneList;


    /**
     * Adapter over GetHomeSubjectListEntity.RowsDto rows; getList() replaces its contents on page
     * 1 and appends on later pages.
     */
    public CommonRvAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void initUI() {
        // Binds the @BindView fields and the @OnClick handler through the companion binding class;
        // the listener below touches etSearch, so this must come first.
        ButterKnife.bind(this);

        //搜索框输入监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, including clearing the box, so each keystroke restarts
                // from page 1 with the current text as the name filter; no delay is applied.
                load();
            }
        });
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("企业库");
        // Extras are optional; without them phoneList stays null and null is what gets passed to
        // the detail screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phoneList = bundle.getParcelableArrayList("phoneList");
        }

        // The adapter and refresh listeners must exist before load(), since the response handler
        // writes into mAdapter.
        initRV();
        load();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views have real heights only after layout, so measuring waits for focus; focus-loss
        // callbacks are ignored.
        if (hasFocus) {// 只取hasFocus=true
            // Both offsets start at 0, which doubles as the not-yet-measured flag, so measuring
            // and getType() happen once even though focus changes many times.
            if (qyBdx == 0 && qyTypex == 0) {//只计算一次
                //获取状态栏高度
                qyBdx = MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0) + llSearch.getHeight() + publicTopLl.getHeight();
                qyTypex = qyBdx + llSx.getHeight();
                // Requested here rather than in initData because the type popup it builds needs
                // qyTypex already computed.
                getType();
            }
        }
    }

    /**
     * 初始化列表
     */
    public void initRV() {
        // Each row shows either the logo or a two-line text badge, up to three status labels,
        // totals and registration details.
        mAdapter = new CommonRvAdapter<GetHomeSubjectListEntity.RowsDto>(R.layout.item_qy_home) {
            @Override
            protected void convert(CommonViewHolder holder, GetHomeSubjectListEntity.RowsDto bean, int position) {
                ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
                TextView tvName1 = (TextView) holder.getView(R.id.tvName1);
                TextView tvBq1 = (TextView) holder.getView(R.id.tvBq1);
                TextView tvBq2 = (TextView) holder.getView(R.id.tvBq2);
                TextView tvBq3 = (TextView) holder.getView(R.id.tvBq3);
                String name = StringUtil.getString(bean.getName());
                if (StringUtil.isEmpty(bean.getLogo())) {
                    ivImg.setVisibility(View.GONE);
                    tvName1.setVisibility(View.VISIBLE);

                    // The badge takes characters 0–1 and 2–3 of the name on separate lines, so a
                    // six-character name shows its first two and next two characters; any name
                    // shorter than four characters throws and falls back to the fixed placeholder.
                    try {
                        tvName1.setText(name.substring(0, 2) + "\n" + name.substring(2, 4));
                    } catch (IndexOutOfBoundsException exception) {
                        tvName1.setText("公司\n名称");
                    }
                } else {
                    ivImg.setVisibility(View.VISIBLE);
                    tvName1.setVisibility(View.GONE);
                    GlideUtil.loadImage(CompanyListActivityNew.this, bean.getLogo(), ivImg);
                }
                holder.setText(R.id.tvName, name);
                // Each label maps to one qxStatus entry by index 0, 1 or 2; an index past the end
                // of the list throws and hides that label, so a one-entry list shows only tvBq1.
                try {
                    QyBqUtil.setBq(tvBq1, bean.getQxStatus().get(0).getName(), bean.getQxStatus().get(0).getValue());
                    tvBq1.setVisibility(View.VISIBLE);
                } catch (IndexOutOfBoundsException exception) {
                    tvBq1.setVisibility(View.GONE);
                }

                try {
                    QyBqUtil.setBq(tvBq2, bean.getQxStatus().get(1).getName(), bean.getQxStatus().get(1).getValue());
                    tvBq2.setVisibility(View.VISIBLE);
                } catch (IndexOutOfBoundsException exception) {
                    tvBq2.setVisibility(View.GONE);
                }

                try {
                    QyBqUtil.setBq(tvBq3, bean.getQxStatus().get(2).getName(), bean.getQxStatus().get(2).getValue());
                    tvBq3.setVisibility(View.VISIBLE);
                } catch (IndexOutOfBoundsException exception) {
                    tvBq3.setVisibility(View.GONE);
                }
                holder.setText(R.id.tvContext, "业绩：" + bean.getPerTotal() + "  |  资质：" + bean.getCerTotal() + " | 人员：" + bean.getPersonalTotal());
                holder.setText(R.id.tvFr, StringUtil.getString(bean.getLegalPerson(), "-"));
                holder.setText(R.id.tvZczb, bean.getRegisterAmount() + "万元");
                holder.setText(R.id.tvClrq, StringUtil.getString(bean.getRegistrationDate(), "-"));

                // The listener is reassigned on every bind, so it captures the bean and position
                // this holder currently shows.
                holder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        bundle.putString("name", bean.getName());
                        bundle.putParcelable("bean", bean);
                        bundle.putInt("pos", position);
                        //传递号码列表
                        bundle.putParcelableArrayList("phoneList", (ArrayList<? extends Parcelable>) phoneList);
                        gotoActBundle(CompanyDelActivity.class, bundle);
                    }
                });
            }
        };
        // The empty view is set up before any data arrives; getList() switches it to error type 3
        // when page 1 comes back empty.
        mAdapter.setDefEmptyView(this);
        rcyList.setLayoutManager(new MyLinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);


        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh goes through load(), so pageNum returns to 1 and the list is replaced.
            load();//下拉刷新
        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; getList() reads the new value and the response
            // appends.
            pageNum++;
            getList();//上拉加载更多
        });
    }

    /**
     * 加载
     */
    private void load() {
        // Single entry point for any change to search text, type or filters: always restart from
        // the first page.
        pageNum = 1;
        getList();
    }


    /**
     * 类型 查询
     */
    public void getType() {
        // The type endpoint takes no parameters, so a null list is passed.
        List<JsonBean> params = null;
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/home/subject/typeSelect", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (response == null) return;
                try {
                    JSONObject ob = new JSONObject(response);
                    // Only code 200 builds the popup; any other code shows the server's msg, and a
                    // parse error is only logged, leaving qySearchTypePopupWindow null so tvType
                    // taps do nothing.
                    if (ob.getInt("code") == 200) {
                        HomeSubjectTypeSelectEntity mEntity = HttpUtils.fromJson(response, HomeSubjectTypeSelectEntity.class);
                        if (mEntity == null || mEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                        } else {
                            // The popup is built once with qyTypex as its offset; picking an
                            // option stores its type as qxType, relabels tvType and reloads, and
                            // the option named 不限 restores the default label.
                            qySearchTypePopupWindow = new QySearchTypePopupWindow().getPopupWindow(CompanyListActivityNew.this, qyTypex, mEntity.getData(), new QySearchTypePopupWindow.Clicklistener() {
                                @Override
                                public void click(HomeSubjectTypeSelectEntity.DataDTO bean) {
                                    qxType = StringUtil.getString(bean.getType());//按type
                                    String typename = StringUtil.getString(bean.getName());
                                    if ("不限".equals(typename)) {
                                        tvType.setText("企业类型");
                                    } else {
                                        tvType.setText(typename);
                                    }
                                    load();
                                }
                            });
                        }

                    } else {
                        ToastUtils.showShort(ob.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }


    /**
     * 获取列表
     */
    public void getList() {
        // Parameters are rebuilt from current state on every call: page, size and searchType
        // always, then the optional type, name and filter ranges.
        List<JsonBean> params = new ArrayList<>();
        final int requestId = ++listRequestId;
        final int requestPage = pageNum;
        params.add(new JsonBean("pageNum", requestPage + ""));
        params.add(new JsonBean("pageSize", Constant.pageSize20));
        params.add(new JsonBean("searchType", searchType));
        // An empty qxType means no type filter, so the key is left out entirely.
        if (!StringUtil.isEmpty(qxType)) {//企业类型
            params.add(new JsonBean("qxType", qxType));
        }
        if (!StringUtil.isEmpty(etSearch.getText().toString())) {//搜索
            params.add(new JsonBean("name", etSearch.getText().toString()));
        }
        //筛选结果
        if (mQyListSxResultEntity != null) {
            if (mQyListSxResultEntity.getClrq() != null) {//成立日期
                if (mQyListSxResultEntity.getClrq().getStart() != -1) {
                    params.add(new JsonBean("beginRegistrationDate", "" + mQyListSxResultEntity.getClrq().getStart()));
                }
                if (mQyListSxResultEntity.getClrq().getEnd() != -1) {
                    params.add(new JsonBean("endRegistrationDate", "" + mQyListSxResultEntity.getClrq().getEnd()));
                }
            }
            if (mQyListSxResultEntity.getZczb() != null) {//注册资本
                if (mQyListSxResultEntity.getZczb().getStart() != -1) {
                    params.add(new JsonBean("beginRegisterAmount", "" + mQyListSxResultEntity.getZczb().getStart()));
                }
                if (mQyListSxResultEntity.getZczb().getEnd() != -1) {
                    params.add(new JsonBean("endRegisterAmount", "" + mQyListSxResultEntity.getZczb().getEnd()));
                }
            }

            if (mQyListSxResultEntity.getQyrs() != null) {//企业人数（人）
                if (mQyListSxResultEntity.getQyrs().getStart() != -1) {
                    params.add(new JsonBean("beginPersonalTotal", "" + mQyListSxResultEntity.getQyrs().getStart()));
                }
                if (mQyListSxResultEntity.getQyrs().getEnd() != -1) {
                    params.add(new JsonBean("endPersonalTotal", "" + mQyListSxResultEntity.getQyrs().getEnd()));
                }
            }
        }


        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/home/subject/list", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Responses to superseded requests are dropped; otherwise spinners are stopped
                // first so they end even when the body is null, malformed or reports an error.
                if (requestId != listRequestId) return;
                stopView();
                if (response == null) return;
                try {
                    JSONObject ob = new JSONObject(response);
                    if (ob.getInt("code") == 200) {
                        GetHomeSubjectListEntity mEntity = HttpUtils.fromJson(response, GetHomeSubjectListEntity.class);
                        if (mEntity == null || mEntity.getRows() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        List<GetHomeSubjectListEntity.RowsDto> list = mEntity.getRows();
                        //没有更多数据，通知 上拉加载不再触发
                        customRefreshLayout.setNoMoreData(mEntity.getPageNum() == mEntity.getPages());
                        // Later pages append to the existing rows; an empty later page only shows
                        // a toast.
                        if (requestPage > 1) {
                            if (list != null && list.size() > 0) {
                                mAdapter.addData(list);
                            } else {
                                ToastUtils.showShort("未获取到数据");
                            }
                        } else {
                            // Page 1 clears old rows first so a new search never mixes with
                            // earlier results; an empty first page shows the empty view instead.
                            mAdapter.removeAll();
                            if (list != null && list.size() > 0) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.setDefEmptyViewErrorType(3);
                            }
                        }
                    } else {
                        if (requestPage > 1) pageNum--;
                        ToastUtils.showShort(ob.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON steps back as a network error does in onFailure.
                    if (requestPage > 1) pageNum--;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (requestId != listRequestId) return;
                if (requestPage > 1) pageNum--;
                ToastUtils.showShort(StringUtil.getString(error_msg));
                stopView();
            }
        });
    }

    /**
     * Handles the back arrow, the filter, the type and both search-scope views; the binding class
     * routes these ids to this method.
     */
    @OnClick({R.id.top_iv_left_img, R.id.tvSx, R.id.tvType, R.id.ivSs, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvSx:
                // The filter dialog is created on the first tap and reused afterwards; confirming
                // stores the result for getList() and reloads from page 1.
                if (qySxDialog == null) {
                    qySxDialog = new QySxDialog(this, new QySxDialog.ClickListener() {
                        @Override
                        public void click(QyListSxResultEntity mQyListSxResultEntity) {
                            CompanyListActivityNew.this.mQyListSxResultEntity = mQyListSxResultEntity;
                            load();
                        }
                    });
                }
                qySxDialog.show();
                break;
            case R.id.tvType://企业类型
                // Does nothing until getType() has succeeded and built the popup.
                if (qySearchTypePopupWindow != null) {
                    qySearchTypePopupWindow.showAsDropDown(tvType);
                }
                break;
            case R.id.ivSs://搜索范围
            case R.id.tvSearch://搜索范围
                // Built on the first tap using whatever qyBdx holds at that moment, then reused.
                if (qySearchQwBdPopupWindow == null) {
                    qySearchQwBdPopupWindow = new QySearchQwBdPopupWindow().getPopupWindow(this, qyBdx, new QySearchQwBdPopupWindow.Clicklistener() {
                        @Override
                        public void click(String name, int pos) {
                            tvSearch.setText(name);
                            // The popup position becomes searchType as text; unlike the other
                            // filters this does not reload, so it takes effect on the next
                            // request.
                            searchType = (pos) + "";
                        }
                    });
                }
                qySearchQwBdPopupWindow.showAsDropDown(tvSearch);
                break;
        }
    }

    private void stopView() {
        // Guards against the layout field being null when a response callback arrives.
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and both popups so none stays attached to the destroyed window; any
        // of them may still be null here.
        dismissDialog(qySxDialog);
        dismissPopupWindow(qySearchQwBdPopupWindow);
        dismissPopupWindow(qySearchTypePopupWindow);
    }
}
