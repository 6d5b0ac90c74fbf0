/*
 * Base screen for entering and editing one contract step by step: a basic-info step is saved with
 * addHtOne, a detail step with addHtxq, and detail, type, body, deduction and price data are
 * loaded through HttpUtils. Other activities opened from onClick report picks back through
 * EventBus events, which the @Subscribe methods write into the views and shared fields. htDetail
 * is the shared record: its id starts empty and is filled by getHtDetail or by the first
 * successful addHtOne, and every later request reads that id. The fields next and headViews drive
 * the step header drawn by setHead.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.SelectCompanyEvent;
import com.drabeto.cloud.app.event.SelectGclbEvent;
import com.drabeto.cloud.app.event.SelectHtKkxEvent;
import com.drabeto.cloud.app.event.SelectHtmbEvent;
import com.drabeto.cloud.app.event.SelectHtqdListEvent;
import com.drabeto.cloud.app.event.SelectZbEvent;
import com.drabeto.cloud.app.event.UpHtListEvent;
import com.drabeto.cloud.app.utils.IPSectionFilter;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.fileselectutil.FileSelector;
import com.drabeto.cloud.app.view.fileselectutil.SelectCreator;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;
import com.drabeto.cloud.mvp.model.entity.GetHtDetailEntity;
import com.drabeto.cloud.mvp.model.entity.GetHtZwEntity;
import com.drabeto.cloud.mvp.model.entity.GetHtmbListEntity;
import com.drabeto.cloud.mvp.model.entity.GetSettleListEntity;
import com.drabeto.cloud.mvp.model.entity.HtTypeEntity;
import com.drabeto.cloud.mvp.model.entity.UpLoadFileEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectHtTypeDialog;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectQylyDialog;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.mvp.ui.contract.view.HeadView;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is abstract and never calls getHtDetail, getHtType, initRVGg, addHtOne, addHtxq or
 * setHead itself, so a subclass decides when each runs. The empty methods setDel, addHtOneSuccess
 * and addHtxqSuccess are hooks that the load and save callbacks call.
 */
public abstract class AddFbhtActivity extends BaseActivity {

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
    @BindView(R.id.etHtmc)
    EditText etHtmc;
    @BindView(R.id.tvHtfl)
    TextView tvHtfl;
    @BindView(R.id.rbJsfs1)
    RadioButton rbJsfs1;
    @BindView(R.id.rbJsfs2)
    RadioButton rbJsfs2;
    @BindView(R.id.rgJsfs)
    RadioGroup rgJsfs;
    @BindView(R.id.tvGclb)
    TextView tvGclb;
    @BindView(R.id.tvQsfs)
    TextView tvQsfs;
    @BindView(R.id.etHtjj)
    EditText etHtjj;
    @BindView(R.id.llDrqd)
    LinearLayout llDrqd;
    @BindView(R.id.llAddQd)
    LinearLayout llAddQd;
    @BindView(R.id.rcyHtqd)
    RecyclerView rcyHtqd;
    @BindView(R.id.tvHtPrice)
    TextView tvHtPrice;
    @BindView(R.id.tvSsgs)
    TextView tvSsgs;
    @BindView(R.id.tvXmmc)
    TextView tvXmmc;
    @BindView(R.id.tvQyly)
    TextView tvQyly;
    @BindView(R.id.tvZzmc)
    TextView tvZzmc;
    @BindView(R.id.rcyQzrJf)
    RecyclerView rcyQzrJf;
    @BindView(R.id.tvGlzb)
    TextView tvGlzb;
    @BindView(R.id.etCwzfbz)
    EditText etCwzfbz;
    @BindView(R.id.tvHtmb)
    TextView tvHtmb;
    @BindView(R.id.tvHtzw)
    TextView tvHtzw;
    @BindView(R.id.tvKkx)
    TextView tvKkx;
    @BindView(R.id.rcyKkx)
    RecyclerView rcyKkx;
    @BindView(R.id.tvXzWtsqs)
    TextView tvXzWtsqs;
    @BindView(R.id.tvWtsqs)
    TextView tvWtsqs;
    @BindView(R.id.ivResult)
    ImageView ivResult;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.llJbxx)
    LinearLayout llJbxx;
    @BindView(R.id.llHtxq)
    LinearLayout llHtxq;
    @BindView(R.id.llFinish)
    LinearLayout llFinish;
    /**
     * Created lazily on the first tvQyly click and then reused, so an earlier pick stays in the
     * same instance; onDestroy dismisses it.
     */
    private SelectQylyDialog selectQylyDialog;
    /**
     * Null until storage permission is first granted; initFileSelector then builds it once and
     * every later upload click reuses it.
     */
    private SelectCreator selectCreator;
    /**
     * The chosen template; set by SelectHtmbEvent or rebuilt from the loaded detail. Its id goes
     * out as templateId in getHtZw and as contractTemplateId in addHtxq, where an empty string is
     * sent while it is null.
     */
    private GetHtmbListEntity.DataDto selectHtmb;
    /**
     * Subject id of the chosen company, taken from the loaded detail or from SelectCompanyEvent,
     * and passed as subjectId when the bidding list is opened.
     */
    private String yfId;
    /**
     * Read from the launch extras; getHtDetail sends it as the id of the record to load.
     */
    public String infoId;
    /**
     * True only when the extras carry isCk; it makes the screen read-only and hides the edit
     * button on each deduction row.
     */
    public boolean isCk;
    public WorkUserSelect workUserSelect;
    public UserEntity userEntity;
    public Bundle bundle;
    public Intent intent;
    /**
     * Built by initRVGg; getSettleList calls setNewData on it, so initRVGg must run before any
     * deduction list response arrives.
     */
    public CommonRvAdapter mAdapterKkx;
    /**
     * Never null after initData; until a load or a first save gives it an id, that empty id makes
     * addHtOne use the add endpoint instead of update.
     */
    public GetHtDetailEntity.DataDto htDetail;
    /**
     * Filled by getHtType; a tvHtfl click refuses to open the dialog while this list is empty.
     */
    public List<HtTypeEntity.DataDto> htTypeEntities = new ArrayList<>();
    public SelectHtTypeDialog selectHtTypeDialog;
    /**
     * Bidding id and name sent by addHtxq; a company change clears both, because the bidding list
     * was queried with the previous company's id.
     */
    public String partyBiddingId = "";
    public String partyBiddingName = "";
    /**
     * Never assigned in this class. "0" selects the subject-users record in onClick and
     * getHtDetail; any other value, including the empty default, selects the sign-users record. It
     * is also sent as signType by addHtOne.
     */
    public String signType = "";
    /**
     * Two records for the chosen company; the source dialog and company events write into both,
     * and signType decides which one is read.
     */
    public GetHtDetailEntity.DataDto.PartySignSubjectUsersDto selectPartySignSubjectUsersDto;
    public GetHtDetailEntity.DataDto.PartySignUsersDto selectPartySignUsersDto;
    /**
     * Step header items; setHead colors the first next of them as done.
     */
    public List<HeadView> headViews = new ArrayList<>();
    //当前步骤
    public int next = 1;

    @Override
    protected void initData() {
        // The guard avoids a second register call, which EventBus rejects with an exception when
        // the same subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        topTvCenterText.setText("添加分包合同");
        // Cached JSON of the user's selection; only when present is it parsed and its label shown
        // in tvSsgs, otherwise workUserSelect stays null.
        String workUserSelects = (String) LocalDataCacheUtil.getLocalData(Constant.workUserSelectNew);
        if (!StringUtil.isEmpty(workUserSelects)) {
            workUserSelect = HttpUtils.fromJson(workUserSelects, WorkUserSelect.class);
            tvSsgs.setText(StringUtil.getString(workUserSelect.getLabel()));
        }
        tvXmmc.setText(MMKVUtil.getInstance().getValue(Constant.ProjectName, ""));
        // Empty DTOs are created up front so that the dialog callback and the company event can
        // call setters before any detail is loaded.
        selectPartySignSubjectUsersDto = new GetHtDetailEntity.DataDto.PartySignSubjectUsersDto();
        selectPartySignUsersDto = new GetHtDetailEntity.DataDto.PartySignUsersDto();
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        htDetail = new GetHtDetailEntity.DataDto();
        // Launch extras mean an existing record: infoId is kept for getHtDetail, and isCk switches
        // the title between view and edit. Without extras the title stays the add title.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            infoId = bundle.getString("infoId");
            isCk = bundle.getBoolean("isCk", false);
            topTvCenterText.setText(isCk ? "查看分包合同" : "编辑分包合同");
        }
        // Read-only mode disables the inputs and the click targets that open pickers or add list
        // items.
        if (isCk) {
            etHtmc.setEnabled(false);
            tvHtfl.setEnabled(false);
            rbJsfs1.setEnabled(false);
            rbJsfs2.setEnabled(false);
            tvGclb.setEnabled(false);
            etHtjj.setEnabled(false);
            tvGlzb.setEnabled(false);
            etCwzfbz.setEnabled(false);
            tvHtmb.setEnabled(false);
            tvHtzw.setEnabled(false);
            llDrqd.setEnabled(false);
            llAddQd.setEnabled(false);
            tvKkx.setEnabled(false);
        }
        // IPSectionFilter is built with 100 for this field; the text it lets through is sent
        // unchanged as balancePayRate by addHtxq.
        etCwzfbz.setFilters(new InputFilter[]{new IPSectionFilter(100)});
    }

    /**
     * One dispatcher for every bound click id. Most branches open another activity whose result
     * comes back later through an EventBus event rather than onActivityResult.
     */
    @OnClick({R.id.tvGclb, R.id.llDrqd, R.id.tvKkx, R.id.tvHtmb, R.id.tvHtPrice, R.id.tvGlzb, R.id.tvFinish, R.id.llAddQd, R.id.tvHtzw, R.id.top_iv_left_img, R.id.tvHtfl, R.id.tvQyly, R.id.tvScWtSqs, R.id.tvXzQzrJf, R.id.tvZzmc, R.id.tvXzWtsqs, R.id.tvWtsqs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                //点击左上角
                finish();
                break;
            case R.id.tvGclb:
                //工程类别
                gotoAct(GcTypeActivity.class);
                break;
            case R.id.llDrqd:
                //导入清单
                bundle = new Bundle();
                bundle.putString("infoId", htDetail.getId());
                gotoActBundle(ImportListActivity.class, bundle);
                break;
            case R.id.tvKkx:
                //扣款项
                bundle = new Bundle();
                bundle.putString("infoId", htDetail.getId());
                gotoActBundle(AddKkxActivity.class, bundle);
                break;
            case R.id.tvHtmb:
                //合同模版
                bundle = new Bundle();
                // Passes the displayed text of tvHtfl as contractType, so the template list
                // follows whatever name is currently shown there.
                bundle.putString("contractType", tvHtfl.getText().toString());
                gotoActBundle(SelectHtmbListActivity.class, bundle);
                break;
            case R.id.tvHtPrice:
                //合同清单
                bundle = new Bundle();
                bundle.putString("id", htDetail.getId());
                gotoActBundle(HtQdListActivity.class, bundle);
                break;
            case R.id.tvGlzb:
                //选择关联招标
                bundle = new Bundle();
                // yfId comes from the loaded detail or the last company event; it is wrapped in
                // StringUtil.getString because it may still be null.
                bundle.putString("subjectId", StringUtil.getString(yfId));
                gotoActBundle(ZbListActivity.class, bundle);
                break;
            case R.id.llAddQd:
                //添加清单
                intent = new Intent(this, WorkPointListActivity.class);
                intent.putExtra("biddingId", StringUtil.getString(partyBiddingId));
                intent.putExtra("infoId", htDetail.getId());
                startActivity(intent);
                break;
            case R.id.tvFinish:
                //完成
                finish();
                break;
            case R.id.tvXzQzrJf:
                // Passes the cached SubjectId together with isJf set to true.
                bundle = new Bundle();
                bundle.putString("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));
                bundle.putBoolean("isJf", true);
                gotoActBundle(SelectQzr2Activity.class, bundle);
                break;
            case R.id.tvQyly:
                // The callback stores the numeric type as a string in both DTOs. For example, type
                // 2 becomes "2", which getHtDetail later maps back to the matching label.
                if (selectQylyDialog == null) {
                    selectQylyDialog = new SelectQylyDialog(this, new SelectQylyDialog.ClickListener() {
                        @Override
                        public void click(String qylyName, int type) {
                            tvQyly.setText(qylyName);
                            selectPartySignSubjectUsersDto.setSubjectResource(type + "");
                            selectPartySignUsersDto.setSubjectResource(type + "");
                        }
                    });
                }
                selectQylyDialog.show();
                break;
            case R.id.tvZzmc:
                // A source must be picked before a company, and the source travels to the company
                // list as qylyType. When it is missing, a toast is shown and the method returns
                // without navigating.
                if ("0".equals(signType)) {
                    if (StringUtil.isEmpty(selectPartySignSubjectUsersDto.getSubjectResource())) {
                        ToastUtils.showShort("请选择企业来源");
                        return;
                    }
                    bundle = new Bundle();
                    bundle.putString("qylyType", selectPartySignSubjectUsersDto.getSubjectResource());
                } else {
                    if (StringUtil.isEmpty(selectPartySignUsersDto.getSubjectResource())) {
                        ToastUtils.showShort("请选择企业来源");
                        return;
                    }
                    bundle = new Bundle();
                    bundle.putString("qylyType", selectPartySignUsersDto.getSubjectResource());
                }
                gotoActBundle(CompanyListActivity.class, bundle);
                break;
            case R.id.tvHtfl:
                // The dialog is built once with the list reference held at that moment. Its
                // callback keeps only the name, so addHtOne later posts the displayed name as
                // contractType.
                if (htTypeEntities == null || htTypeEntities.size() == 0) {
                    ToastUtils.showShort("暂无合同分类");
                    return;
                }
                if (selectHtTypeDialog == null) {
                    selectHtTypeDialog = new SelectHtTypeDialog(this, htTypeEntities, new SelectHtTypeDialog.ClickListener() {
                        @Override
                        public void click(String type, String name) {
                            tvHtfl.setText(name);
                        }
                    });
                }
                selectHtTypeDialog.show();
                break;
            case R.id.tvWtsqs:
                // Opens the uploaded file URL held in clientAttr with any app that handles
                // ACTION_VIEW; nothing happens before an upload or a load has set it.
                if (!StringUtil.isEmpty(htDetail.getClientAttr())) {
                    Uri uri = Uri.parse(htDetail.getClientAttr());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.tvXzWtsqs:
                // Opens the fixed Constant.wtsqsFb address in an external viewer.
                Uri uri = Uri.parse(Constant.wtsqsFb);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.tvScWtSqs:
                // Both storage permissions are requested before the PDF picker starts. On denial,
                // a toast is shown and the system app-details settings page for this package is
                // opened.
                PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (selectCreator == null) {
                            initFileSelector();
                        }
                        selectCreator.start();
                    }
                }, new PermissionUtil.PermissionDenyCallback() {
                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("请开启文件读写权限");
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                        // FLAG_ACTIVITY_NEW_TASK is added to this settings intent before it is
                        // started from the denial callback.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                break;
            case R.id.tvHtzw:
                getHtZw();
                break;
            default:
                break;
        }
    }

    /**
     * 获取合同信息详情
     */
    public void getHtDetail() {
        // Loads the record named by infoId and copies it into the views and shared fields.
        // hideLoading runs on every path, including after a JSONException.
        List<JsonBean> jsonBeans = new ArrayList<>();
        jsonBeans.add(new JsonBean("id", infoId));
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/contract/new/info/detail", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    int code_ = jo.getInt("code");
                    if (code_ == 200) {
                        GetHtDetailEntity getHtDetailEntity = HttpUtils.fromJson(response, GetHtDetailEntity.class);
                        if (getHtDetailEntity != null && getHtDetailEntity.getData() != null) {
                            htDetail = getHtDetailEntity.getData();
                            if (htDetail != null) {
                                etHtmc.setText(StringUtil.getString(htDetail.getContractName()));
                                tvHtfl.setText(StringUtil.getString(htDetail.getContractType()));
                                tvHtfl.setText(StringUtil.getString(htDetail.getContractType()));
                                String settleType = StringUtil.getString(htDetail.getSettleType());
                                // Settle type "1" checks rbJsfs1; any other value, including
                                // empty, checks rbJsfs2, matching the "1"/"2" that addHtOne sends.
                                rbJsfs1.setChecked("1".equals(settleType));
                                rbJsfs2.setChecked(!"1".equals(settleType));
                                tvGclb.setText(StringUtil.getString(htDetail.getProjectType()));
                                etHtjj.setText(StringUtil.getString(htDetail.getContractDes()));
                                tvGlzb.setText(StringUtil.getString(htDetail.getPartyBiddingName()));
                                // A rate of 0 shows an empty field; other values are truncated to
                                // an int, so 12.7 is shown as "12".
                                double balancePayRate = htDetail.getBalancePayRate();
                                etCwzfbz.setText(balancePayRate != 0 ? (int) balancePayRate + "" : "");
                                tvHtmb.setText(StringUtil.getString(htDetail.getContractTemplateName()));
                                // Only the first entry of the list chosen by signType is used; it
                                // becomes the selected record and supplies yfId for the bidding
                                // list.
                                if ("0".equals(signType)) {
                                    List<GetHtDetailEntity.DataDto.PartySignSubjectUsersDto> partySignSubjectUsers = htDetail.getPartySignSubjectUsers();
                                    if (partySignSubjectUsers != null && partySignSubjectUsers.size() > 0) {
                                        selectPartySignSubjectUsersDto = partySignSubjectUsers.get(0);
                                        yfId = selectPartySignSubjectUsersDto.getSubjectId();
                                        if (!StringUtil.isEmpty(selectPartySignSubjectUsersDto.getSubjectResource())) {
                                            // Source codes "1", "2" and "3" map to the three
                                            // labels offered by the source dialog; any other code
                                            // leaves tvQyly unchanged.
                                            switch (selectPartySignSubjectUsersDto.getSubjectResource()) {
                                                case "1":
                                                    tvQyly.setText("市场企业");
                                                    break;
                                                case "2":
                                                    tvQyly.setText("我的供方库(本公司)");
                                                    break;
                                                case "3":
                                                    tvQyly.setText("我的供方库(本集团)");
                                                    break;
                                            }
                                        }
                                        tvZzmc.setText(StringUtil.getString(selectPartySignSubjectUsersDto.getSubjectName()));
                                    }
                                } else {
                                    List<GetHtDetailEntity.DataDto.PartySignUsersDto> partySignUsers = htDetail.getPartySignUsers();
                                    if (partySignUsers != null && partySignUsers.size() > 0) {
                                        selectPartySignUsersDto = partySignUsers.get(0);
                                        yfId = selectPartySignUsersDto.getSubjectId();
                                        if (!StringUtil.isEmpty(selectPartySignUsersDto.getSubjectResource())) {
                                            switch (selectPartySignUsersDto.getSubjectResource()) {
                                                case "1":
                                                    tvQyly.setText("市场企业");
                                                    break;
                                                case "2":
                                                    tvQyly.setText("我的供方库(本公司)");
                                                    break;
                                                case "3":
                                                    tvQyly.setText("我的供方库(本集团)");
                                                    break;
                                            }
                                        }
                                        tvZzmc.setText(StringUtil.getString(selectPartySignUsersDto.getSubjectName()));
                                    }
                                }
                                // Bidding and template are restored so that addHtxq and getHtZw
                                // send them even if the user does not pick them again.
                                partyBiddingId = StringUtil.getString(htDetail.getPartyBiddingId());
                                partyBiddingName = StringUtil.getString(htDetail.getPartyBiddingName());
                                if (!StringUtil.isEmpty(htDetail.getContractTemplateId())) {
                                    selectHtmb = new GetHtmbListEntity.DataDto(StringUtil.getString(htDetail.getContractTemplateId()), StringUtil.getString(htDetail.getContractTemplateName()));
                                }
                                // Subclass hook, reached only after a successful load has filled
                                // the views.
                                setDel();
                            }
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    /**
     * Empty by default; getHtDetail calls it once the loaded record has been shown.
     */
    public void setDel() {

    }

    /**
     * Limits the picker to a single PDF and tags it with request code 101, which onActivityResult
     * checks before uploading.
     */
    private void initFileSelector() {
        selectCreator = FileSelector.from(this).setMaxCount(1).setFileTypes("pdf").requestCode(101);
    }

    /**
     * 获取合同类型
     */
    public void getHtType() {
        // Loads the contract types with no parameters and no loading indicator; a successful
        // response replaces htTypeEntities, which the tvHtfl dialog reads.
        ArrayList<JsonBean> jsonBeans = new ArrayList<>();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/contract/new/type/select", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    int code_ = jo.getInt("code");
                    if (code_ == 200) {
                        HtTypeEntity htTypeEntity = HttpUtils.fromJson(response, HtTypeEntity.class);
                        if (htTypeEntity != null && htTypeEntity.getData() != null) {
                            htTypeEntities = htTypeEntity.getData();
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
            }
        });
    }

    /**
     * 获取合同正文编辑地址
     */
    public void getHtZw() {
        // Requests an edit URL for the contract body. It sends the contract id, the user id, the
        // template id only when one is chosen, and fixed wpsType and permission values.
        List<JsonBean> jsonBeans = new ArrayList<>();
        jsonBeans.add(new JsonBean("bizId", htDetail.getId()));
        jsonBeans.add(new JsonBean("userId", userEntity.getUserId()));
        if (selectHtmb != null) {
            jsonBeans.add(new JsonBean("templateId", selectHtmb.getId()));
        }
        jsonBeans.add(new JsonBean("wpsType", "1"));
        jsonBeans.add(new JsonBean("permission", "write"));
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "official/v1/api/file/testDbPathEmpty", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    int code_ = jo.getInt("code");
                    if (code_ == 200) {
                        GetHtZwEntity getHtZwEntity = HttpUtils.fromJson(response, GetHtZwEntity.class);
                        if (getHtZwEntity != null && getHtZwEntity.getData() != null) {
                            // A local Intent is used here so the callback does not touch the
                            // shared intent field; the returned wpsUrl is opened in
                            // VertexCloundWebActivity.
                            Intent intent = new Intent(AddFbhtActivity.this, VertexCloundWebActivity.class);
                            intent.putExtra("webTitle", "编辑合同正文");
                            intent.putExtra("webUrl", getHtZwEntity.getData().getWpsUrl());
                            intent.putExtra("isWork", false);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    /**
     * 获取扣款项列表
     */
    public void getSettleList() {
        // Reloads the deductions for the current contract id. A non-empty result replaces the
        // adapter data and shows the list; an empty result only hides it, leaving older rows in
        // the adapter.
        List<JsonBean> jsonBeans = new ArrayList<>();
        jsonBeans.add(new JsonBean("id", htDetail.getId()));
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/contract/new/settle/list", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    int code_ = jo.getInt("code");
                    if (code_ == 200) {
                        GetSettleListEntity getSettleListEntity = HttpUtils.fromJson(response, GetSettleListEntity.class);
                        if (getSettleListEntity != null && getSettleListEntity.getData() != null) {
                            if (getSettleListEntity.getData() != null && getSettleListEntity.getData().size() > 0) {
                                mAdapterKkx.setNewData(getSettleListEntity.getData());
                                rcyKkx.setVisibility(View.VISIBLE);
                            } else {
                                rcyKkx.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtils.showShort(StringUtil.getString(msg));
            }
        });
    }

    /**
     * Sets up the deduction list. Each row shows name, rate, a label chosen by withdrawType ("1"
     * gives the automatic label, any other value the manual one) and a remark. The list stays
     * hidden until getSettleList finds rows.
     */
    public void initRVGg() {
        mAdapterKkx = new CommonRvAdapter<GetSettleListEntity.DataDto>(R.layout.item_kkx) {
            @Override
            protected void convert(CommonViewHolder holder, GetSettleListEntity.DataDto bean, int postion) {
                holder.setText(R.id.tvName, StringUtil.getString(bean.getSettleName()));
                holder.setText(R.id.tvKkbl, bean.getWithdrawRate() + "");
                holder.setText(R.id.tvKklb, "1".equals(bean.getWithdrawType()) ? "自动扣款" : "手动扣款");
                holder.setText(R.id.tvBz, StringUtil.getString(bean.getRemark()));
                ((TextView) holder.getView(R.id.tvEdit)).setVisibility(isCk ? View.GONE : View.VISIBLE);
                holder.getView(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isCk) {
                            bundle = new Bundle();
                            // The row's bean is passed as a Parcelable together with the contract
                            // id, so AddKkxActivity edits that entry instead of adding a new one.
                            bundle.putParcelable("dataDto", bean);
                            bundle.putString("infoId", htDetail.getId());
                            Intent intent = new Intent(AddFbhtActivity.this, AddKkxActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        mAdapterKkx.setDefEmptyView(this);
        mAdapterKkx.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
        // Scrolling is turned off on this layout manager before it is attached to the list.
        myLinearLayoutManager.setScrollEnabled(false);
        rcyKkx.setLayoutManager(myLinearLayoutManager);
        rcyKkx.setAdapter(mAdapterKkx);
        rcyKkx.setVisibility(View.GONE);
    }

    /**
     * 添加分包合同基本信息接口
     */
    public void addHtOne() {
        // An empty id selects the add endpoint; otherwise the id is sent to the update endpoint.
        // After the first successful add, the id from the response is stored, so the next save
        // goes to update.
        String url = StringUtil.isEmpty(htDetail.getId()) ? "app/contract/new/info/one/add" : "app/contract/new/info/one/update";
        Map<String, String> params = new HashMap<>();
        if (!StringUtil.isEmpty(htDetail.getId())) {
            params.put("id", htDetail.getId());
        }
        params.put("contractName", etHtmc.getText().toString());
        params.put("contractType", tvHtfl.getText().toString());
        params.put("signType", signType);
        // Sends "1" when rbJsfs1 is checked and "2" otherwise.
        params.put("settleType", rbJsfs1.isChecked() ? "1" : "2");
        params.put("projectType", tvGclb.getText().toString());
        params.put("contractDes", etHtjj.getText().toString());
        showLoading();
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), url, params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    int code_ = jo.getInt("code");
                    if (code_ == 200) {
                        // The hook runs before htDetail is updated, so an override reading
                        // htDetail.getId() still sees the old id on a first save.
                        addHtOneSuccess();
                        if (htDetail == null) {
                            htDetail = new GetHtDetailEntity.DataDto();
                        }
                        // The new or existing id is read from data. If that key is missing, a
                        // JSONException skips the local update after the hook has already run.
                        htDetail.setId(jo.getString("data"));
                        htDetail.setContractName(etHtmc.getText().toString());
                        htDetail.setContractType(tvHtfl.getText().toString());
                        htDetail.setSettleType(rbJsfs1.isChecked() ? "1" : "2");
                        htDetail.setContractName(etHtmc.getText().toString());
                        htDetail.setProjectType(tvGclb.getText().toString());
                        htDetail.setContractDes(etHtjj.getText().toString());
                        // After the local copy is updated, an UpHtListEvent carrying 1 is posted.
                        UpHtListEvent upHtListEvent = new UpHtListEvent(1);
                        upHtListEvent.post();
                    } else {
                        ToastUtils.showShort(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    public void addHtOneSuccess() {
    }

    /**
     * 查询合同总金额
     */
    public void getHtPrice() {
        showLoading();
        // The contract id is placed in the path and no query list is passed. The total, including
        // 0, is formatted by StringUtil.getPrice.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/contract/quantity/item/getQuantityAmount/" + htDetail.getId(), null, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    int code_ = jo.getInt("code");
                    if (code_ == 200) {
                        double htAmount = jo.getDouble("data");
                        tvHtPrice.setText("" + StringUtil.getPrice(htAmount + ""));
                    } else {
                        ToastUtils.showShort(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    /**
     * 修改合同详情接口
     */
    public void addHtxq() {
        // Saves the detail step for the current id: bidding, template and the raw text of
        // etCwzfbz.
        Map<String, String> params = new HashMap<>();
        params.put("id", htDetail.getId());
        params.put("partyBiddingId", partyBiddingId);
        params.put("partyBiddingName", partyBiddingName);
        params.put("contractTemplateId", selectHtmb != null ? selectHtmb.getId() : "");
        params.put("balancePayRate", etCwzfbz.getText().toString());
        showLoading();
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), "app/contract/new/info/three/update", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    int code_ = jo.getInt("code");
                    if (code_ == 200) {
                        // Subclass hook; it runs only when the server returns code 200.
                        addHtxqSuccess();
                    } else {
                        ToastUtils.showShort(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    public void addHtxqSuccess() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker started with code 101 when it returns RESULT_OK; other results
        // fall through to the superclass call above.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data == null) {
                ToastUtils.showShort("文件选择错误");
                return;
            }
            // The picker returns its files under this extra key; only the first file's path is
            // uploaded.
            ArrayList<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
            if (essFiles != null && essFiles.size() > 0) {
                String path = essFiles.get(0).getAbsolutePath();
                scWtsqs(new File(path));
            } else {
                ToastUtils.showShort("文件选择错误");
            }
        }
    }

    /**
     * 上传文件接口
     */
    public void scWtsqs(File file) {
        // Uploads the file with an empty bizId. On success the returned URL is stored as
        // clientAttr, tvWtsqs shows its file name, and a later tvWtsqs click opens it.
        Map<String, String> params = new HashMap<>();
        params.put("bizId", "");
        showLoading();
        HttpUtils.postFileBaseDataReturn(this, new MyOkHttp(), "file/upload", params, file, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    int code_ = jo.getInt("code");
                    if (code_ == 200) {
                        UpLoadFileEntity upLoadFileEntity = HttpUtils.fromJson(response, UpLoadFileEntity.class);
                        if (upLoadFileEntity != null && upLoadFileEntity.getData() != null) {
                            UpLoadFileEntity.DataDto dataDto = upLoadFileEntity.getData();
                            if (!StringUtil.isEmpty(dataDto.getUrl())) {
                                htDetail.setClientAttr(dataDto.getUrl());
                                tvWtsqs.setText(StringUtil.getFileName(htDetail.getClientAttr()));
                                ToastUtils.showShort("上传成功");
                            }
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    /**
     * All subscribers run on the main thread, so they can update views directly. This one stores
     * the chosen bidding's id and name for addHtxq.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectZbEvent(SelectZbEvent selectZbEvent) {
        if (selectZbEvent != null) {
            tvGlzb.setText(selectZbEvent.getName());
            partyBiddingId = selectZbEvent.getId();
            partyBiddingName = selectZbEvent.getName();
        }
    }

    /**
     * Any deduction event triggers a full reload of the deduction list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectHtKkxEvent(SelectHtKkxEvent selectHtKkxEvent) {
        getSettleList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGclbEvent(SelectGclbEvent selectGclbEvent) {
        tvGclb.setText(selectGclbEvent.getName());
    }

    /**
     * The chosen template replaces selectHtmb even when it is null; tvHtmb is updated only for a
     * non-null pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectHtmbEvent(SelectHtmbEvent selectHtmbEvent) {
        GetHtmbListEntity.DataDto dataDto = selectHtmbEvent.getDataDto();
        selectHtmb = dataDto;
        if (dataDto != null) {
            tvHtmb.setText(StringUtil.getString(dataDto.getContractName()));
        }
    }

    /**
     * Writes the company into both sign records so that either signType path sees it. It also
     * clears the bidding, because a bidding chosen for the previous company no longer applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectCompanyEvent(SelectCompanyEvent selectCompanyEvent) {
        if (selectCompanyEvent != null) {
            yfId = selectCompanyEvent.getId();
            tvZzmc.setText(selectCompanyEvent.getName());
            selectPartySignSubjectUsersDto.setSubjectId(selectCompanyEvent.getId());
            selectPartySignSubjectUsersDto.setSubjectName(selectCompanyEvent.getName());
            selectPartySignUsersDto.setSubjectId(selectCompanyEvent.getId());
            selectPartySignUsersDto.setSubjectName(selectCompanyEvent.getName());
            partyBiddingId = "";
            partyBiddingName = "";
            tvGlzb.setText("");
        }
    }

    /**
     * The contract total is re-queried after the list screen reports a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectHtqdListEvent(SelectHtqdListEvent selectHtqdListEvent) {
        if (selectHtqdListEvent != null) {
            getHtPrice();
        }
    }

    /**
     * Colors header items with an index below next as done and the rest as pending. For example,
     * next = 2 with three items highlights items 0 and 1 and grays item 2.
     */
    public void setHead() {
        for (int i = 0; i < headViews.size(); i++) {
            if (i < next) {
                headViews.get(i).getTvNum().setBackground(getResources().getDrawable(R.drawable.bg_1389ff_circular));
                headViews.get(i).getTvText().setTextColor(Color.parseColor("#1389FF"));
            } else {
                headViews.get(i).getTvNum().setBackground(getResources().getDrawable(R.drawable.bg_d8d8d8_circular));
                headViews.get(i).getTvText().setTextColor(Color.parseColor("#AEAEAE"));
            }
        }
        // Case 3 colors only view3, so view2 keeps whatever color an earlier call at step 2 gave
        // it.
        switch (next) {
            case 2:
                view2.setBackgroundColor(Color.parseColor("#1389ff"));
                break;
            case 3:
                view3.setBackgroundColor(Color.parseColor("#1389ff"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and the subscriber is unregistered, so no event reaches the
        // destroyed activity.
        dismissDialog(selectHtTypeDialog);
        dismissDialog(selectQylyDialog);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
