/*
 * Builds a bid for a bidding item out of three inputs. The first is a spreadsheet bill of
 * quantities, which the presenter parses into BillQuantitiesEntity rows. The second is a margin
 * screenshot, which the presenter uploads and returns as a URL. The third is an optional set of
 * qualification images shown in a grid. Each picker is launched with its own request code (107,
 * 108 or 109), and onActivityResult uses that code to choose the matching branch. Submitting
 * requires both the rows and the margin URL. It then uploads each qualification image, collects
 * the returned ids, and only then serializes everything into a TenderEntity for mPresenter.tender.
 * Every presenter callback except a qualification image upload closes the shared loading dialog.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.MessageDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.FileUtils;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.CustomGridView;
import com.drabeto.cloud.app.view.DeleteImageView;
import com.drabeto.cloud.di.component.DaggerWantBidComponent;
import com.drabeto.cloud.mvp.contract.WantBidContract;
import com.drabeto.cloud.mvp.model.entity.BillQuantitiesEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.TenderEntity;
import com.drabeto.cloud.mvp.presenter.WantBidPresenter;
import com.drabeto.cloud.mvp.ui.mine.adapter.SelectImgAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the contract View that receives presenter results, and as the delete listener for the
 * qualification grid adapter.
 */
public class WantBidActivity extends CloudBaseActivity<WantBidPresenter> implements WantBidContract.View, SelectImgAdapter.OnDeleteOnClickListener {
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
    @BindView(R.id.ll_add_list_quotation)
    LinearLayout mLlAddListQuotation;
    @BindView(R.id.rl_upload_file)
    RelativeLayout rlUploadFile;
    @BindView(R.id.tv_upload_name)
    TextView mTvUploadName;
    @BindView(R.id.iv_upload_del)
    ImageView mIvUploadDel;
    @BindView(R.id.resume_add_iv_del)
    ImageView resumeAddIvDel;
    @BindView(R.id.iv_margin_screenshot)
    DeleteImageView mDelIvMarginScreenshot;
    @BindView(R.id.grid_company_qualification)
    CustomGridView mCustomGridView;
    @BindView(R.id.ll_add_margin_screenshot)
    LinearLayout mLlAddMarginScreenshot;
    @BindView(R.id.btn_bid)
    Button btnBid;
    /**
     * id comes from the launching intent and subjectId from MMKV storage. filePath holds the most
     * recently chosen spreadsheet path, so its file name can be shown once parsing succeeds.
     */
    private String subjectId = "", id = "", filePath = "";
    /**
     * An empty list means no bill of quantities has been parsed yet, and the bid button rejects
     * submission in that state. The list is replaced wholesale by biddingUploadSuccess and emptied
     * when the user deletes the file row.
     */
    private List<BillQuantitiesEntity> billQuantitiesList = new ArrayList<>();
    private SelectImgAdapter selectImgAdapter;
    /**
     * Holds the local paths of the chosen qualification images. The same list instance is handed
     * to SelectImgAdapter, so every change here must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Server ids returned for each qualification image, appended in the order the upload callbacks
     * arrive.
     */
    private ArrayList<String> companyQualificationIdList = new ArrayList<>();
    /**
     * The number of images sent in the current submission. uploadSuccess submits once that many ids
     * are in.
     */
    private int imgAmount;
    /**
     * Server URL of the uploaded margin screenshot. An empty string means none has been uploaded,
     * and submission is blocked until uploadSuccess sets it.
     */
    private String marginUrl = "";
    /**
     * Only compared in onRequestPermissionsResult, where a match opens the spreadsheet picker.
     */
    private final int FILE_REQ_CODE = 100;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_want_bid;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWantBidComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("我要投标");
        id = getIntent().getStringExtra("id");
        subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        selectImgAdapter = new SelectImgAdapter(this, imgList, this, false);
        // A transparent selector keeps the grid from drawing the default highlight on tapped
        // cells.
        mCustomGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mCustomGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last visible child opens the picker; every other cell is
                // ignored here. isFastClick drops rapid repeat taps.
                if (position == parent.getChildCount() - 1 && PracticalUtil.isFastClick()) {
                    PermissionUtil.requestPermission(WantBidActivity.this, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Each launch allows up to four photos, taken with the camera or
                            // chosen from the album. The result returns with request code 108 and
                            // is appended to imgList.
                            ImageSelector.builder()
                                    .useCamera(true) // 设置是否使用拍照
                                    .setSingle(false)  //设置是否单选
                                    .setMaxSelectCount(4) // 图片的最大选择数量
                                    .canPreview(true) //是否可以预览图片
                                    .start(WantBidActivity.this, 108); // 打开相册

                        }
                    }, new PermissionUtil.PermissionDenyCallback() {
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("权限获取失败");
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                }
            }
        });
        mCustomGridView.setAdapter(selectImgAdapter);
    }

    @Override
    public void onDeleteImgClick(int position) {
        if (imgList != null && imgList.size() > 0) {
            imgList.remove(position);
            selectImgAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.top_iv_left_img, R.id.ll_add_list_quotation, R.id.rl_upload_file, R.id.iv_upload_del, R.id.ll_add_margin_screenshot, R.id.btn_bid})
    public void onViewClicked(View view) {
        // Every bound click passes through isFastClick, so a quick second tap on any of these
        // views is dropped.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.ll_add_list_quotation:
                    // The spreadsheet picker is only offered on API 23 and above; on older
                    // versions this tap does nothing.
                    if (Build.VERSION.SDK_INT >= 23) {
                        PermissionUtil.requestPermission(WantBidActivity.this, new PermissionUtil.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // The wildcard type combined with EXTRA_MIME_TYPES limits the
                                // picker to the two Excel MIME types. The chosen file comes back
                                // with request code 109.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
                                startActivityForResult(intent, 109);
                            }
                        }, new PermissionUtil.PermissionDenyCallback() {
                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("权限获取失败");
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    break;
                case R.id.rl_upload_file:
                    // The file row is clickable but its tap has no effect.
                    break;
                case R.id.iv_upload_del:
                    // Swaps the file row back to the add button and empties the parsed rows, so
                    // the bid button will ask for a bill of quantities again. filePath is left as
                    // it was.
                    rlUploadFile.setVisibility(View.GONE);
                    mLlAddListQuotation.setVisibility(View.VISIBLE);
                    if (billQuantitiesList != null && billQuantitiesList.size() > 0) {
                        billQuantitiesList.clear();
                    }
                    break;
                case R.id.ll_add_margin_screenshot:
                    PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            ImageSelector.builder()
                                    .useCamera(true) // 设置是否使用拍照
                                    .setSingle(true)  //设置是否单选
                                    .canPreview(true) //是否可以预览图片
                                    .start(WantBidActivity.this, 107); // 打开相册
                        }
                    }, new PermissionUtil.PermissionDenyCallback() {
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("权限获取失败");
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                    break;
                case R.id.btn_bid:
                    // Validation order is fixed: a missing bill of quantities is reported before a
                    // missing margin screenshot.
                    if (billQuantitiesList.size() == 0) {
                        ToastUtils.showShort("请上传工程量清单");
                        return;
                    }
                    if (marginUrl.equals("")) {
                        ToastUtils.showShort("请上传保证金截图");
                        return;
                    }
                    // The dialog opens before any upload starts. It stays up until the tender
                    // or a failure callback dismisses it.
                    LoadingDialog().show();
                    imgAmount = 0;
                    companyQualificationIdList.clear();
                    // With images, for example three of them, imgAmount becomes 3 and each image
                    // is uploaded. The tender is sent from uploadSuccess once all three ids
                    // are in. With no images, the tender is sent at once.
                    if (imgList != null && imgList.size() > 0) {
                        imgAmount = imgList.size();
                        uploadImage();
                    } else {
                        mPresenter.tender(tenderJson());
                    }
                    break;
            }
        }
    }

    public void uploadImage() {
        // Each path is uploaded with its list index as the position and type 2. The presenter
        // echoes both back through uploadSuccess.
        for (int i = 0; i < imgList.size(); i++) {
            mPresenter.uploadImag(imgList.get(i), i, 2);
        }
    }

    private String tenderJson() {
        // Gson serializes the current contents of both lists and marginUrl at the moment of the
        // call.
        TenderEntity tenderEntity = new TenderEntity();
        tenderEntity.setSubjectId(subjectId);
        tenderEntity.setBiddingManageId(id);
        tenderEntity.setQuantities(billQuantitiesList);
        tenderEntity.setMargin(marginUrl);
        tenderEntity.setCompanyQualifications(companyQualificationIdList);
        return new Gson().toJson(tenderEntity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A permission result carrying FILE_REQ_CODE opens the same Excel picker as the quotation
        // button. The grantResults values are not inspected here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == FILE_REQ_CODE) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
            startActivityForResult(intent, 109);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picks fall through without changing any state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 107://保证金截图
                    // Swaps the add placeholder for a preview. Its delete action restores the
                    // placeholder and clears marginUrl, which blocks submission again until a new
                    // upload succeeds.
                    mLlAddMarginScreenshot.setVisibility(View.GONE);
                    mDelIvMarginScreenshot.setVisibility(View.VISIBLE);
                    mDelIvMarginScreenshot.setDeleteListener(view -> {
                        mLlAddMarginScreenshot.setVisibility(View.VISIBLE);
                        mDelIvMarginScreenshot.setVisibility(View.GONE);
                        marginUrl = "";
                    });
                    // "select_result" carries the chosen paths. With single selection only the
                    // first entry is used, both for the preview (corner radius 5) and for the type
                    // 3 upload.
                    ArrayList<String> images1 = data.getStringArrayListExtra("select_result");
                    GlideUtil.loadRectImage(this, images1.get(0), mDelIvMarginScreenshot.getImg(), 5f);
                    LoadingDialog().show();
                    mPresenter.uploadImag(images1.get(0), 0, 3);
                    break;
                case 109://文件选择
                    try {
                        // The content URI is resolved to a file path. Only paths ending in xls or
                        // xlsx, in any letter case, are sent for parsing with the bidding id:
                        // "list.xlsx" is sent, while "list.csv" resets filePath and shows a
                        // message. Any exception is only logged.
                        filePath = FileUtils.getRealPath(WantBidActivity.this, data.getData()); //获取文件绝对路径
                        String str = filePath.toString();
                        String lowerStr = str.toLowerCase(Locale.ROOT);
                        if (lowerStr.endsWith("xls") || lowerStr.endsWith("xlsx")) {
                            LoadingDialog().show();
                            mPresenter.biddingUpload(id, filePath);
                        } else {
                            filePath = "";
                            ToastUtils.showShort("请选择Excel文件");
                        }
                    } catch (Exception e) {
                        LogUtil.e("文件选择错误-" + e.toString());
                    }
                    break;
                case 108://企业资质图片
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    // New picks are appended to earlier ones rather than replacing them.
                    imgList.addAll(images);
                    if (imgList != null && imgList.size() > 0) {
                        selectImgAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }


    @Override
    public void tenderSuccess(String Message) {
        LoadingDialog().dismiss();
        MessageDialog.build(this)
                .setTitle("投标成功")
                .setMessage("请耐心等待评审结果")
                .setOkButton("我知道了", (baseDialog, v) -> false).show();
    }

    @Override
    public void uploadSuccess(FileEntity fileEntity, int position, int type) {
        // type 2: 企业资质图片, type 3: 保证金截图
        if (type == 2) {
            companyQualificationIdList.add(fileEntity.getId());
            if (companyQualificationIdList.size() == imgAmount) {
                mPresenter.tender(tenderJson());
            }
        } else if (type == 3) {
            LoadingDialog().dismiss();
            marginUrl = fileEntity.getUrl();
        }
    }

    @Override
    public void biddingUploadSuccess(List<BillQuantitiesEntity> billQuantitiesList) {
        this.billQuantitiesList = billQuantitiesList;
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        rlUploadFile.setVisibility(View.VISIBLE);
        mLlAddListQuotation.setVisibility(View.GONE);
        mTvUploadName.setText(fileName);
        LoadingDialog().dismiss();
    }

    @Override
    public void onUnsuccessful() {
        LoadingDialog().dismiss();
    }
}
