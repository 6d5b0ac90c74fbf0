/*
 * Shows a company's detail page, filling the header at once from the list row passed in the intent
 * extras and then replacing it with server data. It sends separate server requests for the detail
 * info, section counts, collect toggling and contact numbers; each request shows the loading
 * indicator and hides it again in its callback. Four icon grids backed by QybjAdapter open section
 * screens by tap position. Three horizontal relation lists are built by initRv, whose head and
 * foot views are stored in fields that load and getZxzb later change. ButterKnife binding must
 * happen before initData, and initRV must run before load, which uses those stored head views.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.MakeCallDialog;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.PhoneUtil;
import com.drabeto.cloud.app.utils.QyBqUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.view.ExpandableTextView;
import com.drabeto.cloud.app.view.flowlayout.TagAdapter;
import com.drabeto.cloud.app.view.flowlayout.TagFlowLayout;
import com.drabeto.cloud.mvp.model.entity.GetHomeSubjectListEntity;
import com.drabeto.cloud.mvp.model.entity.GethomeSubjectDetailPlatformTelEntity;
import com.drabeto.cloud.mvp.model.entity.GsfxInfoEntity;
import com.drabeto.cloud.mvp.model.entity.HomeSubjectDetaiFriendEntity;
import com.drabeto.cloud.mvp.model.entity.HomeSubjectDetailInfoEntity;
import com.drabeto.cloud.mvp.model.entity.HomeSubjectDetailNumEntity;
import com.drabeto.cloud.mvp.model.entity.QybjEntity;
import com.drabeto.cloud.mvp.model.entity.SubjectDetaiListBean;
import com.drabeto.cloud.mvp.ui.contract.dialog.QyPhoneDialog;
import com.drabeto.cloud.mvp.ui.contract.utils.MyGridLayoutManager;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.mvp.ui.infomation.adapter.QybjAdapter;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyDelActivity extends BaseActivity {



    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFr)
    TextView tvFr;
    @BindView(R.id.tvGthz)
    TextView tvGthz;
    @BindView(R.id.tflBq)
    TagFlowLayout tflBq;
    @BindView(R.id.rcyListQybj)
    RecyclerView rcyListQybj;
    @BindView(R.id.rcyListJyxx)
    RecyclerView rcyListJyxx;
    @BindView(R.id.rcyListFxxx)
    RecyclerView rcyListFxxx;
    @BindView(R.id.rcyListFxxx2)
    RecyclerView rcyListFxxx2;
    @BindView(R.id.rcyListSfqs)
    RecyclerView rcyListSfqs;
    @BindView(R.id.rcyListPtlxfs)
    RecyclerView rcyListPtlxfs;
    @BindView(R.id.ivSc)
    ImageView ivSc;
    @BindView(R.id.llSc)
    LinearLayout llSc;
    @BindView(R.id.etvJyfw)
    ExpandableTextView etvJyfw;
    @BindView(R.id.llJyfw)
    LinearLayout llJyfw;
    @BindView(R.id.rcyListZxzb)
    RecyclerView rcyListZxzb;
    @BindView(R.id.tvContext)
    TextView tvContext;
    @BindView(R.id.tvClrq)
    TextView tvClrq;
    @BindView(R.id.tvZczb)
    TextView tvZczb;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rcyListJzds)
    RecyclerView rcyListJzds;
    @BindView(R.id.tvJzzz)
    TextView tvJzzz;
    @BindView(R.id.tvQyyj)
    TextView tvQyyj;
    @BindView(R.id.tvZcRy)
    TextView tvZcRy;
    @BindView(R.id.tvJzdsj)
    TextView tvJzdsj;
    @BindView(R.id.flLogo)
    FrameLayout flLogo;

    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.rcyListHzhb)
    RecyclerView rcyListHzhb;


    /**
     * Created empty in initData and passed unchanged to every section screen that the grid taps
     * open.
     */
    private Bundle bundleToData;
    /**
     * Stays null until the first detail response that has status tags; after that it is reused
     * through setDatas rather than rebuilt.
     */
    private TagAdapter tagAdapter;
    /**
     * Holds the latest detail response; stays null until getDel succeeds, so sc checks it before
     * reading businessCode.
     */
    private HomeSubjectDetailInfoEntity.DataDto dataDto;

    /**
     * Adapters for the latest-bid, competitor and partner lists; getZxzb pushes rows into them for
     * types 0, 1 and 2 respectively.
     */
    public CommonRvAdapter mAdapterZxzb;
    public CommonRvAdapter mAdapterJzDs;
    public CommonRvAdapter mAdapterHzhb;
    private CommonRvAdapter mAdapterFxxx;

    /**
     * Grid adapters; the group number given to each constructor (0 to 3) matches the group switch
     * in setQybjNum.
     */
    private QybjAdapter mAdapterQybj;
    private QybjAdapter mAdapterJyxx;
    private QybjAdapter mAdapterFxxx2;
    private QybjAdapter mAdapterSfqs;
    private CommonRvAdapter mAdapterPhone;

    /**
     * Backing lists for the four grids; an entry's position is both the tap position handled in
     * the click switches and the index used by setQybjNum.
     */
    private List<QybjEntity> qybjInfoEntities;
    private List<QybjEntity> jyxxInfoEntities;
    private List<QybjEntity> fxxxInfoEntities;
    private List<QybjEntity> sfssInfoEntities;

    /**
     * Row lists for the three relation lists; getZxzb clears and refills them on each non-empty
     * response instead of allocating new ones.
     */
    private List<SubjectDetaiListBean> subjectDetaiListBeansZxzb;
    private List<SubjectDetaiListBean> subjectDetaiListBeansJzds;
    private List<SubjectDetaiListBean> subjectDetaiListBeansHzhb;

    /**
     * Scratch field overwritten by every setJzdsj call and by the business-scope text in getDel;
     * it holds only the most recent text.
     */
    private SpannableString spannableString;
    /**
     * A single span instance is reused to colour the label prefix of each labelled text.
     */
    private ForegroundColorSpan span333333 = new ForegroundColorSpan(Color.parseColor("#333333"));
    private MakeCallDialog makeCallDialog;
    /**
     * Head and foot views captured by findHeadViews and findFootViews; each stays null until
     * initRv has run for its type.
     */
    private TextView tvZxzb, tvGdZxzb, tvNoDataZxzb;
    private TextView tvJzds, tvGdJzds, tvNoDataJzds;
    private TextView tvHzhb, tvGdHzhb, tvNoDataHzhb;
    private LinearLayout llNoDataZxzb, llNoDataJzds, llNoDataHzhb;

    /**
     * Read from the extras; id and name are sent as the request parameters of every detail, count,
     * list and contact call.
     */
    private int pos;
    private String id, name;
    /**
     * Contact rows passed in the extras; the platform contact list shows them, and its divider
     * logic compares row positions against this list's size.
     */
    private List<GethomeSubjectDetailPlatformTelEntity.DataDTO> phoneList;

    /**
     * Built on the first successful contact request and reused on later taps, so the contact list
     * is fetched only once per screen.
     */
    private QyPhoneDialog qyPhoneDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_del;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // When the activity starts without extras, the header is not prefilled and id and name
        // stay null for the requests that follow.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id");
            name = extras.getString("name");
            pos = extras.getInt("pos");
            phoneList = extras.getParcelableArrayList("phoneList");
            // The "bean" extra has to be present when extras exist, because the initData overload
            // reads it without a null check.
            GetHomeSubjectListEntity.RowsDto data = extras.getParcelable("bean");
            initData(data);
        }

        topTvCenterText.setText("企业详情");
        // The bundle is created before initRV, and the click listeners read this field when a tap
        // happens.
        bundleToData = new Bundle();
        // initRV has to come before load, because load changes the head views that initRv captures
        // in findHeadViews.
        initRV();
        load();
    }

    /**
     * 主题详情
     * @param data
     */
    private void initData(GetHomeSubjectListEntity.RowsDto data) {
        // Fills the header from the list row so the page shows data before the detail request
        // returns; getDel later overwrites the same views.
        String name = StringUtil.getString(data.getName());
        // Without a logo, a two-line text badge made from the name replaces the image.
        if(StringUtil.isEmpty(data.getLogo())){
            ivImg.setVisibility(View.GONE);
            tvName1.setVisibility(View.VISIBLE);
            try{
                // Takes two characters per line; a name "ABCDEF" becomes "AB\nCD". Any name
                // shorter than four characters makes the second substring throw, and the fixed
                // placeholder is used instead.
                tvName1.setText(name.substring(0, 2) + "\n" + name.substring(2, 4));
            } catch (IndexOutOfBoundsException e) {
                tvName1.setText("公司\n名称");
            }
        }else{
            ivImg.setVisibility(View.VISIBLE);
            tvName1.setVisibility(View.GONE);
            GlideUtil.loadImage(this, data.getLogo(), ivImg);
        }

        tvName.setText(name);
        // Builds the counts line by plain concatenation, so a null count shows as the text "null".
        tvContext.setText("业绩："+data.getPerTotal()+"  |  资质："+data.getCerTotal()+" | 人员："+data.getPersonalTotal());
        tvFr.setText(StringUtil.getString(data.getLegalPerson(),"-"));
        // The amount is shown as returned, followed by the ten-thousand-yuan unit.
        tvZczb.setText(data.getRegisterAmount()+"万元");
        tvClrq.setText(StringUtil.getString(data.getRegistrationDate(),"-"));
    }

    /**
     * Starts the detail and count requests, which return asynchronously, so the visibility changes
     * below run before either response arrives.
     */
    private void load() {
        //主体详情
        getDel();
        //查询数量
        getDelNum();

        // Starts the three relation sections in their empty state: the coloured head tag is hidden
        // and the no-data panel is shown.
        tvZxzb.setVisibility(View.GONE);
        tvJzds.setVisibility(View.GONE);
        tvHzhb.setVisibility(View.GONE);
        llNoDataZxzb.setVisibility(View.VISIBLE);
        llNoDataJzds.setVisibility(View.VISIBLE);
        llNoDataHzhb.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up every list and grid on the page; only the platform contact list and the status tags
     * get data from outside this method.
     */
    public void initRV() {
        //-----最新中标-----
        initRv(mAdapterZxzb, rcyListZxzb, 0, R.layout.item_zxzb_gs_del);
        //-----竞争对手-----
        initRv(mAdapterJzDs, rcyListJzds, 1,  R.layout.item_jzds_gs_del);
        //-----合作伙伴-----
        initRv(mAdapterHzhb, rcyListHzhb, 2,  R.layout.item_jzds_gs_del);

        //-----风险信息-----
        mAdapterFxxx = new CommonRvAdapter<GsfxInfoEntity>(R.layout.item_fxxx_gs_del) {
            @Override
            protected void convert(CommonViewHolder holder, GsfxInfoEntity bean, int pos) {
                holder.setText(R.id.tvText1, StringUtil.getString(bean.getText1()));
                holder.setText(R.id.tvNum, bean.getNum() + "");
                holder.setText(R.id.tvText2, StringUtil.getString(bean.getText2()));
                holder.setText(R.id.tvText3, StringUtil.getString(bean.getText3()));
            }
        };
        // Shows the adapter's default empty view whenever its data is empty.
        mAdapterFxxx.setDefEmptyView(this);
        // The lists in this method use layout managers with their own scrolling turned off; the
        // risk row is laid out horizontally.
        MyLinearLayoutManager ms = new MyLinearLayoutManager(this);
        ms.setScrollEnabled(false);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyListFxxx.setLayoutManager(ms);
        rcyListFxxx.setAdapter(mAdapterFxxx);
        // The risk summary cards come from fixed local values, not from any response.
        List<GsfxInfoEntity> list = new ArrayList<>();
        list.add(new GsfxInfoEntity("处罚风险", 0, "暂无处罚风险", ""));
        list.add(new GsfxInfoEntity("裁判文书", 10, "原告 -", "被告 8.5%"));
        list.add(new GsfxInfoEntity("开庭公告", 180, "原告 -", "被告 28.5%"));
        list.add(new GsfxInfoEntity("被执行人", 0, "原告 -", "被告 38.5%"));
        list.add(new GsfxInfoEntity("法院公告", 0, "原告 -", "被告 38.5%"));
        mAdapterFxxx.setNewData(list);

        //-----企业信息-----
        qybjInfoEntities = new ArrayList<>();
        // Each entry holds two icons, presumably for the states with and without data, plus a
        // label; the order here defines the tap positions used below.
        qybjInfoEntities.add(new QybjEntity(R.mipmap.ico_gsxx_gs_del, R.mipmap.ico_gsxx_no_gs_del, "工商信息"));
        qybjInfoEntities.add(new QybjEntity(R.mipmap.ico_gqjg_gs_del, R.mipmap.ico_gqjg_no_gs_del, "股权结构"));
        qybjInfoEntities.add(new QybjEntity(R.mipmap.ico_zyry_gs_del, R.mipmap.ico_zyry_no_gs_del, "主要人员"));
        qybjInfoEntities.add(new QybjEntity(R.mipmap.ico_bgjl_gs_del, R.mipmap.ico_bgjl_no_gs_del, "变更记录"));
        qybjInfoEntities.add(new QybjEntity(R.mipmap.ico_cym_gs_del, R.mipmap.ico_cym_no_gs_del, "曾用名"));
        qybjInfoEntities.add(new QybjEntity(R.mipmap.ico_fzjg_gs_del, R.mipmap.ico_fzjg_no_gs_del, "分支结构"));

        // Tap positions 1, 2, 3 and 5 open list screens; position 0 does nothing, and position 4
        // or any other falls to the hint toast.
        mAdapterQybj = new QybjAdapter(this, qybjInfoEntities, 0, new QybjAdapter.ClickListener() {
            @Override
            public void click(QybjEntity bean, int pos) {
                switch (pos) {
                    case 0://工商信息
                        break;
                    case 1://股权结构
                        gotoActBundle(GqjgListActivity.class, bundleToData);
                        break;
                    case 2://主要人员
                        gotoActBundle(ZyryListActivity.class, bundleToData);
                        break;
                    case 3://变更信息
                        gotoActBundle(BgxxListActivity.class, bundleToData);
                        break;
                    case 5://分支结构
                        gotoActBundle(FzjgListActivity.class, bundleToData);
                        break;
                    default:
                        hint();
                        break;
                }
            }
        });
        // Four columns per row, so the six entries lay out as one full row of four and a second
        // row of two.
        MyGridLayoutManager gm1 = new MyGridLayoutManager(this, 4);
        gm1.setScrollEnabled(false);
        rcyListQybj.setLayoutManager(gm1);
        rcyListQybj.setAdapter(mAdapterQybj);

        //-----经营信息-----
        jyxxInfoEntities = new ArrayList<>();
        // Business grid: positions 0 to 2 open screens, and positions 3 to 5 show the hint.
        jyxxInfoEntities.add(new QybjEntity(R.mipmap.ico_jzzz_gs_del, R.mipmap.ico_jzzz_no_gs_del, "建筑资质"));
        jyxxInfoEntities.add(new QybjEntity(R.mipmap.ico_cyry_gs_del, R.mipmap.ico_cyry_no_gs_del, "从业人员"));
        jyxxInfoEntities.add(new QybjEntity(R.mipmap.ico_qyyj_gs_del, R.mipmap.ico_qyyj_no_gs_del, "企业业绩"));
        jyxxInfoEntities.add(new QybjEntity(R.mipmap.ico_xzxk_gs_del, R.mipmap.ico_xzxk_no_gs_del, "行政许可"));
        jyxxInfoEntities.add(new QybjEntity(R.mipmap.ico_fjth_gs_del, R.mipmap.ico_fjtx_no_gs_del, "附近同行"));
        jyxxInfoEntities.add(new QybjEntity(R.mipmap.ico_zpxx_gs_del, R.mipmap.ico_zpxx_no_gs_del, "招聘信息"));
        mAdapterJyxx = new QybjAdapter(this, jyxxInfoEntities, 1, new QybjAdapter.ClickListener() {
            @Override
            public void click(QybjEntity bean, int pos) {
                switch (pos) {
                    case 0://建筑资质
                        gotoActBundle(JzzzListActivity.class, bundleToData);
                        break;
                    case 1://从业人员
                        gotoActBundle(CyryListActivity.class, bundleToData);
                        break;
                    case 2://企业业绩
                        gotoActBundle(QyyjListActivity.class, bundleToData);
                        break;
                    default:
                        hint();
                        break;
                }
            }
        });
        MyGridLayoutManager gm2 = new MyGridLayoutManager(this, 4);
        gm2.setScrollEnabled(false);
        rcyListJyxx.setLayoutManager(gm2);
        rcyListJyxx.setAdapter(mAdapterJyxx);

        //-----风险信息2-----
        fxxxInfoEntities = new ArrayList<>();
        // Risk grid, group 2: only position 0 opens a screen; the other four show the hint.
        fxxxInfoEntities.add(new QybjEntity(R.mipmap.ico_cffx_gs_del, R.mipmap.ico_cffx_no_gs_del, "处罚风险"));
        fxxxInfoEntities.add(new QybjEntity(R.mipmap.ico_jyyc_gs_del, R.mipmap.ico_jyyc_no_gs_del, "经营异常"));
        fxxxInfoEntities.add(new QybjEntity(R.mipmap.ico_sxcj_gs_del, R.mipmap.ico_sxcj_no_gs_del, "失信惩戒"));
        fxxxInfoEntities.add(new QybjEntity(R.mipmap.ico_qsxx_gs_del, R.mipmap.ico_qsxx_no_gs_del, "欠税信息"));
        fxxxInfoEntities.add(new QybjEntity(R.mipmap.ico_qt_gs_del, R.mipmap.ico_qt_no_gs_del, "其他"));
        mAdapterFxxx2 = new QybjAdapter(this, fxxxInfoEntities, 2, new QybjAdapter.ClickListener() {
            @Override
            public void click(QybjEntity bean, int pos) {
                switch (pos) {
                    case 0://处罚风险
                        gotoActBundle(CffxListActivity.class, bundleToData);
                        break;
                    default:
                        hint();
                        break;
                }
            }
        });
        MyGridLayoutManager gm = new MyGridLayoutManager(this, 4);
        gm.setScrollEnabled(false);
        rcyListFxxx2.setLayoutManager(gm);
        rcyListFxxx2.setAdapter(mAdapterFxxx2);

        //-----诉讼信息-----
        sfssInfoEntities = new ArrayList<>();
        // Litigation grid, group 3: only position 0 opens a screen; the other three show the hint.
        sfssInfoEntities.add(new QybjEntity(R.mipmap.ico_cpws_gs_del, R.mipmap.ico_cpws_no_gs_del, "裁判文书"));
        sfssInfoEntities.add(new QybjEntity(R.mipmap.ico_ktgg_gs_del, R.mipmap.ico_ktgg_no_gs_del, "开庭公告"));
        sfssInfoEntities.add(new QybjEntity(R.mipmap.ico_bzxr_gs_del, R.mipmap.ico_bzxr_no_gs_del, "被执行人"));
        sfssInfoEntities.add(new QybjEntity(R.mipmap.ico_fygg_gs_del, R.mipmap.ico_fygg_no_gs_del, "法院公告"));
        mAdapterSfqs = new QybjAdapter(this, sfssInfoEntities, 3, new QybjAdapter.ClickListener() {
            @Override
            public void click(QybjEntity bean, int pos) {
                switch (pos) {
                    case 0://裁判文件
                        gotoActBundle(CpwxListActivity.class, bundleToData);
                        break;
                    default:
                        hint();
                        break;
                }
            }
        });
        MyGridLayoutManager gm3 = new MyGridLayoutManager(this, 4);
        gm3.setScrollEnabled(false);
        rcyListSfqs.setLayoutManager(gm3);
        rcyListSfqs.setAdapter(mAdapterSfqs);

        //-----平台联系方式-----
        mAdapterPhone = new CommonRvAdapter<GethomeSubjectDetailPlatformTelEntity.DataDTO >(R.layout.item_ptlxfs_gs_del) {
            @Override
            protected void convert(CommonViewHolder holder, GethomeSubjectDetailPlatformTelEntity.DataDTO bean, int pos) {
                // Platform contact rows come straight from phoneList; each row calls the number it
                // was built with.
                holder.setText(R.id.tvName, StringUtil.getString(bean.getName()));

                View viewLine=holder.getView(R.id.viewLine);
                // Hides the divider under the last row; with three contacts the row at position 2
                // equals 3 - 1 and loses its line.
                viewLine.setVisibility(pos ==phoneList.size() -1?View.GONE:View.VISIBLE);

                //电话
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callPhone(bean.getTel());
                    }
                });
            }
        };
        mAdapterPhone.setDefEmptyView(this);
        MyLinearLayoutManager ms2 = new MyLinearLayoutManager(this);
        ms2.setScrollEnabled(false);
        rcyListPtlxfs.setLayoutManager(ms2);
        rcyListPtlxfs.setAdapter(mAdapterPhone);
        // The list is shown only when the extras carried at least one contact; otherwise it is
        // hidden and keeps no data.
        if(phoneList==null||phoneList.size()==0){
            rcyListPtlxfs.setVisibility(View.GONE);
        }else {
            mAdapterPhone.setNewData(phoneList);
            rcyListPtlxfs.setVisibility(View.VISIBLE);
        }

        // Registers a pull-to-refresh listener with an empty body.
        customRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
        });
        customRefreshLayout.setEnableLoadMore(false);//禁用上拉加载更多
    }

    /**
     * Builds one relation list. type 0 makes cells with name and two texts; types 1 and 2 add a
     * logo or a name badge, and the third text is shown only for type 2.
     */
    private void initRv(CommonRvAdapter myAdapter, RecyclerView rvList, int type, int layoutId) {
        myAdapter = new CommonRvAdapter<SubjectDetaiListBean>(layoutId) {
            @Override
            protected void convert(CommonViewHolder holder, SubjectDetaiListBean bean, int pos) {
                // text2 is set without StringUtil, so a null value goes to the view unchanged,
                // while the name is normalised first.
                holder.setText(R.id.tvText2, bean.getText2());
                String name = StringUtil.getString(bean.getName());
                holder.setText(R.id.tvName, name);
                if (type == 0) {
                    holder.setText(R.id.tvText3, bean.getText3());
                } else {
                    ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
                    TextView tvName1 = (TextView) holder.getView(R.id.tvName1);
                    // Same badge rule as the page header: two characters per line from the name,
                    // or the placeholder when the name is shorter than four characters.
                    if(StringUtil.isEmpty(bean.getLogo())){
                        ivImg.setVisibility(View.GONE);
                        tvName1.setVisibility(View.VISIBLE);
                        try{
                            tvName1.setText(name.substring(0, 2) + "\n" + name.substring(2, 4));
                        } catch (IndexOutOfBoundsException e) {
                            tvName1.setText("公司\n名称");
                        }
                    }else{
                        ivImg.setVisibility(View.VISIBLE);
                        tvName1.setVisibility(View.GONE);
                        GlideUtil.loadImage(CompanyDelActivity.this, bean.getLogo(), ivImg);
                    }

                    if (type == 2) {
                        holder.setText(R.id.tvText3, bean.getText3());
                    } else {
                        // Competitor cells (type 1) hide the third text, because their layout is
                        // shared with partner cells (type 2).
                        holder.setVisible(R.id.tvText3, false);
                    }
                }
            }
        };
        // The default empty view appears when the list has no data rows.
        myAdapter.setDefEmptyView(this);
        if (type == 0) {
            mAdapterZxzb = myAdapter;
        } else if (type == 1) {
            mAdapterJzDs = myAdapter;
        } else if (type == 2) {
            mAdapterHzhb = myAdapter;
        }
        //-----headview------
        LayoutInflater inflater = LayoutInflater.from(this);
        // setLayoutParams later casts the head and foot text views' params to
        // RelativeLayout.LayoutParams, so those views must sit directly inside the RelativeLayout
        // roots inflated here.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.item_zxzb_gs_del_head, null);
        myAdapter.addHeaderView(view, null);
        // Stores this header's views in the fields for the given type so that load and getZxzb can
        // change them later.
        findHeadViews(view, type);

        //-----footview------
        RelativeLayout viewFoot = (RelativeLayout) inflater.inflate(R.layout.item_zxzb_gs_del_foot, null);
        // The footer holds the "more" button; findFootViews starts it hidden.
        findFootViews(viewFoot, type);
        myAdapter.addFooterView(viewFoot);

        // The relation lists scroll horizontally and are set with scrolling turned off, like the
        // grids.
        MyLinearLayoutManager ms = new MyLinearLayoutManager(this);
        ms.setScrollEnabled(false);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(ms);
        rvList.setAdapter(myAdapter);
    }

    /**
     * 主体详情
     */
    public void getDel() {
        // Sends the company id and name from the extras; both may be null when the activity
        // started without extras.
        List<JsonBean> objects = new ArrayList<>();
        objects.add(new JsonBean("id", id));
        objects.add(new JsonBean("name", name));

        // The loading indicator is hidden in both callbacks; a null response hides it a second
        // time before returning.
        showLoading();
        HttpUtils.getBaseDataReturn(CompanyDelActivity.this, new MyOkHttp()
                , "app/home/subject/detail/info", objects, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    hideLoading();
                    return;
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    // Only code 200 is treated as success; any other code shows the server's msg,
                    // and a body without "code" throws a JSONException that is only printed.
                    int code = object.getInt("code");
                    if (code == 200) {
                        HomeSubjectDetailInfoEntity entity = HttpUtils.fromJson(response, HomeSubjectDetailInfoEntity.class);
                        if (entity != null && entity.getData() != null) {
                            dataDto = entity.getData();
                            String name = StringUtil.getString(dataDto.getName());
                            // Rebuilds the header from server data with the same badge rule,
                            // replacing the values prefilled from the list row.
                            if(StringUtil.isEmpty(dataDto.getLogo())){
                                ivImg.setVisibility(View.GONE);
                                tvName1.setVisibility(View.VISIBLE);
                                try{
                                    tvName1.setText(name.substring(0, 2) + "\n" + name.substring(2, 4));
                                } catch (IndexOutOfBoundsException e) {
                                    tvName1.setText("公司\n名称");
                                }
                            }else{
                                ivImg.setVisibility(View.VISIBLE);
                                tvName1.setVisibility(View.GONE);
                                GlideUtil.loadImage(CompanyDelActivity.this, dataDto.getLogo(), ivImg);
                            }

                            tvName.setText(name);
                            tvContext.setText("业绩："+dataDto.getPerTotal()+"  |  资质："+dataDto.getCerTotal()+" | 人员："+dataDto.getPersonalTotal());
                            tvFr.setText(StringUtil.getString(dataDto.getLegalPerson(),"-"));
                            tvZczb.setText(dataDto.getRegisterAmount()+"万元");
                            tvClrq.setText(StringUtil.getString(dataDto.getRegistrationDate(),"-"));
                            tvAddress.setText(StringUtil.getString(dataDto.getRegisterAddress(),"-"));
                            // The "经营范围：" prefix is five characters long, so the span from 0 to 5
                            // colours exactly the label and leaves the scope text uncoloured.
                            spannableString = new SpannableString("经营范围：" + StringUtil.getString(dataDto.getBusinessScope(),"-"));
                            spannableString.setSpan(span333333, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            etvJyfw.setText(spannableString);//多余文字折叠
                            etvJyfw.setLinearLayout(llJyfw);

                            // Status tags are shown only when the list is non-null and non-empty;
                            // otherwise the tag row is hidden.
                            if (dataDto.getQxStatus() != null && dataDto.getQxStatus().size() > 0) {
                                tflBq.setVisibility(View.VISIBLE);
                                if(tagAdapter!=null) {
                                    tagAdapter.setDatas(dataDto.getQxStatus());
                                }else{
                                    tagAdapter=QyBqUtil.set(CompanyDelActivity.this, tagAdapter, tflBq, dataDto.getQxStatus());
                                    tflBq.setAdapter(tagAdapter);
                                }
                            } else {
                                tflBq.setVisibility(View.GONE);
                            }

                            // Each summary line colours its first four characters; for example
                            // "建筑资质  12条" colours just "建筑资质".
                            setJzdsj("建筑资质  ", dataDto.getCerTotal() + "条", tvJzzz);
                            setJzdsj("企业业绩  ", dataDto.getPerTotal() + "条", tvQyyj);
                            setJzdsj("注册人员  ", dataDto.getPersonalTotal() + "条", tvZcRy);

                            // The collect icon follows the server's collect flag, and sc updates
                            // it again after each toggle.
                            ivSc.setImageResource(dataDto.isCollectFlag() ? R.mipmap.ico_sc_yes_gs_del : R.mipmap.ico_sc_no_gs_del);
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));

                hideLoading();
            }
        });
    }

    /**
     * Joins label and value and colours characters 0 to 3. label must be at least four
     * characters long, or setSpan throws because the span end would pass the text length.
     */
    public final void setJzdsj(String label, String value, TextView tv) {
        spannableString = new SpannableString(label + value);
        spannableString.setSpan(span333333, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }


    /**
     * 最新中标、竞争对手、合作伙伴
     */
    public void getZxzb(int type, String url) {
        // Loads one relation list; type picks the target (0 latest bids, 1 competitors, 2
        // partners) and url is supplied by the caller.
        List<JsonBean> objects = new ArrayList<>();
        objects.add(new JsonBean("id", id));
        objects.add(new JsonBean("name", name));

        showLoading();
        HttpUtils.getBaseDataReturn(CompanyDelActivity.this, new MyOkHttp()
                , url, objects, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    hideLoading();
                    return;
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code == 200) {
                        HomeSubjectDetaiFriendEntity entity = HttpUtils.fromJson(response, HomeSubjectDetaiFriendEntity.class);
                        if (entity != null && entity.getData() != null) {
                            List<HomeSubjectDetaiFriendEntity.DataDto.ListDto> list = entity.getData().getList();
                            int total = entity.getData().getTotal();
                            // For type 0, an empty list leaves the earlier rows and visibility as
                            // they were; types 1 and 2 hide their list when it is empty.
                            if (type == 0) {
                                if (list.size() > 0) {
                                    if (subjectDetaiListBeansZxzb == null) {
                                        subjectDetaiListBeansZxzb = new ArrayList<>();
                                    } else {
                                        subjectDetaiListBeansZxzb.clear();
                                    }
                                    for (HomeSubjectDetaiFriendEntity.DataDto.ListDto dto : list) {
                                        // Latest-bid rows use the project name as the name, with
                                        // the win date and the win amount as the two labelled
                                        // texts.
                                        subjectDetaiListBeansZxzb.add(new SubjectDetaiListBean(dto.getId(), dto.getLogo(), dto.getProjectName(),
                                                "中标时间：" + StringUtil.getString(dto.getWinDate()), "中标金额(元)：" + StringUtil.getString(dto.getWinAmount())));
                                    }
                                    rcyListZxzb.setVisibility(View.VISIBLE);
                                    llNoDataZxzb.setVisibility(View.GONE);
                                    tvZxzb.setVisibility(View.VISIBLE);
                                    mAdapterZxzb.setNewData(subjectDetaiListBeansZxzb);
                                }
                                // The "more" footer appears only when the server total is above 3;
                                // for example, a total of 5 shows it and a total of 3 hides it.
                                tvGdZxzb.setVisibility(total > 3 ? View.VISIBLE : View.GONE);
                                tvZxzb.setText("最新中标");
                            } else if (type == 1) {
                                if (list.size() > 0) {
                                    if (subjectDetaiListBeansJzds == null) {
                                        subjectDetaiListBeansJzds = new ArrayList<>();
                                    } else {
                                        subjectDetaiListBeansJzds.clear();
                                    }
                                    for (HomeSubjectDetaiFriendEntity.DataDto.ListDto dto : list) {
                                        // Competitor and partner rows use the company name, the
                                        // invitation count and the last cooperation date; a null
                                        // date is shown as "null".
                                        subjectDetaiListBeansJzds.add(new SubjectDetaiListBean(dto.getId(), dto.getLogo(), dto.getName()
                                                , "参与投标：" + dto.getInvitedTotal() + "次", "最近合作项目：" + dto.getLastDate()));
                                    }
                                    rcyListJzds.setVisibility(View.VISIBLE);
                                    llNoDataJzds.setVisibility(View.GONE);
                                    tvJzds.setVisibility(View.VISIBLE);
                                    mAdapterJzDs.setNewData(subjectDetaiListBeansJzds);
                                } else {
                                    rcyListJzds.setVisibility(View.GONE);
                                }
                                tvGdJzds.setVisibility(total > 3 ? View.VISIBLE : View.GONE);
                            } else if (type == 2) {
                                if (list.size() > 0) {
                                    if (subjectDetaiListBeansHzhb == null) {
                                        subjectDetaiListBeansHzhb = new ArrayList<>();
                                    } else {
                                        subjectDetaiListBeansHzhb.clear();
                                    }
                                    for (HomeSubjectDetaiFriendEntity.DataDto.ListDto dto : list) {
                                        subjectDetaiListBeansHzhb.add(new SubjectDetaiListBean(dto.getId(), dto.getLogo(), dto.getName(),
                                                "参与投标：" + dto.getInvitedTotal() + "次", "最近合作项目：" + dto.getLastDate()));
                                    }
                                    rcyListHzhb.setVisibility(View.VISIBLE);
                                    llNoDataHzhb.setVisibility(View.GONE);
                                    tvHzhb.setVisibility(View.VISIBLE);
                                    mAdapterHzhb.setNewData(subjectDetaiListBeansHzhb);
                                } else {
                                    rcyListHzhb.setVisibility(View.GONE);
                                }
                                tvGdHzhb.setVisibility(total > 3 ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));

                hideLoading();
            }
        });
    }

    /**
     * 查询数量
     */
    public void getDelNum() {
        // Requests the per-section counts that setQybjNum writes into the grid entries.
        List<JsonBean> objects = new ArrayList<>();
        objects.add(new JsonBean("id", id));
        objects.add(new JsonBean("name", name));

        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp()
                , "app/home/subject/detail/num", objects, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    hideLoading();
                    return;
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code == 200) {
                        HomeSubjectDetailNumEntity entity = HttpUtils.fromJson(response, HomeSubjectDetailNumEntity.class);
                        if (entity != null && entity.getData() != null) {
                            List<HomeSubjectDetailNumEntity.DataDto> data = entity.getData();
                            for (int i = 0; i < data.size() && i < 2; i++) {
                                setQybjNum(0, i + 1, data.get(i));
                            }
                            mAdapterQybj.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));

                hideLoading();
            }
        });
    }

    /**
     * group selects the entity list in the same numbering as the adapters (0 to 3), and index
     * picks the entry. An index outside that list throws to the caller, and an unknown group is
     * ignored.
     */
    private void setQybjNum(int group, int index, HomeSubjectDetailNumEntity.DataDto dataDto) {
        switch (group) {
            case 0:
                qybjInfoEntities.get(index).setData(dataDto.getId(), dataDto.getType(), dataDto.getCounts());
                break;
            case 1:
                jyxxInfoEntities.get(index).setData(dataDto.getId(), dataDto.getType(), dataDto.getCounts());
                break;
            case 2:
                fxxxInfoEntities.get(index).setData(dataDto.getId(), dataDto.getType(), dataDto.getCounts());
                break;
            case 3:
                sfssInfoEntities.get(index).setData(dataDto.getId(), dataDto.getType(), dataDto.getCounts());
                break;
            default:
                break;
        }
    }

    /**
     * Captures the header views for one relation list and styles its tag. The dimensions are
     * passed as width and then height. An unknown type leaves all fields null.
     */
    private void findHeadViews(RelativeLayout view, int type) {
        switch (type) {
            case 0:
                tvZxzb = view.findViewById(R.id.tvHead);
                llNoDataZxzb = view.findViewById(R.id.llNoData);
                tvNoDataZxzb = view.findViewById(R.id.tvNoData);
                setLayoutParams(tvZxzb, (int) getResources().getDimension(R.dimen.dp_18), (int) getResources().getDimension(R.dimen.dp_85));
                tvZxzb.setBackgroundResource(R.drawable.shape_bg_ebfff3_3);
                tvZxzb.setText("最新中标");
                tvZxzb.setTextColor(Color.parseColor("#14BB36"));
                tvNoDataZxzb.setText("最新中标");
                break;
            case 1:
                tvJzds = view.findViewById(R.id.tvHead);
                llNoDataJzds = view.findViewById(R.id.llNoData);
                tvNoDataJzds = view.findViewById(R.id.tvNoData);
                setLayoutParams(tvJzds, (int) getResources().getDimension(R.dimen.dp_18), (int) getResources().getDimension(R.dimen.dp_90));
                tvJzds.setBackgroundResource(R.drawable.shape_bg_fff5e6_3);
                tvJzds.setText("竞争对手");
                tvJzds.setTextColor(Color.parseColor("#FF8317"));
                // The no-data text for competitors and partners includes a zero count, while the
                // latest-bid text has none.
                tvNoDataJzds.setText("竞争对手(0)");
                break;
            case 2:
                tvHzhb = view.findViewById(R.id.tvHead);
                llNoDataHzhb = view.findViewById(R.id.llNoData);
                tvNoDataHzhb = view.findViewById(R.id.tvNoData);
                setLayoutParams(tvHzhb, (int) getResources().getDimension(R.dimen.dp_18), (int) getResources().getDimension(R.dimen.dp_90));
                tvHzhb.setBackgroundResource(R.drawable.shape_bg_ebeeff_3);
                tvHzhb.setText("合作伙伴");
                tvHzhb.setTextColor(Color.parseColor("#275AFF"));
                tvNoDataHzhb.setText("合作伙伴(0)");
                break;
        }
    }

    /**
     * Every "more" button starts hidden and only shows the hint when tapped; getZxzb makes it
     * visible when the total is above 3.
     */
    private void findFootViews(RelativeLayout view, int type) {
        switch (type) {
            case 0:
                tvGdZxzb = view.findViewById(R.id.tvGd);
                setLayoutParams(tvGdZxzb, (int) getResources().getDimension(R.dimen.dp_34), (int) getResources().getDimension(R.dimen.dp_85));
                tvGdZxzb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hint();
                    }
                });
                tvGdZxzb.setVisibility(View.GONE);
                break;
            case 1:
                tvGdJzds = view.findViewById(R.id.tvGd);
                setLayoutParams(tvGdJzds, (int) getResources().getDimension(R.dimen.dp_34), (int) getResources().getDimension(R.dimen.dp_90));
                tvGdJzds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hint();
                    }
                });
                tvGdJzds.setVisibility(View.GONE);
                break;
            case 2:
                tvGdHzhb = view.findViewById(R.id.tvGd);
                setLayoutParams(tvGdHzhb, (int) getResources().getDimension(R.dimen.dp_34), (int) getResources().getDimension(R.dimen.dp_90));
                tvGdHzhb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hint();
                    }
                });
                tvGdHzhb.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Changes the view's current params object and sets it back, which makes the view lay out
     * again. The cast needs a RelativeLayout parent.
     */
    private void setLayoutParams(TextView view, int w, int h) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Handles back, collect and contact taps. The contact dialog is fetched on the first tap and
     * only shown again on later taps.
     */
    @OnClick({R.id.llSc, R.id.top_iv_left_img, R.id.tvGthz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.llSc:
                sc();
                break;
            case R.id.tvGthz:
                if (qyPhoneDialog == null) {
                    getPhoneList();
                } else {
                    qyPhoneDialog.show();
                }
                break;
        }
    }

    /**
     * 收藏功能
     */
    public void sc() {
        // businessCode comes from the detail response, so toggling before getDel succeeds only
        // shows the hint.
        if (dataDto == null) {
            hint();
            return;
        }

        List<JsonBean> objects = new ArrayList<>();
        objects.add(new JsonBean("businessCode", dataDto.getBusinessCode()));

        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp()
                , "app/home/subject/detail/collect", objects, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code == 200) {
                        // "data" is the collect state after the toggle: true means collected, and
                        // the toast and the icon both follow it.
                        boolean data = object.getBoolean("data");
                        ToastUtils.showShort(data ? "已收藏" : "已取消收藏");
                        ivSc.setImageResource(data ? R.mipmap.ico_sc_yes_gs_del : R.mipmap.ico_sc_no_gs_del);
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSONException whose message equals Constant.errorNoData shows the shared
                    // hint; other parse failures are only printed.
                    if (Constant.errorNoData.equals(e.getMessage())) {
                        hint();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));

                hideLoading();
            }
        });
    }

    /**
     * 平台联系方式
     */
    public void getPhoneList() {
        // Sends the same id and name parameters as the detail request.
        List<JsonBean> objects = new ArrayList<>();
        objects.add(new JsonBean("id", id));
        objects.add(new JsonBean("name", name));

        showLoading();
        HttpUtils.getBaseDataReturn(CompanyDelActivity.this, new MyOkHttp()
                , "app/home/subject/detail/tel", objects, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                // A null response returns silently; the loading indicator was already hidden
                // above.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code == 200) {
                        // Parses "data" as an array of phone strings for the dialog.
                        List<String> list = GsonUtil.toClsList(object.getString("data"), String[].class);

                        // When there are no numbers, the dialog is not created, so the next
                        // contact tap sends the request again.
                        if (list == null || list.size() <= 0) {
                            ToastUtils.showShort("暂无联系方式");
                            return;
                        }
                        // Stores the dialog, so later taps in onClick show it directly without
                        // another request.
                        qyPhoneDialog = new QyPhoneDialog(CompanyDelActivity.this, list, new QyPhoneDialog.ClickListener() {
                            @Override
                            public void click(String tel) {
                                callPhone(tel);
                            }
                        });
                        qyPhoneDialog.show();
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (Constant.errorNoData.equals(e.getMessage())) {
                        ToastUtils.showShort("暂无联系方式");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));

                hideLoading();
            }
        });
    }

    /**
     * Empty numbers are ignored. Each call builds a new dialog and overwrites the field, so
     * onDestroy dismisses only the latest one.
     */
    private void callPhone(String tel) {
        if (!StringUtil.isEmpty(tel)) {
            makeCallDialog = new MakeCallDialog(this, tel);
            makeCallDialog.setOnMakeCallListener(new MakeCallDialog.OnMakeCallListener() {
                @Override
                public void onMakeCallConfirmClick(String number) {
                    // Dials the number the dialog passes back on confirm, which may differ from
                    // the one it was built with.
                    PhoneUtil.callPhone(CompanyDelActivity.this, number);
                }
            });
            makeCallDialog.show();
        }
    }


    /**
     * Shared toast for sections and actions that open no screen here, and for taps made before the
     * detail data has loaded.
     */
    private void hint() {
        ToastUtils.showShort(Constant.qyHint);
    }

    /**
     * Dismisses both dialogs the activity may still show. Either field is null if that dialog was
     * never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog(makeCallDialog);
        dismissDialog(qyPhoneDialog);
    }
}
