/*
 * Lets the user pick a work point, download that point's quantity list spreadsheet, and upload a
 * filled xls or xlsx file back to the server. The chosen work point arrives through an EventBus
 * SelectGdEvent, which also starts a background request for the export URL. The download button
 * reuses that URL, or fetches it and then opens it. The import button asks for storage permission
 * and opens a one-file picker; its result returns through onActivityResult with request code 101,
 * and the file is posted with infoId. Both buttons refuse to act until a work point is chosen, and
 * a successful import broadcasts SelectHtqdListEvent and closes the screen.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.SelectGdEvent;
import com.drabeto.cloud.app.event.SelectHtqdListEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.fileselectutil.FileSelector;
import com.drabeto.cloud.app.view.fileselectutil.SelectCreator;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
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
 * 导入清单
 */
public class ImportListActivity extends BaseActivity {

    @BindView(R.id.llDrqd)
    LinearLayout llDrqd;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.tvGd)
    TextView tvGd;
    @BindView(R.id.tvXz)
    TextView tvXz;
    /**
     * Shared by every launch in this class (work point list, settings page, URL viewer); each use
     * overwrites it before starting.
     */
    private Intent intent;

    /**
     * Built on the first granted permission and reused afterwards, so the picker options are set
     * only once.
     */
    private SelectCreator selectCreator;
    /**
     * Read from the launching intent's extras; stays null if none were passed, and is sent
     * unchanged with the upload.
     */
    private String infoId;
    /**
     * Selected work point; null until a SelectGdEvent carries one, and both action buttons check
     * it before doing anything.
     */
    private WorkPointEntity entity;
    /**
     * Export address cached from the last successful export reply; empty or null means it still
     * has to be fetched.
     */
    private String qdUrl;
    private String projectId;
    private String subjectId;

    @Override
    protected void initUI() {
        // The check stops a repeated call from registering twice; this subscription is the only
        // way entity gets set, and onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            infoId = extras.getString("infoId");
        }
        topTvCenterText.setText("导入清单");

        // Both fall back to an empty string when nothing is stored, so the export request always
        // carries these keys.
        subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        projectId = MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
    }


    @OnClick({R.id.llDrqd, R.id.top_iv_left_img, R.id.tvGd, R.id.tvXz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvGd:
                // Plain startActivity returns no result here; the chosen point comes back only
                // through the SelectGdEvent subscriber.
                intent = new Intent(this, WorkPointListActivity.class);
                intent.putExtra("isSelectGd", true);
                startActivity(intent);
                break;
            case R.id.llDrqd:
                if (entity == null) {
                    ToastUtils.showShort("请选择工点");
                    return;
                }
                // Needs both storage permissions. On grant the picker is created on first use and
                // started; on denial the user is sent to this app's system details page.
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
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tvXz:

                if (entity == null) {
                    ToastUtils.showShort("请选择工点");
                    return;
                }
                // With no cached URL, getList(1) fetches it and opens it on success; otherwise the
                // cached URL opens at once without a network call.
                if (StringUtil.isEmpty(qdUrl)) {
                    getList(1);
                } else {
                    xzQd();
                }

                break;
        }
    }

    /**
     * Asks the export endpoint for the selected point's list file URL, sending its id, category
     * name, point name and code plus the stored project and subject ids. flag decides what follows
     * a 200 reply: 1 opens the URL at once, 0 (used by the work point event) only caches it.
     * entity must be non-null.
     */
    public void getList(int flag) {

        List<JsonBean> list = new ArrayList<>();
        list.add(new JsonBean("workPointId", entity.getId()));
        list.add(new JsonBean("projectId", projectId));
        list.add(new JsonBean("subjectId", subjectId));
        list.add(new JsonBean("type", entity.getCategoryName()));
        list.add(new JsonBean("name", entity.getPointName()));
        list.add(new JsonBean("code", entity.getCode()));

        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/contract/quantity/item/export", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                // A null body hides the spinner and stops without any toast.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 200 counts as success; any other code shows the server's msg and
                    // leaves qdUrl unchanged. A malformed body is only logged.
                    if (object.getInt("code") == 200) {
                        qdUrl = StringUtil.getString(object.getString("data"));
                        if (flag == 1) {
                            xzQd();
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes are ignored; 101 matches the code set in
        // initFileSelector.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (data != null) {
                        ArrayList<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
                        if (essFiles != null && essFiles.size() > 0) {
                            // The picker allows one file, so only the first entry is uploaded.
                            EssFile file = essFiles.get(0);
                            String filePath = file.getAbsolutePath();
                            File file1 = new File(filePath);
                            up(file1);
                        } else {
                            ToastUtils.showShort("文件选择错误");
                        }
                    } else {
                        ToastUtils.showShort("文件选择错误");
                    }
                    break;

            }
        }
    }


    /**
     * Sends the file as a multipart upload with the work point id and infoId. On a 200 reply it
     * posts SelectHtqdListEvent so subscribers can reload, then closes this screen; other codes
     * keep the screen open and show msg.
     */
    public void up(File file1) {
        Map<String, String> map = new HashMap<>();
        map.put("workPointId", entity.getId());
        map.put("infoId", infoId);

        showLoading();
        HttpUtils.postFileBaseDataReturn(this, new MyOkHttp(), "app/contract/quantity/item/import", map, file1, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 200) {
                        ToastUtils.showShort("导入成功");
                        new SelectHtqdListEvent().post();
                        finish();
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


    private void xzQd() {
        // Hands the export URL to whatever app handles ACTION_VIEW for it, which does the actual
        // download.
        Uri uri = Uri.parse(qdUrl);
        intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_import_list;
    }




    /**
     * At most one file, restricted to xls and xlsx, with request code 101 so onActivityResult can
     * recognise the result.
     */
    private void initFileSelector() {
        selectCreator = FileSelector
                .from(ImportListActivity.this)
                .setMaxCount(1)
                .setFileTypes("xls", "xlsx")
                .requestCode(101);
    }


    /**
     * Runs on the main thread because it updates tvGd. Stores the chosen point, shows its name and
     * prefetches the export URL with flag 0, so a later download click can open it without
     * waiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGdEvent(SelectGdEvent event) {
        if (event != null) {
            entity = event.getEntity();
            qdUrl = null;
            if (entity != null) {
                tvGd.setText(StringUtil.getString(entity.getPointName()));
                getList(0);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps an activity that is not registered from calling unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
