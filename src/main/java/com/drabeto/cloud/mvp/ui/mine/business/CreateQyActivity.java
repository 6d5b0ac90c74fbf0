/*
 * Runs a three-step screen for creating a company record, or re-editing one after rejection: step
 * 1 takes basic info and a business-licence photo, step 2 takes an authorisation document and the
 * agreement tick, and step 3 shows the review status. With no "id" extra it starts empty at step
 * 1; with one, getDetail loads the record, sets status and isSubmit, then jumps to step 3. A
 * picked licence image or authorisation file goes from onActivityResult to upload, which stores
 * the returned URL in a field; a licence URL also triggers ocrIcredit, which fills the name,
 * credit code and legal person. setHead decides which steps and buttons are reachable from the
 * subject id, status and isSubmit, and submit posts everything to the create or edit endpoint. The
 * industry type arrives through an EventBus subscription that initUI registers and onDestroy
 * removes.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.UriUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.GlqySuccessEvent;
import com.drabeto.cloud.app.event.SelectGclbEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LoadImgUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.utils.XyClickGoUtil;
import com.drabeto.cloud.app.view.fileselectutil.FileSelector;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;
import com.drabeto.cloud.mvp.model.entity.ConnSubjectDetailEntity;
import com.drabeto.cloud.mvp.model.entity.OcrIcreditBean;
import com.drabeto.cloud.mvp.model.entity.UpLoadFileEntity;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectStringDialog;
import com.drabeto.cloud.okhttp.HttpUtils;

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

public class CreateQyActivity extends BaseActivity {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.llNum1)
    LinearLayout llNum1;
    @BindView(R.id.llNum2)
    LinearLayout llNum2;
    @BindView(R.id.llNum3)
    LinearLayout llNum3;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.llJbxx)
    LinearLayout llJbxx;
    @BindView(R.id.tvJbxx)
    TextView tvJbxx;
    @BindView(R.id.tvCkdt)
    TextView tvCkdt;
    @BindView(R.id.ivYyzz)
    ImageView ivYyzz;
    @BindView(R.id.tvGsmc)
    TextView tvGsmc;
    @BindView(R.id.tvTyshdm)
    TextView tvTyshdm;
    @BindView(R.id.tvFr)
    TextView tvFr;
    @BindView(R.id.tvHylx)
    TextView tvHylx;
    @BindView(R.id.tvGsgm)
    TextView tvGsgm;
    @BindView(R.id.etLxr)
    EditText etLxr;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvXzFb)
    TextView tvXzFb;
    @BindView(R.id.tvSqs)
    TextView tvSqs;
    @BindView(R.id.ivSqs)
    ImageView ivSqs;
    @BindView(R.id.tvSqsFile)
    TextView tvSqsFile;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tvYsxy)
    TextView tvYsxy;
    @BindView(R.id.llZzjgrz)
    LinearLayout llZzjgrz;
    @BindView(R.id.tvRzsq)
    TextView tvRzsq;
    @BindView(R.id.llTjSh)
    LinearLayout llTjSh;
    @BindView(R.id.ivShz)
    ImageView ivShz;
    @BindView(R.id.tvShState)
    TextView tvShState;
    @BindView(R.id.tvShHint)
    TextView tvShHint;
    @BindView(R.id.tvQymc)
    TextView tvQymc;
    @BindView(R.id.tvShxydm)
    TextView tvShxydm;
    @BindView(R.id.btShjg)
    Button btShjg;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.btNext)
    Button btNext;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.llYsxy)
    LinearLayout llYsxy;
    @BindView(R.id.ivYyzz2)
    ImageView ivYyzz2;
    @BindView(R.id.viewLineRzsq)
    View viewLineRzsq;
    @BindView(R.id.viewLineJbxx)
    View viewLineJbxx;
    /**
     * Holds only the ACTION_VIEW intent built for the attachment download; nothing else reads it.
     */
    public Intent intent;
    /**
     * Server URL of the uploaded licence image, set by upload or by getDetail, never a local path;
     * btSubmit refuses to submit while it is empty, and ocrIcredit sends it for recognition.
     */
    private String businessLicenseImg = "";
    /**
     * Industry id sent as mainBusiness on submit, while tvHylx shows only the name;
     * SelectGclbEvent and getDetail always set the two together.
     */
    private String mainBusiness = "";
    /**
     * Uploaded authorisation URL, from upload when upType is 2 or 3, or from getDetail; in
     * getDetail its ending (jpg/png or not) decides between an image preview and a file name.
     */
    private String certificateUrl = "";
    /**
     * Both dialogs are built on first tap and then reused, so their option lists and listeners are
     * fixed after that.
     */
    private SelectStringDialog selectSqsDialog;
    private SelectStringDialog selectGsgmDialog;
    private boolean isSelect;//协议选中
    /**
     * Once true, setHead hides every action button and allows only step 3; it is set after a
     * successful submit, or by getDetail for any status other than 2.
     */
    private boolean isSubmit;//是否提交审核
    private int status; // 认证状态 0-审核中 2-审核失败
    /**
     * Subject id from the launch extras: empty means create mode, otherwise edit mode, and submit
     * uses it to pick the endpoint.
     */
    private String id;
    /**
     * Address, validity and business scope have no views; getDetail or OCR fills them and submit
     * only carries them along, so they stay null if neither has run.
     */
    private String address;
    private String effDate;
    private String businessScope;
    /**
     * The pickers, onActivityResult and upload all share this value, because every picker replies
     * with request code 17; it must be set before a picker starts.
     */
    private int upType = 0;//1-营业执照照片，2-授权书照片，3-授权书文件


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_qy;
    }

    @Override
    protected void initUI() {
        // The guard keeps a repeated initUI from registering twice; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        topTvCenterText.setText("创建企业");
        // Starts with only the step-1 panel and no submit controls; setHead later shows what the
        // current step and state allow.
        llYsxy.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);
        llZzjgrz.setVisibility(View.GONE);
        llTjSh.setVisibility(View.GONE);
        tvSqsFile.setVisibility(View.GONE);
        ivSqs.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Makes tvYsxy tappable through XyClickGoUtil; this is separate from the ivSelect toggle
        // that sets isSelect.
        XyClickGoUtil.click(this, tvYsxy);

        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            id = bd.getString("id");
        }
        // Create mode goes straight to step 1; edit mode waits for getDetail, which calls
        // setHead(3) itself once the status is known.
        if (StringUtil.isEmpty(id)) {
            setHead(1);
        } else {
            getDetail();
        }
    }

    /**
     * Loads the saved record into every field and view that submit later reads, so resubmitting
     * without changes sends the same values back.
     */
    public void getDetail() {
        ArrayList list = new ArrayList<>();
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/subject/connSubjectDetail/" + id, list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // Loading is hidden before any early return, so every success path clears it.
                hideLoading();
                if (response == null)
                    return;
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 200 counts as success; other codes toast the server msg, and a
                    // body that is not valid JSON is only logged.
                    if (object.getInt("code") == 200) {
                        ConnSubjectDetailEntity entity = HttpUtils.fromJson(response, ConnSubjectDetailEntity.class);
                        if (null == entity || null == entity.getData()) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        ConnSubjectDetailEntity.DataDto dataDto = entity.getData();
                        status = dataDto.getStatus();// 认证状态 0-审核中 2-审核失败
                        // Status 2 leaves isSubmit false, so setHead still opens steps 1 and 2 for
                        // editing; status 0 sets it, but setHead's status-0 branch does not read
                        // it.
                        if (status != 2) {//只有驳回状态可重新编辑
                            isSubmit = true;
                        }
                        // Runs after status and isSubmit are set because setHead reads both.
                        // Status 2 shows step 3 with the rejection reason and status 0 shows step
                        // 3 locked; any other status matches neither branch in setHead, so the
                        // panels stay as initUI left them.
                        setHead(3);
                        businessLicenseImg = StringUtil.getString(dataDto.getBusinessLicenseImg());
                        // The same licence URL fills both the step-1 and step-3 previews.
                        GlideUtil.loadImage(CreateQyActivity.this, businessLicenseImg, ivYyzz);
                        GlideUtil.loadImage(CreateQyActivity.this, businessLicenseImg, ivYyzz2);
                        tvGsmc.setText(StringUtil.getString(dataDto.getName()));
                        tvTyshdm.setText(StringUtil.getString(dataDto.getBusinessLicense()));
                        tvFr.setText(StringUtil.getString(dataDto.getLegalPerson()));
                        // Keeps the industry id for submit, while the next line shows only its
                        // name.
                        mainBusiness = StringUtil.getString(dataDto.getMainBusiness());
                        tvHylx.setText(StringUtil.getString(dataDto.getMainBusinessName()));
                        tvGsgm.setText(StringUtil.getString(dataDto.getCompanySize()));
                        etLxr.setText(StringUtil.getString(dataDto.getConnUser()));
                        etPhone.setText(StringUtil.getString(dataDto.getConnPhone()));
                        address = StringUtil.getString(dataDto.getAddress());//地址
                        effDate = StringUtil.getString(dataDto.getEffDate());//有效期
                        businessScope = StringUtil.getString(dataDto.getBusinessScope());//经营范围

                        // The label 企业名称： is five characters long, so the span from 5 to the end
                        // greys (#999999) only the value; the credit-code label below is seven
                        // characters, hence 7.
                        String nameText = "企业名称：" + tvGsmc.getText().toString();
                        SpannableStringBuilder builder = new SpannableStringBuilder(nameText);
                        ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                        builder.setSpan(greySpan, 5, nameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvQymc.setText(builder);

                        String creditCodeText = "社会信用代码：" + tvTyshdm.getText().toString();
                        SpannableStringBuilder builder1 = new SpannableStringBuilder(creditCodeText);
                        builder1.setSpan(greySpan, 7, creditCodeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvShxydm.setText(builder1);

                        certificateUrl = StringUtil.getString(dataDto.getCertificateUrl());//认证授权书
                        // A URL ending in jpg or png is previewed as an image; any other ending,
                        // such as a pdf, shows only its file name in tvSqsFile.
                        if (!StringUtil.isEmpty(certificateUrl)) {
                            if (certificateUrl.endsWith("jpg") || certificateUrl.endsWith("png")) {
                                ivSqs.setVisibility(View.VISIBLE);
                                tvSqsFile.setVisibility(View.GONE);
                                GlideUtil.loadImage(CreateQyActivity.this, certificateUrl, ivSqs);
                            } else {
                                ivSqs.setVisibility(View.GONE);
                                tvSqsFile.setVisibility(View.VISIBLE);
                                tvSqsFile.setText(StringUtil.getFileName(certificateUrl));
                            }
                        } else {
                            ivSqs.setVisibility(View.VISIBLE);
                            tvSqsFile.setVisibility(View.GONE);
                        }

                        // While under review, the inputs and pickers are disabled and the result
                        // button reads 返回, which onClick maps to finish; otherwise it reads 返回编辑,
                        // which onClick maps back to step 1.
                        if (status == 0) {
                            ivYyzz.setEnabled(false);
                            tvHylx.setEnabled(false);
                            tvGsgm.setEnabled(false);
                            etLxr.setEnabled(false);
                            etPhone.setEnabled(false);
                            ivSqs.setEnabled(false);
                            tvSqsFile.setEnabled(false);
                            tvShState.setVisibility(View.GONE);
                            tvShHint.setText("资料正在审核中，请耐心等待");
                            btShjg.setText("返回");
                        } else {
                            tvShState.setVisibility(View.VISIBLE);
                            tvShHint.setText("驳回原因：" + StringUtil.getString(dataDto.getRemark()));
                            btShjg.setText("返回编辑");
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                ToastUtils.showShort(StringUtil.getString(errMsg));
                hideLoading();
            }
        });
    }

    /**
     * One handler serves every listed view and switches on the view id; an id missing from this
     * list never reaches its case.
     */
    @OnClick({R.id.top_iv_left_img, R.id.tvXzFb, R.id.ivSqs, R.id.tvSqsFile, R.id.ivYyzz, R.id.tvCkdt, R.id.tvHylx, R.id.tvGsgm, R.id.ivSelect, R.id.btNext, R.id.btSubmit, R.id.btShjg, R.id.llNum1, R.id.llNum2, R.id.llNum3})
    public void onClick(View view) {
        switch (view.getId()) {
            // setHead decides whether step 2 can open; in create mode before submit it always can.
            case R.id.btNext://下一步
                setHead(2);
                break;
            case R.id.btShjg://资料审核结果
                // Branches on the label text set by getDetail and submit, so a change to those
                // strings must be made here too.
                if (btShjg.getText().toString().equals("返回")) {
                    finish();
                } else if (btShjg.getText().toString().equals("返回编辑")) {
                    setHead(1);
                }
                break;
            // The checks run in order and stop at the first failure with its own toast; tvGsmc is
            // filled only by OCR or getDetail. Only when every check passes, including the
            // agreement tick, does a confirm dialog run submit.
            case R.id.btSubmit:
                if (StringUtil.isEmpty(businessLicenseImg)) {
                    ToastUtils.showShort("请上传营业执照");
                } else if (StringUtil.isEmpty(tvGsmc.getText().toString())) {
                    ToastUtils.showShort("企业名称识别失败");
                } else if (StringUtil.isEmpty(tvHylx.getText().toString())) {
                    ToastUtils.showShort("请选择行业类型");
                } else if (StringUtil.isEmpty(tvGsgm.getText().toString())) {
                    ToastUtils.showShort("请选择公司规模");
                } else if (StringUtil.isEmpty(etLxr.getText().toString())) {
                    ToastUtils.showShort("请填写联系人");
                } else if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showShort("请填写联系电话");
                } else if (StringUtil.isEmpty(certificateUrl)) {
                    ToastUtils.showShort("请上传授权书");
                } else if (!isSelect) {
                    ToastUtils.showShort("请阅读并同意《隐私保护协议》");
                } else {
                    showMessageOKCancel(this, "提示", "是否保存", (dialog, which) -> {
                        submit();
                    });
                }
                break;
            case R.id.ivSelect://隐私协议
                // Flips the agreement flag and swaps the icon to match; btSubmit reads only the
                // flag.
                isSelect = !isSelect;
                ivSelect.setImageResource(isSelect ? R.mipmap.ico_xz_yuan : R.mipmap.ico_wxz_yuan);
                break;
            case R.id.ivSqs:
            case R.id.tvSqsFile://授权书
                // The chosen option sets upType inside onGranted, before its picker opens, so
                // onActivityResult knows which result shape to read.
                if (null == selectSqsDialog) {
                    List<String> list = new ArrayList<>();
                    list.add("图片");
                    list.add("文件");
                    selectSqsDialog = new SelectStringDialog(this, list, new SelectStringDialog.ClickListener() {
                        @Override
                        public void click(String type) {
                            PermissionUtil.requestPermission(CreateQyActivity.this, new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // The image choice is read from select_result in
                                    // onActivityResult, and the file choice from
                                    // extra_result_selection; both reply with code 17.
                                    if ("图片".equals(type)) {
                                        upType = 2;
                                        ImageSelector.builder()
                                                .useCamera(true)
                                                .setCrop(false)
                                                .setSingle(true)
                                                .canPreview(true)
                                                .start(CreateQyActivity.this, 17);
                                    } else {//文件
                                        upType = 3;
                                        // Allows a single file of the listed types; a jpg or png
                                        // picked here still counts as a file, so only its name is
                                        // shown.
                                        FileSelector.from(CreateQyActivity.this)
                                                .setMaxCount(1)
                                                .setFileTypes("doc", "docx", "pdf", "xls", "xlsx", "jpg", "png", "ppt", "pptx",
                                                        "txt")
                                                .requestCode(17)
                                                .start();
                                    }
                                }
                            }, new PermissionUtil.PermissionDenyCallback() {
                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("权限获取失败");
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                        }
                    });
                }
                selectSqsDialog.show();
                break;
            case R.id.tvGsgm:
                // The chosen string is shown and later sent verbatim as companySize; the server
                // sees exactly these labels.
                if (null == selectGsgmDialog) {
                    List<String> list = new ArrayList<>();
                    list.add("10-99人");
                    list.add("100-499人");
                    list.add("500-999人");
                    list.add("1000-4999人");
                    list.add("5000-9999");
                    list.add("10000-100000人");
                    selectGsgmDialog = new SelectStringDialog(this, list, new SelectStringDialog.ClickListener() {
                        @Override
                        public void click(String size) {
                            tvGsgm.setText(size);
                        }
                    });
                }
                selectGsgmDialog.show();
                break;
            case R.id.tvHylx://行业类型
                // The result comes back through the SelectGclbEvent subscriber, not through
                // onActivityResult.
                gotoAct(HyTypeActivity.class);
                break;
            case R.id.tvXzFb://下载附表
                // Hands the template URI from Constant to whatever app handles ACTION_VIEW.
                Uri uri = Uri.parse(Constant.zzjgrzSqsFb);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.tvCkdt://查看营业执照
                // Opens the licence viewer only once a URL exists, whether uploaded or loaded by
                // getDetail.
                if (!StringUtil.isEmpty(businessLicenseImg)) {
                    LoadImgUtil.loadImg(this, businessLicenseImg);
                }
                break;
            case R.id.ivYyzz://上传营业执照
                // Set before asking for permission so a granted image pick is treated as a licence
                // in onActivityResult and upload.
                upType = 1;
                PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImageSelector.builder()
                                .useCamera(true)
                                .setCrop(false)
                                .setSingle(true)
                                .canPreview(true)
                                .start(CreateQyActivity.this, 17);
                    }
                }, new PermissionUtil.PermissionDenyCallback() {
                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("权限获取失败");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
            // The progress-header taps also go through setHead, which may ignore them; for
            // example, in create mode before submit, tapping step 3 does nothing.
            case R.id.llNum1:
                setHead(1);
                break;
            case R.id.llNum2:
                setHead(2);
                btNext.setVisibility(View.GONE);
                break;
            case R.id.llNum3:
                setHead(3);
                break;
            case R.id.top_iv_left_img:
                finish();
                break;
        }
    }

    /**
     * Builds one form map from the visible view text and the hidden fields; the keys are the
     * server's field names.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("businessLicenseImg", businessLicenseImg);//营业执照
        map.put("name", tvGsmc.getText().toString());//企业名称
        map.put("businessLicense", tvTyshdm.getText().toString());//社会信用代码
        map.put("legalPerson", tvFr.getText().toString());//企业法定代表人
        map.put("mainBusiness", mainBusiness);//行业类型
        map.put("companySize", tvGsgm.getText().toString());//公司规模
        map.put("connUser", etLxr.getText().toString());//联系人
        map.put("connPhone", etPhone.getText().toString());//联系电话
        map.put("certificateUrl", certificateUrl);//认证电子授权书
        map.put("address", address);//地址
        map.put("effDate", effDate);//有效期
        map.put("businessScope", businessScope);//经营范围

        String url = "app/subject/create";
        // With a subject id it posts to the edit endpoint and adds the id; otherwise it creates a
        // new record.
        if (StringUtil.isEmpty(id)) {
            url = "app/subject/create";
        } else {
            url = "app/subject/edit";
            map.put("id", id);
        }
        showLoading();
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), url, map, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // On success it switches the step-3 panel to the under-review state, notifies
                    // GlqySuccessEvent subscribers, and sets isSubmit before setHead(3) so that
                    // step 3 opens with every action button hidden and steps 1 and 2 locked.
                    if (object.getInt("code") == 200) {
                        new GlqySuccessEvent().post();
                        ToastUtils.showShort("提交成功");
                        ivShz.setImageResource(R.mipmap.ico_cjqy_shz);
                        tvShState.setVisibility(View.GONE);
                        tvShHint.setText("资料正在审核中，请耐心等待");
                        btShjg.setText("返回");
                        isSubmit = true;
                        setHead(3);
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the success and the error-code paths, and after a JSON failure.
                hideLoading();
            }

            @Override
            public void onFailure(int code, String errMsg) {
                ToastUtils.showShort(StringUtil.getString(errMsg));
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code-17 replies that carry data are handled; anything else leaves the state
        // unchanged.
        if (data != null && requestCode == 17) {
            String imgPath = "";
            // File-picker path: the file name is shown at once, before the upload finishes; if no
            // file came back, the name is blank and the empty-path check below stops the upload.
            if (upType == 3) {
                ArrayList<EssFile> files = data.getParcelableArrayListExtra("extra_result_selection");
                if (null != files && files.size() > 0) {
                    imgPath = files.get(0).getAbsolutePath();
                }
                tvSqsFile.setText(StringUtil.getFileName(imgPath));
                tvSqsFile.setVisibility(View.VISIBLE);
                ivSqs.setVisibility(View.GONE);
            } else {
                List<String> path = data.getStringArrayListExtra("select_result");
                // Uses the first selection only, and skips a null or empty list.
                if (path != null && !path.isEmpty() && path.get(0) != null) {
                    imgPath = path.get(0);
                    // Glide gets a content Uri for the preview, while the raw path is still used
                    // to build the upload File.
                    Uri imageUri = UriUtils.getImageContentUri(this, imgPath);
                    // The preview changes before the upload finishes; if the upload then fails,
                    // the image shows the new pick but the URL field keeps its previous value.
                    if (upType == 1) {
                        Glide.with(this).load(imageUri)
                                .transition(DrawableTransitionOptions.withCrossFade()).into(ivYyzz);
                        Glide.with(this).load(imageUri)
                                .transition(DrawableTransitionOptions.withCrossFade()).into(ivYyzz2);
                    } else if (upType == 2) {
                        Glide.with(this).load(imageUri)
                                .transition(DrawableTransitionOptions.withCrossFade()).into(ivSqs);
                        tvSqsFile.setVisibility(View.GONE);
                        ivSqs.setVisibility(View.VISIBLE);
                    }
                }
            }
            // An empty path means nothing usable came back, so no upload is started.
            if (StringUtil.isEmpty(imgPath)) {
                ToastUtils.showShort("文件选择错误");
                return;
            }
            File upFile = new File(imgPath);
            upload(upFile);
        }
    }


    /**
     * Posts the file to file/upload and stores the returned URL according to upType; upType is
     * read when the response arrives, not when the upload starts.
     */
    public void upload(File file) {
        Map<String, String> map = new HashMap<>();
        map.put("bizId", "");
        showLoading();
        HttpUtils.postFileBaseDataReturn(this, new MyOkHttp(), "file/upload", map, file, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                hideLoading();
                if (response == null)
                    return;
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 200) {
                        UpLoadFileEntity entity = HttpUtils.fromJson(response, UpLoadFileEntity.class);
                        if (null == entity || null == entity.getData()) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        UpLoadFileEntity.DataDto data = entity.getData();
                        // A response with no URL silently leaves both URL fields as they were.
                        if (!StringUtil.isEmpty(data.getUrl())) {
                            if (upType == 1) {//营业执照，上传后识别
                                businessLicenseImg = data.getUrl();
                                // The licence URL must be stored first, because ocrIcredit sends
                                // businessLicenseImg.
                                ocrIcredit();
                            } else {
                                certificateUrl = data.getUrl();
                            }
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                ToastUtils.showShort(StringUtil.getString(errMsg));
                hideLoading();
            }
        });
    }

    /**
     * Asks the server to read the uploaded licence image; the recognised values fill the step-1
     * fields, the step-3 summary lines and the hidden address, validity and scope that submit
     * sends.
     */
    private void ocrIcredit() {
        ArrayList list = new ArrayList<>();
        showLoading();
        // The URL goes into the query string exactly as stored, with no encoding step here.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/subject/ocrIcredit?imgUrl=" + businessLicenseImg, list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 200) {
                        OcrIcreditBean entity = HttpUtils.fromJson(response, OcrIcreditBean.class);
                        if (null == entity || null == entity.getData()) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        OcrIcreditBean.DataDto data = entity.getData();

                        // btSubmit checks tvGsmc, so if recognition returns no name, submit is
                        // blocked with the recognition-failure toast.
                        tvGsmc.setText(StringUtil.getString(data.getName()));
                        tvTyshdm.setText(StringUtil.getString(data.getBusinessLicense()));
                        tvFr.setText(StringUtil.getString(data.getLegalPerson()));

                        // These plain values are replaced at once by the label-plus-value spans
                        // built below.
                        tvQymc.setText(StringUtil.getString(data.getName()));
                        tvShxydm.setText(StringUtil.getString(data.getBusinessLicense()));

                        String nameText = "企业名称：" + tvGsmc.getText().toString();
                        SpannableStringBuilder builder = new SpannableStringBuilder(nameText);
                        ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                        builder.setSpan(greySpan, 5, nameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvQymc.setText(builder);

                        String creditCodeText = "社会信用代码：" + tvTyshdm.getText().toString();
                        SpannableStringBuilder builder1 = new SpannableStringBuilder(creditCodeText);
                        builder1.setSpan(greySpan, 7, creditCodeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvShxydm.setText(builder1);

                        // These overwrite anything getDetail loaded, so a new licence photo also
                        // replaces the hidden fields.
                        address = StringUtil.getString(data.getAddress());//地址
                        effDate = StringUtil.getString(data.getEffDate());//有效期
                        businessScope = StringUtil.getString(data.getBusinessScope());//经营范围
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String errMsg) {
                ToastUtils.showShort(StringUtil.getString(errMsg));
                hideLoading();
            }
        });
    }

    /**
     * Controls step changes: it sets the action buttons for the requested step (1–3) and then
     * calls setHead2 to switch panels, or does nothing when that step is not allowed in the
     * current state.
     */
    public void setHead(int step) {
        // Create mode, with no subject id.
        if (StringUtil.isEmpty(this.id)) {
            // After submit, only step 3 can be shown, with no action buttons; requests for steps 1
            // and 2 are ignored.
            if (isSubmit) {//已提交
                btNext.setVisibility(View.GONE);
                llYsxy.setVisibility(View.GONE);
                btSubmit.setVisibility(View.GONE);
                if (step == 3) {
                    setHead2(step);
                }
            } else {
                // Before submit, steps 1 and 2 are open and step 3 is ignored; step 1 shows Next,
                // and step 2 shows the agreement row and the submit button instead.
                if (step != 3) {
                    if (step == 1) {//基本信息
                        btNext.setVisibility(View.VISIBLE);
                        llYsxy.setVisibility(View.GONE);
                        btSubmit.setVisibility(View.GONE);
                    } else {
                        btNext.setVisibility(View.GONE);
                        llYsxy.setVisibility(View.VISIBLE);
                        btSubmit.setVisibility(View.VISIBLE);
                    }
                    setHead2(step);
                }
            }
        } else {
            // Under review, any step can be viewed, but never with action buttons.
            if (status == 0) {//资料审核中
                btNext.setVisibility(View.GONE);
                llYsxy.setVisibility(View.GONE);
                btSubmit.setVisibility(View.GONE);
                setHead2(step);
            } else if (status == 2) {//审核失败
                if (isSubmit) {
                    btNext.setVisibility(View.GONE);
                    llYsxy.setVisibility(View.GONE);
                    btSubmit.setVisibility(View.GONE);
                    if (step == 3) {
                        setHead2(step);
                    }
                } else {
                    if (step == 1) {//基本信息
                        btNext.setVisibility(View.VISIBLE);
                        llYsxy.setVisibility(View.GONE);
                        btSubmit.setVisibility(View.GONE);
                    } else if (step == 2) {
                        btNext.setVisibility(View.GONE);
                        llYsxy.setVisibility(View.VISIBLE);
                        btSubmit.setVisibility(View.VISIBLE);
                    } else {
                        btNext.setVisibility(View.GONE);
                        llYsxy.setVisibility(View.GONE);
                        btSubmit.setVisibility(View.GONE);
                    }
                    setHead2(step);
                }
            }
        }
    }

    /**
     * Only switches panels and paints the progress header; tvNum1 and tvText1 are never restyled.
     * For example, step 2 turns view1 and number 2 blue and leaves view2 and number 3 grey. Values
     * other than 1–3 change nothing.
     */
    private void setHead2(int step) {
        switch (step) {
            case 1://基本信息
                llJbxx.setVisibility(View.VISIBLE);
                llZzjgrz.setVisibility(View.GONE);
                llTjSh.setVisibility(View.GONE);
                view1.setBackgroundColor(Color.parseColor("#EAEAEA"));
                view2.setBackgroundColor(Color.parseColor("#EAEAEA"));
                tvNum2.setBackgroundResource(R.drawable.bg_d8d8d8_circular);
                tvText2.setTextColor(Color.parseColor("#AEAEAE"));
                tvNum3.setBackgroundResource(R.drawable.bg_d8d8d8_circular);
                tvText3.setTextColor(Color.parseColor("#AEAEAE"));
                break;
            case 2://资质机构认证
                llJbxx.setVisibility(View.GONE);
                llZzjgrz.setVisibility(View.VISIBLE);
                llTjSh.setVisibility(View.GONE);
                view1.setBackgroundColor(Color.parseColor("#1389FF"));
                view2.setBackgroundColor(Color.parseColor("#EAEAEA"));
                tvNum2.setBackgroundResource(R.drawable.bg_1389ff_circular);
                tvText2.setTextColor(Color.parseColor("#FF1389FF"));
                tvNum3.setBackgroundResource(R.drawable.bg_d8d8d8_circular);
                tvText3.setTextColor(Color.parseColor("#AEAEAE"));
                break;
            case 3://提交审核
                llJbxx.setVisibility(View.GONE);
                llZzjgrz.setVisibility(View.GONE);
                llTjSh.setVisibility(View.VISIBLE);
                view1.setBackgroundColor(Color.parseColor("#1389FF"));
                view2.setBackgroundColor(Color.parseColor("#FF1389FF"));
                tvNum2.setBackgroundResource(R.drawable.bg_1389ff_circular);
                tvText2.setTextColor(Color.parseColor("#FF1389FF"));
                tvNum3.setBackgroundResource(R.drawable.bg_1389ff_circular);
                tvText3.setTextColor(Color.parseColor("#FF1389FF"));
                break;
        }
    }

    /**
     * Runs on the main thread while registered: the name is shown in tvHylx and the id is kept for
     * submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGclbEvent(SelectGclbEvent event) {
        tvHylx.setText(event.getName());
        mainBusiness = event.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard matches the one in initUI, so unregistering never runs for a subscriber that
        // was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
