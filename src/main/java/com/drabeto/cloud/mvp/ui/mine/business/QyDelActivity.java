/*
 * Shows a read-only detail page for one connected subject, fetched from the server by the id
 * passed in the launching intent's extras. initData reads that id, locks the contact fields, hides
 * the second tab panel and calls getDetail. getDetail shows a loading indicator and requests
 * "app/subject/connSubjectDetail/" plus the id. On a 200 code it fills the text views, license
 * images and certificate area from the parsed entity. onClick switches between the two tab panels
 * and opens the stored license image, so businessLicenseImg and certificateUrl are state shared
 * between the response callback and the click handler.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LoadImgUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.ConnSubjectDetailEntity;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QyDelActivity extends BaseActivity {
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
    @BindView(R.id.tvGsName)
    TextView tvGsName;
    @BindView(R.id.tvQb)
    TextView tvQb;
    @BindView(R.id.viewQb)
    View viewQb;
    @BindView(R.id.llQb)
    LinearLayout llQb;
    @BindView(R.id.tvGcgl)
    TextView tvGcgl;
    @BindView(R.id.viewGcgl)
    View viewGcgl;
    @BindView(R.id.llGcgl)
    LinearLayout llGcgl;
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
    @BindView(R.id.llJbxx)
    LinearLayout llJbxx;
    @BindView(R.id.tvQymc)
    TextView tvQymc;
    @BindView(R.id.tvShxydm)
    TextView tvShxydm;
    @BindView(R.id.tvJbxx)
    TextView tvJbxx;
    @BindView(R.id.viewLineJbxx)
    View viewLineJbxx;
    @BindView(R.id.ivYyzz2)
    ImageView ivYyzz2;
    @BindView(R.id.tvCkdt)
    TextView tvCkdt;
    @BindView(R.id.tvRzsq)
    TextView tvRzsq;
    @BindView(R.id.viewLineRzsq)
    View viewLineRzsq;
    @BindView(R.id.ivSqs)
    ImageView ivSqs;
    @BindView(R.id.tvSqsFile)
    TextView tvSqsFile;
    @BindView(R.id.llSqs)
    LinearLayout llSqs;
    @BindView(R.id.llZzjgrz)
    LinearLayout llZzjgrz;
    /**
     * Subject id read from the "id" extra and appended as the last path segment of the detail
     * request.
     */
    private String id;
    /**
     * Starts empty, so a tap on tvCkdt before the detail arrives does nothing; getDetail sets it
     * from the response.
     */
    private String businessLicenseImg="";
    /**
     * Set from the response; its ending decides whether the certificate shows as an image or as a
     * file name.
     */
    private String certificateUrl="";

    @Override
    protected void initUI() {
        // Binds the annotated fields and click handlers; initData and getDetail both touch these
        // views, so binding has to happen before them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("企业详情");
        Bundle b = getIntent().getExtras();
        if (b != null) {
            id = b.getString("id");
        }
        // Contact name and phone are shown in EditTexts but disabled, which keeps the page
        // read-only.
        etLxr.setEnabled(false);
        etPhone.setEnabled(false);

        // The basic-info panel llJbxx is the one visible at first; llZzjgrz appears only after a
        // tap on llGcgl.
        llZzjgrz.setVisibility(View.GONE);

        getDetail();
    }

    public void getDetail() {
        // The detail request carries no parameters, so an empty list is passed.
        ArrayList postList = new ArrayList<>();
        showLoading();
        // Both callbacks hide the loading indicator, and onSuccess hides it before any parsing, so
        // a null body or a JSONException still clears it.
        HttpUtils.getBaseDataReturn(QyDelActivity.this, new MyOkHttp(),
                "app/subject/connSubjectDetail/" + id, postList, new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int level, String response) {
                        hideLoading();
                        if (response == null)
                            return;
                        try {
                            JSONObject object = new JSONObject(response);
                            // The body is parsed twice: once as a raw JSONObject to read code and
                            // msg, and again as the typed entity only when code is 200.
                            int code = object.getInt("code");
                            if (code == 200) {
                                ConnSubjectDetailEntity entity = HttpUtils.fromJson(response, ConnSubjectDetailEntity.class);
                                // A 200 response without a data object counts as a load failure
                                // and leaves the views unfilled.
                                if (entity == null || entity.getData() == null) {
                                    ToastUtils.showShort("加载数据失败！");
                                    return;
                                }
                                ConnSubjectDetailEntity.DataDto dto = entity.getData();

                                //营业执照
                                businessLicenseImg=StringUtil.getString(dto.getBusinessLicenseImg());
                                // The same license image URL is loaded into both ivYyzz and
                                // ivYyzz2.
                                GlideUtil.loadImage(QyDelActivity.this,businessLicenseImg,ivYyzz);
                                GlideUtil.loadImage(QyDelActivity.this,businessLicenseImg,ivYyzz2);

                                //填充数据
                                tvGsName.setText(StringUtil.getString(dto.getName(), " "));
                                tvGsmc.setText(StringUtil.getString(dto.getName(), " "));
                                tvGsgm.setText(StringUtil.getString(dto.getName(), " "));
                                tvTyshdm.setText(StringUtil.getString(dto.getBusinessLicense(), " "));
                                tvFr.setText(StringUtil.getString(dto.getLegalPerson(), " "));
                                tvHylx.setText(StringUtil.getString(dto.getMainBusinessName(), " "));
                                tvGsgm.setText(StringUtil.getString(dto.getCompanySize(), " "));
                                etLxr.setText(StringUtil.getString(dto.getConnUser(), " "));
                                etPhone.setText(StringUtil.getString(dto.getConnPhone(), " "));

                                // The labelled lines are built from the text views just filled
                                // rather than from dto, so they show exactly what those views
                                // received.
                                String qymcStr = "企业名称：" + tvGsmc.getText().toString();
                                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(qymcStr);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                                // The span starts after the 5-character label prefix, so only the
                                // value turns grey; for a name "ABC" the string has length 8 and
                                // grey covers indices 5 to 8.
                                stringBuilder.setSpan(foregroundColorSpan, 5, qymcStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvQymc.setText(stringBuilder);

                                String shxydmStr = "社会信用代码：" + tvTyshdm.getText().toString();
                                SpannableStringBuilder stringBuilder2 = new SpannableStringBuilder(shxydmStr);
                                // The same span object is reused here, but the prefix is 7
                                // characters, so a code "91X" gives length 10 and grey covers
                                // indices 7 to 10.
                                stringBuilder2.setSpan(foregroundColorSpan, 7, shxydmStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvShxydm.setText(stringBuilder2);

                                //认证证书
                                certificateUrl = StringUtil.getString(dto.getCertificateUrl());
                                if (!StringUtil.isEmpty(certificateUrl)) {
                                    // The check looks only at the ending and is case-sensitive:
                                    // ".../a.png" shows the image view, while ".../a.pdf" or
                                    // ".../a.PNG" falls to the file-name branch.
                                    if (certificateUrl.endsWith("jpg") || certificateUrl.endsWith("png")) {
                                        //显示图片
                                        ivSqs.setVisibility(View.VISIBLE);
                                        tvSqsFile.setVisibility(View.GONE);
                                        GlideUtil.loadImage(QyDelActivity.this,certificateUrl,ivSqs);
                                    } else {
                                        //显示文件名
                                        ivSqs.setVisibility(View.GONE);
                                        tvSqsFile.setVisibility(View.VISIBLE);
                                        // Only the name that StringUtil.getFileName derives from
                                        // the URL is shown, not the URL itself.
                                        tvSqsFile.setText(StringUtil.getFileName(certificateUrl));
                                    }
                                } else {
                                    //都不显示
                                    ivSqs.setVisibility(View.GONE);
                                    tvSqsFile.setVisibility(View.GONE);
                                }
                            } else {
                                // Non-200 codes show the server's msg field; if msg is missing,
                                // getString throws and the catch below handles it.
                                ToastUtils.showShort(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Parse errors are only logged, and the views keep whatever they held
                            // before.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // On failure the error text is shown and every field keeps its layout
                        // default.
                        ToastUtils.showShort(StringUtil.getString(error_msg));
                        hideLoading();
                    }
                });
    }


    /**
     * Handles back, the two tab headers and the view-license text; each tab branch picks the
     * visible panel and swaps the blue highlight between the two header texts and their underline
     * views.
     */
    @OnClick({R.id.top_iv_left_img,R.id.llQb,R.id.llGcgl,R.id.tvCkdt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.llQb://基本信息切换
                llJbxx.setVisibility(View.VISIBLE);
                llZzjgrz.setVisibility(View.GONE);

                tvQb.setTextColor(Color.parseColor("#1389FF"));
                tvGcgl.setTextColor(Color.parseColor("#333333"));
                viewQb.setBackgroundColor(Color.parseColor("#1389FF"));
                viewGcgl.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            // Mirror of the llQb branch with the colours swapped, showing llZzjgrz instead of
            // llJbxx.
            case R.id.llGcgl:
                llJbxx.setVisibility(View.GONE);
                llZzjgrz.setVisibility(View.VISIBLE);

                tvQb.setTextColor(Color.parseColor("#333333"));
                tvGcgl.setTextColor(Color.parseColor("#1389FF"));
                viewQb.setBackgroundColor(Color.parseColor("#ffffff"));
                viewGcgl.setBackgroundColor(Color.parseColor("#1389FF"));
                break;
            case R.id.tvCkdt:
                // Opens the viewer only once getDetail has stored a non-empty license URL.
                if(!StringUtil.isEmpty(businessLicenseImg)){
                    LoadImgUtil.loadImg(this, businessLicenseImg);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qy_del;
    }
}
