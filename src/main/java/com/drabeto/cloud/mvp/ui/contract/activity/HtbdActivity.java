/*
 * Loads a contract record by id, lets the user download its PDF, pick and upload one local file,
 * and then submit a comparison request that pairs the record's PDF URL with the uploaded file's
 * URL. initData reads the id extra and fetches the detail, which fills dataDto and compareResult.
 * scHt fills upUrl after an upload, and htbd reads both upUrl and dataDto, closing the screen on
 * success. When the fetched record already has a compare result, the screen becomes read-only:
 * download and upload are disabled, the submit button is hidden, and tapping the result opens it
 * in a web screen. Every request shows the loading indicator first and hides it again when the
 * request succeeds or fails.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.fileselectutil.FileSelector;
import com.drabeto.cloud.app.view.fileselectutil.SelectCreator;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;
import com.drabeto.cloud.mvp.model.entity.GetHtDetailEntity;
import com.drabeto.cloud.mvp.model.entity.UpLoadFileEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合同比对
 */
public class HtbdActivity extends BaseActivity {
    /**
     * These view fields are filled by HtbdActivity_ViewBinding when ButterKnife.bind runs in
     * initUI, so they stay null until then.
     */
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
    @BindView(R.id.tvXz)
    TextView tvXz;
    @BindView(R.id.tvSc)
    TextView tvSc;
    @BindView(R.id.tvHtName)
    TextView tvHtName;
    @BindView(R.id.llHt)
    LinearLayout llHt;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llResult)
    LinearLayout llResult;
    /**
     * Created the first time the permission is granted, then reused, so later taps reopen the same
     * single-file picker.
     */
    private SelectCreator selectCreator;

    /**
     * Shared by every branch that opens another screen; it only holds the last Intent built.
     */
    public Intent intent;
    /**
     * Starts as an empty DataDto so that download and compare can call getPdfUrl even when no
     * fetch has succeeded; a 200 detail response replaces it with the server's data.
     */
    private GetHtDetailEntity.DataDto dataDto;
    /**
     * Record id from the launch extras; it stays null without extras and is sent unchanged to both
     * the detail and compare requests.
     */
    public String id;
    /**
     * URL of the file to compare. It is set by a successful upload, or to the record's own PDF URL
     * when a comparison already exists; tvSave will not proceed while it is empty.
     */
    private String upUrl;
    /**
     * Non-empty only when the fetched record reports an existing comparison; tvResult opens it as
     * a web page URL.
     */
    private String compareResult;

    @Override
    protected void initUI() {
        // Binds the annotated fields and click handlers; every later use of the view fields
        // depends on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("合同比对");
        dataDto = new GetHtDetailEntity.DataDto();
        Bundle bundle = getIntent().getExtras();
        // Without extras no detail request is made, so dataDto stays empty and a download tap
        // reports that no contract was found.
        if (bundle != null) {
            id = bundle.getString("id");
            getHtDetail();
        }
    }

    /**
     * One handler for all six bound views, chosen by view id.
     */
    @OnClick({R.id.top_iv_left_img, R.id.tvSave, R.id.tvXz, R.id.tvSc, R.id.tvHtName, R.id.tvResult})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvXz:
                // 点击下载，跳转系统浏览器下载文件
                if (!StringUtil.isEmpty(dataDto.getPdfUrl())) {
                    // Hands the URL to whatever app handles ACTION_VIEW for it, which performs the
                    // download.
                    Uri uri = Uri.parse(dataDto.getPdfUrl());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("未获取到合同");
                }
                break;
            case R.id.tvSc:
                // Both storage permissions are requested together; the picker is only built and
                // opened in the granted callback.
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
                        // On denial, opens this app's system details page so the user can grant
                        // the permission there.
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tvSave:
                // A file must be uploaded first; htbd is passed as the confirmation dialog's
                // listener, so no request is sent until the dialog is answered.
                if (StringUtil.isEmpty(upUrl)) {
                    ToastUtils.showShort("请上传合同");
                    return;
                }
                showMessageOKCancel(this, "提示", "是否比对", (dialog, which) -> htbd());
                break;
            case R.id.tvHtName:
                // Tapping the name does nothing until a URL exists.
                if (!StringUtil.isEmpty(upUrl)) {
                    // 跳转系统浏览器打开已上传的合同
                    Uri uri = Uri.parse(upUrl);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.tvResult:
                if (!StringUtil.isEmpty(compareResult)) {
                    // Opens the compare result URL in the in-app web screen, with isWork set to
                    // false.
                    intent = new Intent(this, VertexCloundWebActivity.class);
                    intent.putExtra("webTitle", "合同比对结果");
                    intent.putExtra("webUrl", compareResult);
                    intent.putExtra("isWork", false);
                    startActivity(intent);
                }
                break;
            default:
        }
    }

    /**
     * 获取合同
     */
    public void getHtDetail() {
        // The detail request sends only the record id.
        List<JsonBean> jsonBeanList = new ArrayList<>();
        jsonBeanList.add(new JsonBean("id", id));
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/contract/new/info/detail", jsonBeanList, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A null response only clears the loading indicator; the screen keeps its empty
                // state.
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    // The body is parsed twice: first as a raw JSONObject to read code and msg,
                    // then mapped into GetHtDetailEntity only when code is 200. Any other code
                    // shows the server's msg.
                    if (code == 200) {
                        GetHtDetailEntity entity = HttpUtils.fromJson(response, GetHtDetailEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        dataDto = entity.getData();

                        // 查看是否已进行比对
                        compareResult = StringUtil.getString(dataDto.getCompareResult());
                        // 存在比对结果说明已比对，显示“查看比对结果”
                        if (StringUtil.isEmpty(compareResult)) {
                            // No comparison yet: hide the result row and leave download and upload
                            // enabled.
                            llResult.setVisibility(View.GONE);
                        } else {
                            // Existing comparison: the record's own PDF URL is reused as upUrl so
                            // the name row opens it, and the action buttons are disabled or hidden
                            // so no second comparison can be started.
                            upUrl = dataDto.getPdfUrl();
                            tvHtName.setText(StringUtil.getFileName(upUrl));
                            tvResult.setText(StringUtil.getString(compareResult));
                            tvResult.setText("查看比对结果");
                            tvXz.setEnabled(false);
                            tvSc.setEnabled(false);
                            tvXz.setEnabled(false);
                            tvSave.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showShort(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the loading indicator is still hidden
                    // below.
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    /**
     * 初始化文件选择器
     */
    private void initFileSelector() {
        // Limits the picker to one file with one of the listed extensions; the choice comes back
        // to onActivityResult with request code 101.
        selectCreator = FileSelector.from(this)
                .setMaxCount(1)
                .setFileTypes("pdf",
                        "doc",
                        "docx",
                        "txt",
                        "png",
                        "jpg")

                .requestCode(101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's code 101 with RESULT_OK is handled; a cancelled pick leaves upUrl
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data == null) {
                ToastUtils.showShort("文件选择错误");
                return;
            }
            // The picker returns its selection as an EssFile list under this key; only the first
            // entry is used, matching the max count of 1.
            ArrayList<EssFile> essFileList = data.getParcelableArrayListExtra("extra_result_selection");
            if (essFileList == null || essFileList.size() <= 0) {
                ToastUtils.showShort("文件选择错误");
                return;
            }
            String path = essFileList.get(0).getAbsolutePath();
            File file = new File(path);
            // The upload starts as soon as a file is picked, with no confirmation.
            scHt(file);
        }
    }

    /**
     * 上传文件
     */
    public void scHt(File file) {
        showLoading();
        // No extra form fields are sent, only the file.
        HttpUtils.postFileBaseDataReturn(this, new MyOkHttp(), "file/upload", null, file, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The loading indicator is hidden first, so every return below leaves it hidden.
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code == 200) {
                        UpLoadFileEntity entity = HttpUtils.fromJson(response, UpLoadFileEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        UpLoadFileEntity.DataDto dataDto = entity.getData();
                        // A 200 reply with an empty URL leaves upUrl and the name row unchanged
                        // and shows no message.
                        if (!StringUtil.isEmpty(dataDto.getUrl())) {
                            upUrl = dataDto.getUrl();
                            tvHtName.setText(StringUtil.getFileName(dataDto.getUrl()));
                            ToastUtils.showShort("上传成功");
                        }
                    } else {
                        ToastUtils.showShort(json.getString("msg"));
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
     * 比对
     */
    private void htbd() {
        // The body carries the record id, a compare flag, the record's PDF URL and the uploaded
        // file's URL as contractDetail. If the detail fetch never succeeded, pdfUrl comes from the
        // empty DataDto.
        JsonObject requestBean = new JsonObject();
        requestBean.addProperty("id", id);
        requestBean.addProperty("compare", true);
        requestBean.addProperty("pdfUrl", dataDto.getPdfUrl());
        requestBean.addProperty("contractDetail", upUrl);

        showLoading();
        // Posts the JSON object as the request body.
        HttpUtils.postArrayBaseDataReturn(this, new MyOkHttp(), "app/contract/new/info/compare/update", requestBean, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code == 200) {
                        ToastUtils.showShort("比对成功");
                        // Closes the screen on success without returning any result data.
                        finish();
                    } else {
                        ToastUtils.showShort(json.getString("msg"));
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

    @Override
    protected int getLayoutId() {
        // Layout whose view ids the binding class looks up.
        return R.layout.activity_htbd;
    }

}
