/*
 * Runs a home-screen fragment with a four-tab header, a fixed grid of ten shortcuts, a three-row
 * countdown list built from the next three dates, and up to three companies fetched from the
 * server. initData registers with EventBus, pads the header, records the header tabs, builds all
 * three lists through initRV and then calls load, which fetches only the company list.
 * Pull-to-refresh, onResume and a sticky SelectMainIndexEvent for position 0 all lead back into
 * load. phoneList is filled only by getPhoneList and is forwarded to company screens as it stands.
 * The countdown adapter's timers start in onResume and are cancelled in onPause.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseFragmentMy1;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.SelectMainIndexEvent;
import com.drabeto.cloud.app.utils.CommonUtils;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.QyBqUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.GetHomeSubjectListEntity;
import com.drabeto.cloud.mvp.model.entity.GethomeSubjectDetailPlatformTelEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.MyGridLayoutManager;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.mvp.ui.contract.view.HeadView;
import com.drabeto.cloud.mvp.ui.infomation.activity.CompanyDelActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.CompanyListActivityNew;
import com.drabeto.cloud.mvp.ui.infomation.activity.QgxxcxListActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.RykListActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.YjkListActivity;
import com.drabeto.cloud.mvp.ui.infomation.adapter.ZtbgcAdapter;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CorporateInfoFragmentNew extends BaseFragmentMy1 {
    /**
     * Shared by onClick and goCompanyListActivity; each path assigns a new Bundle before filling
     * it, so extras from one launch never reach the next.
     */
    public Bundle bundle;
    @BindView(R.id.llHead)
    LinearLayout llHead;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.llLayout1)
    LinearLayout llLayout1;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.viewLine2)
    View viewLine2;
    @BindView(R.id.llLayout2)
    LinearLayout llLayout2;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.viewLine3)
    View viewLine3;
    @BindView(R.id.llLayout3)
    LinearLayout llLayout3;
    @BindView(R.id.tvText4)
    TextView tvText4;
    @BindView(R.id.viewLine4)
    View viewLine4;
    @BindView(R.id.llLayout4)
    LinearLayout llLayout4;
    @BindView(R.id.rcyList1)
    RecyclerView rcyList1;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvQfb)
    TextView tvQfb;
    @BindView(R.id.tvGdZtbgc)
    TextView tvGdZtbgc;
    @BindView(R.id.rcyListZtbgc)
    RecyclerView rcyListZtbgc;
    @BindView(R.id.tvGdqy)
    TextView tvGdqy;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.rcyListQy)
    RecyclerView rcyListQy;
    @BindView(R.id.ivQgxxcx1)
    ImageView ivQgxxcx1;
    @BindView(R.id.ivQgxxcx2)
    ImageView ivQgxxcx2;
    @BindView(R.id.ivQgxxcx3)
    ImageView ivQgxxcx3;

    /**
     * Order matters: index i here is the tab that setIndex(i) highlights and the one llLayout(i+1)
     * selects in onClick.
     */
    private List<HeadView> headViews = new ArrayList<>();
    /**
     * Stays null until getPhoneList succeeds; bundles built before that carry a null list.
     */
    private List<GethomeSubjectDetailPlatformTelEntity.DataDTO> phoneList;
    public ZtbgcAdapter ztbgcAdapter;
    public CommonRvAdapter mAdapter1;
    public CommonRvAdapter mAdapterQy;

    /**
     * No arguments are attached, so the fragment depends on nothing passed in at creation.
     */
    public static CorporateInfoFragmentNew newInstance() {
        CorporateInfoFragmentNew homeFragment = new CorporateInfoFragmentNew();
        return homeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corporate_info_new;
    }

    @Override
    public void initUI(View containView, Bundle savedInstanceState) {
        // Binds every @BindView field; the other methods here read those views, so they depend on
        // this call having run first.
        ButterKnife.bind(this, containView);
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so the check lets initData run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The value is 0 when nothing was stored. Example: a 72 px status bar and dp_15 resolving
        // to 45 px give 117 px of top padding; the int cast drops any fraction.
        int statusBarHeight = MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0);
        llHead.setPadding(0, (int) (statusBarHeight + getResources().getDimension(R.dimen.dp_15))
                , 0, (int) getResources().getDimension(R.dimen.dp_10));

        // Added in on-screen order so list positions match the tab indexes used by setIndex.
        headViews.add(new HeadView(tvText1, viewLine1));
        headViews.add(new HeadView(tvText2, viewLine2));
        headViews.add(new HeadView(tvText3, viewLine3));
        headViews.add(new HeadView(tvText4, viewLine4));

        // initRV must run first so that mAdapterQy and the refresh layout exist when the load
        // response arrives.
        initRV();
        load();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mAdapterQy != null && mAdapterQy.getData().size() == 0) {
            load();
        }
        // ztbgcAdapter is null until initRV runs, so the countdowns start only once the adapter
        // exists.
        if (ztbgcAdapter != null) {
            ztbgcAdapter.startAllTimers();
        }
    }

    public void initRV() {
        //顶部功能按钮
        mAdapter1 = new CommonRvAdapter<QyGnView>(R.layout.item_qy_index) {
            @Override
            protected void convert(CommonViewHolder holder, QyGnView itemBean, int position) {
                holder.setText(R.id.tvName, StringUtil.getString(itemBean.getName()));

                ImageView ivImg = holder.getView(R.id.ivImg);
                ivImg.setImageResource(itemBean.getRes());

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position 0 opens the company list with phoneList, positions 1 and 2 open
                        // their list screens, and positions 3 to 9 show the shared hint toast.
                        // Reordering qyGnViews in initRV changes which entry opens which screen.
                        switch (position) {
                            case 0:
                                goCompanyListActivity();
                                break;
                            case 1:
                                gotoAct(RykListActivity.class);
                                break;
                            case 2:
                                gotoAct(YjkListActivity.class);
                                break;
                            default:
                                hint();
                                break;
                        }
                    }
                });
            }
        };
        mAdapter1.setDefEmptyView(getContext());

        // Five columns and ten items give two rows; scrolling is turned off on this grid.
        MyGridLayoutManager myGridLayoutManager1 = new MyGridLayoutManager(getContext(), 5);
        myGridLayoutManager1.setScrollEnabled(false);
        rcyList1.setLayoutManager(myGridLayoutManager1);
        rcyList1.setAdapter(mAdapter1);

        List<QyGnView> qyGnViews = new ArrayList<>();
        qyGnViews.add(new QyGnView("企业库", R.mipmap.ico_qyk_index));
        qyGnViews.add(new QyGnView("人员库", R.mipmap.ico_ryk_index));
        qyGnViews.add(new QyGnView("业绩库", R.mipmap.ico_yjk_index));
        qyGnViews.add(new QyGnView("设备库", R.mipmap.ico_sbk_index));
        qyGnViews.add(new QyGnView("供求市场", R.mipmap.ico_gqsc_index));
        qyGnViews.add(new QyGnView("企业认证", R.mipmap.ico_qyrz_index));
        qyGnViews.add(new QyGnView("个人认证", R.mipmap.ico_grrz__index));
        qyGnViews.add(new QyGnView("证书认证", R.mipmap.ico_zsrz_index));
        qyGnViews.add(new QyGnView("业绩认证", R.mipmap.ico_yjrz_index));
        qyGnViews.add(new QyGnView("我的收藏", R.mipmap.ico_wdsc_index));

        // Static data, set once here; it does not depend on any network response.
        mAdapter1.setNewData(qyGnViews);

        //企业列表
        mAdapterQy = new CommonRvAdapter<GetHomeSubjectListEntity.RowsDto>(R.layout.item_qy_home) {
            @Override
            protected void convert(CommonViewHolder holder, GetHomeSubjectListEntity.RowsDto itemBean, int position) {

                ImageView ivImg = holder.getView(R.id.ivImg);
                TextView tvName1 = holder.getView(R.id.tvName1);
                TextView tvBq1 = holder.getView(R.id.tvBq1);
                TextView tvBq2 = holder.getView(R.id.tvBq2);
                TextView tvBq3 = holder.getView(R.id.tvBq3);

                // getName() is passed through StringUtil.getString before it is used, both for the
                // initials fallback and for the title.
                String name = StringUtil.getString(itemBean.getName());//公司名称
                if (StringUtil.isEmpty(itemBean.getLogo())) {//logo
                    ivImg.setVisibility(View.GONE);
                    tvName1.setVisibility(View.VISIBLE);
                    // Without a logo, the first four characters become two-per-line initials, e.g.
                    // "ABCDEF" shows "AB\nCD". A name shorter than four characters makes substring
                    // throw, and the generic placeholder is shown instead.
                    try {
                        tvName1.setText(name.substring(0, 2) + "\n" + name.substring(2, 4));
                    } catch (IndexOutOfBoundsException e) {
                        tvName1.setText("公司\n名称");
                    }
                } else {
                    ivImg.setVisibility(View.VISIBLE);
                    tvName1.setVisibility(View.GONE);
                    GlideUtil.loadImage(CorporateInfoFragmentNew.this.getContext(), itemBean.getLogo(), ivImg);
                }

                holder.setText(R.id.tvName, name);

                // Up to three qualification tags. Each index is tried on its own, so a two-entry
                // qxStatus shows tags 1 and 2 and hides tag 3.
                try {
                    QyBqUtil.setBq(tvBq1, itemBean.getQxStatus().get(0).getName(), itemBean.getQxStatus().get(0).getValue());
                    tvBq1.setVisibility(View.VISIBLE);
                } catch (IndexOutOfBoundsException e) {
                    tvBq1.setVisibility(View.GONE);
                }

                try {
                    QyBqUtil.setBq(tvBq2, itemBean.getQxStatus().get(1).getName(), itemBean.getQxStatus().get(1).getValue());
                    tvBq2.setVisibility(View.VISIBLE);
                } catch (IndexOutOfBoundsException e) {
                    tvBq2.setVisibility(View.GONE);
                }

                try {
                    QyBqUtil.setBq(tvBq3, itemBean.getQxStatus().get(2).getName(), itemBean.getQxStatus().get(2).getValue());
                    tvBq3.setVisibility(View.VISIBLE);
                } catch (IndexOutOfBoundsException e) {
                    tvBq3.setVisibility(View.GONE);
                }

                // One summary line joins the performance, qualification and personnel totals as
                // returned.
                holder.setText(R.id.tvContext, "业绩：" + itemBean.getPerTotal() + "  |  " + "资质：" + itemBean.getCerTotal() + " | " + "人员：" + itemBean.getPersonalTotal());
                // A missing legal person or registration date shows "-" rather than blank text.
                holder.setText(R.id.tvFr, StringUtil.getString(itemBean.getLegalPerson(), "-"));
                // The registered amount is printed as received, with the 万元 unit appended.
                holder.setText(R.id.tvZczb, itemBean.getRegisterAmount() + "万元");
                holder.setText(R.id.tvClrq, StringUtil.getString(itemBean.getRegistrationDate(), "-"));

                holder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new local Bundle per click carries id, name, the whole row as a
                        // Parcelable, its list position and the current phoneList to the detail
                        // screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", itemBean.getId());
                        bundle.putString("name", itemBean.getName());
                        bundle.putParcelable("bean", itemBean);
                        bundle.putInt("pos", position);
                        bundle.putParcelableArrayList("phoneList", (ArrayList<? extends Parcelable>) phoneList);
                        gotoActBundle(CompanyDelActivity.class, bundle);
                    }
                });
            }
        };
        mAdapterQy.setDefEmptyView(getContext());

        MyLinearLayoutManager myLinearLayoutManagerQy = new MyLinearLayoutManager(getContext());
        myLinearLayoutManagerQy.setScrollEnabled(false);
        rcyListQy.setLayoutManager(myLinearLayoutManagerQy);
        rcyListQy.setAdapter(mAdapterQy);
        // Stays hidden until getHomeSubjectList receives at least one row.
        rcyListQy.setVisibility(View.GONE);//先默认不现实，初始化数据时再显示


        //今天起三天的截止时间
        List<String> ztbgcVos = new ArrayList<>();
        // Builds three deadline strings of the form year-month-day 23:59:i for today and the next
        // two days. The seconds field is the loop index, so the rows differ even in that part.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;

        int nowDay = now.get(Calendar.DATE);
        // Example: on day 10 of a month whose last-day value is 30, this yields day 10, 11 and 12
        // of the current month, with seconds 0, 1 and 2.
        for (int i = 0; i < 3; i++) {
            int t = nowDay + i;
            // Days up to the value from CommonUtils.getCurrentMonthLastDay() stay in this month.
            // Otherwise that value is subtracted from the day and the date moves to the next
            // month, which after December is January of the next year.
            if (t <= CommonUtils.getCurrentMonthLastDay()) {
                ztbgcVos.add(year + "-" + month + "-" + t + " 23:59:" + i);
            } else {
                ztbgcVos.add((month == 12 ? year + 1 : year) + "-" + (month == 12 ? 1 : month + 1) + "-" + (t - CommonUtils.getCurrentMonthLastDay()) + " 23:59:" + i);
            }
        }

        // The adapter receives the strings; its timers are driven by onResume and onPause.
        ztbgcAdapter = new ZtbgcAdapter(getContext(), ztbgcVos);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(getContext());
        myLinearLayoutManager.setScrollEnabled(false);
        rcyListZtbgc.setLayoutManager(myLinearLayoutManager);
        rcyListZtbgc.setAdapter(ztbgcAdapter);


        //刷新，加载
        customRefreshLayout.setOnRefreshListener(refreshlayout -> {
            load();
        });
        // Load-more is off because only the first page is ever requested.
        customRefreshLayout.setEnableLoadMore(false);
    }

    private void load() {
        // Every reload trigger (initData, onResume, pull refresh, the sticky event) goes through
        // this single entry point.
        getHomeSubjectList();
    }

    public void getHomeSubjectList() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        // Always page 1 with three rows, so the home list shows at most three companies.
        jsonBeans.add(new JsonBean("pageNum", "1"));
        jsonBeans.add(new JsonBean("pageSize", "3"));

        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/home/subject/list", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The loading and refresh indicators are stopped before parsing, so they end even
                // on a null body, a bad code or a JSON error.
                hideLoading();
                stopView();

                if (response == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A missing or non-integer code throws JSONException; the catch below only
                    // logs it and leaves the list unchanged.
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        GetHomeSubjectListEntity bean = HttpUtils.fromJson(response, GetHomeSubjectListEntity.class);

                        if (bean == null || bean.getRows() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }

                        // An empty page hides the list but leaves the previous rows in the
                        // adapter.
                        if (bean.getRows().size() == 0) {
                            rcyListQy.setVisibility(View.GONE);
                        } else {
                            mAdapterQy.setNewData(bean.getRows());
                            rcyListQy.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any code other than 200 shows the server's msg text and changes nothing
                        // on screen.
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
                stopView();
            }
        });
    }

    /**
     * ButterKnife routes clicks on all these ids here; an id not handled below falls into the
     * empty default.
     */
    @OnClick({R.id.llLayout1, R.id.llLayout2, R.id.llLayout3, R.id.llLayout4, R.id.tvSearch, R.id.tvQfb, R.id.tvGdZtbgc, R.id.tvGdqy,
            R.id.ivQgxxcx1, R.id.ivQgxxcx2, R.id.ivQgxxcx3})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.llLayout1:
                // setIndex only recolours the header tabs; no content changes with the selection
                // in this code.
                setIndex(0);
                break;
            case R.id.llLayout2:
                setIndex(1);
                break;
            case R.id.llLayout3:
                setIndex(2);
                break;
            case R.id.llLayout4:
                setIndex(3);
                break;
            case R.id.tvSearch://搜索
                goCompanyListActivity();
                break;
            case R.id.tvQfb:
            // tvQfb falls through to the same hint as tvGdZtbgc.
            case R.id.tvGdZtbgc://更多
                hint();
                break;
            case R.id.tvGdqy://更多
                goCompanyListActivity();
                break;
            case R.id.ivQgxxcx1:
                // The type value 1, 2 or 3 tells QgxxcxListActivity which of the three image
                // entries was tapped.
                bundle = new Bundle();
                bundle.putInt("type", 1);
                gotoActBundle(QgxxcxListActivity.class, bundle);
                break;
            case R.id.ivQgxxcx2:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                gotoActBundle(QgxxcxListActivity.class, bundle);
                break;
            case R.id.ivQgxxcx3:
                bundle = new Bundle();
                bundle.putInt("type", 3);
                gotoActBundle(QgxxcxListActivity.class, bundle);
                break;
        }
    }

    /**
     * 获得联系人电话列表
     */
    public void getPhoneList() {
        // The request sends no parameters.
        List<JsonBean> jsonBeans = new ArrayList<>();
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/home/subject/detail/platformTel", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                stopView();

                if (response == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        GethomeSubjectDetailPlatformTelEntity bean = HttpUtils.fromJson(response, GethomeSubjectDetailPlatformTelEntity.class);

                        if (bean == null || bean.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        } else {
                            // The stored list is attached to every later company-list or
                            // company-detail launch.
                            phoneList = bean.getData();
                        }

                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
                stopView();
            }
        });
    }

    private void goCompanyListActivity() {
        bundle = new Bundle();
        // Cast so it fits putParcelableArrayList; a null phoneList is passed on as null.
        bundle.putParcelableArrayList("phoneList", (ArrayList<? extends Parcelable>) phoneList);
        gotoActBundle(CompanyListActivityNew.class, bundle);
    }

    /**
     * 点击的模块
     *
     * @param pos
     */
    private void setIndex(int pos) {
        // The selected pair gets opaque white text and a white underline; the others get #D8EBFF
        // text and a fully transparent underline, so only one tab looks active.
        for (int i = 0; i < headViews.size(); i++) {
            if (pos == i) {
                headViews.get(i).getTvText().setTextColor(Color.parseColor("#FFFFFFFF"));
                headViews.get(i).getView().setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            } else {
                headViews.get(i).getTvText().setTextColor(Color.parseColor("#D8EBFF"));
                headViews.get(i).getView().setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }

    /**
     * Pairs a grid label with its drawable resource id; the adapter reads both in convert.
     */
    class QyGnView {
        private String name;
        private int res;

        public QyGnView(String name, int res) {
            this.name = name;
            this.res = res;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }
    }


    /**
     * Shared toast for every entry that has no screen here, from Constant.qyHint.
     */
    private void hint() {
        ToastUtils.showShort(Constant.qyHint);
    }

    /**
     * Ends both the refresh and the load-more states so the spinner stops after every response;
     * the null check skips it when the layout field is not bound.
     */
    private void stopView() {
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers are cancelled whenever the fragment pauses.
        if (ztbgcAdapter != null) {
            ztbgcAdapter.cancelAllTimers();
        }
    }

    /**
     * Being sticky, this also fires at registration with the last posted event. initData registers
     * before initRV, so mAdapterQy can still be null then, and the null check skips that case.
     * Only position 0 triggers a reload, and only while the company list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void SelectMainIndexEvent(SelectMainIndexEvent event) {
        if (event.getPos() == 0) {
            //切换新的版块
            if (mAdapterQy != null && mAdapterQy.getData().size() == 0) {
                load();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no events reach a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
