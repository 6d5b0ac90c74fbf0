/*
 * Drives real-name verification of the current user. Which panel shows depends on the cached
 * user's status: either a read-only summary, or an ID-card upload form. For each side of the card,
 * an image pick runs the chain onActivityResult → presenter upload → uploadSuccess → presenter
 * recognition → idFrontSuccess. IdMethod records which side that chain is for. Submit sends the
 * collected fields through realName, then refreshes the user record, caches it and restarts at
 * MainActivity. The loading dialog is shown before each presenter call and closed by the success
 * or onFailed callback.
 */
package com.drabeto.cloud.mvp.ui.mine.info.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.di.component.DaggerVerifiedComponent;
import com.drabeto.cloud.mvp.contract.VerifiedContract;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.IdFrontEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.presenter.VerifiedPresenter;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import java.util.ArrayList;

/**
 * Acts as the View half of VerifiedContract; the injected mPresenter calls back into the success
 * and failure methods below.
 */
public class VerifiedActivity extends CloudBaseActivity<VerifiedPresenter> implements VerifiedContract.View {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.verified_not_already_id_card_front)
    ImageView mIdCardFront;
    @BindView(R.id.verified_not_already_id_card_negative)
    ImageView mIdCardNegative;
    @BindView(R.id.verified_not_already_name)
    EditText mNotAlreadyName;
    @BindView(R.id.verified_not_already_id_card)
    EditText mNotAlreadyIdCard;
    @BindView(R.id.verified_iv_select)
    ImageView mIvSelect;
    @BindView(R.id.verified_protocol)
    TextView mProtocol;
    @BindView(R.id.verified_submit)
    Button mSubmit;
    @BindView(R.id.verified_not_already)
    LinearLayout mNotAlready;
    @BindView(R.id.verified_already_name)
    TextView mAlreadyName;
    @BindView(R.id.verified_already_id_card)
    TextView mAlreadyIdCard;
    @BindView(R.id.verified_already)
    LinearLayout mAlready;

    /**
     * Tracks the agreement checkbox; submit is refused while false.
     */
    private boolean isSelect = false;
    /**
     * These six values are filled only by front-side recognition in idFrontSuccess and start
     * empty, so an empty name means no front side was recognised.
     */
    private String name = "";
    private String idCard = "";
    private String address = "";
    private String nation = "";
    private String sex = "";
    private String birth = "";
    /**
     * These four values are filled only by back-side recognition; issue being empty is how submit
     * detects a missing back side.
     */
    private String issue = "";
    private String issueDate = "";
    private String expiryDate = "";
    private String validateDate = "";
    /**
     * Holds the paths returned by the image selector; only the first entry is used.
     */
    private ArrayList<String> imgList;
    private IdFrontEntity idFrontEntity;
    /**
     * Is 0 until an image is picked, then 1 for the front side and 2 for the back side;
     * uploadSuccess and idFrontSuccess read it to decide which fields the pending result belongs
     * to.
     */
    private int IdMethod = 0;
    /**
     * Holds the uploaded image URLs for the front and back; uploadSuccess sets them and realName
     * sends them.
     */
    private String frontUrl = "";
    private String backUrl = "";
    private UserEntity userEntity;
    /**
     * Comes from the "ActivityType" extra and becomes Constant.SHOW_POSITION after success, before
     * MainActivity is started.
     */
    private int activityType = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before initData, because the click and result handlers use mPresenter.
        DaggerVerifiedComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_verified;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置标题
        topTvCenterText.setText("实名认证");
        // initData reads the cached user record; the status string picks the panel, and any value
        // other than "0" or "1" leaves both panels as the layout defines them.
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if ("0".equals(userEntity.getRealNameStatus())) {
            //未实名
            mNotAlready.setVisibility(View.VISIBLE);
            mAlready.setVisibility(View.GONE);
            // Defaults to 0 when the caller gives no extra.
            activityType = getIntent().getIntExtra("ActivityType", 0);
            imgList = new ArrayList<>();
            // Name and ID-number boxes are display-only; their text comes only from front-side
            // recognition.
            mNotAlreadyName.setEnabled(false);
            mNotAlreadyIdCard.setEnabled(false);
            //设置协议部分
            setAgreementPart();
        } else if ("1".equals(userEntity.getRealNameStatus())) {
            //已实名
            mNotAlready.setVisibility(View.GONE);
            mAlready.setVisibility(View.VISIBLE);
            // Shows an empty string instead of a missing ID number.
            mAlreadyIdCard.setText(TextUtils.isEmpty(userEntity.getIdCard()) ? "" : userEntity.getIdCard());
            // Falls back from real name to the WeChat nickname, then to empty.
            mAlreadyName.setText(!TextUtils.isEmpty(userEntity.getRealName()) ? userEntity.getRealName() : (!TextUtils.isEmpty(userEntity.getWxNick()) ? userEntity.getWxNick() : ""));
        }
    }

    /**
     * 协议部分
     */
    private void setAgreementPart() {
        // Character indices used by the spans below: "《实名认证协议》" spans 3–10, "、" is 11, and
        // "《用户隐私协议》" spans 12–19, for a length of 20.
        String content = new String("请阅读《实名认证协议》、《用户隐私协议》");
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Colours everything from index 3 to 20 blue, including the "、" at 11, which belongs to
        // neither clickable span.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1389ff")),
                3, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Covers indices 3 up to, but not including, 11, and opens the web activity titled
        // "实名认证协议".
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(VerifiedActivity.this, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", "实名认证协议");
                intent.putExtra("webUrl", "http://203.0.113.10:8103/#/pages/serve/serve");
                intent.putExtra("isWork", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour from the spans but drops the default underline.
                ds.setUnderlineText(false);
            }
        };

        //可点击的蓝色字体
        builder.setSpan(clickableSpan,
                3, 11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Covers indices 12 to 20, and opens the web activity titled "用户隐私协议".
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(VerifiedActivity.this, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", "用户隐私协议");
                intent.putExtra("webUrl", "http://203.0.113.10:8103/#/pages/serve/serve");
                intent.putExtra("isWork", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        //可点击的蓝色字体2
        builder.setSpan(clickableSpan2,
                12, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not dispatch touches to the
        // ClickableSpans.
        mProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocol.setText(builder);
        mProtocol.setHighlightColor(Color.parseColor("#00000000"));//取消文字点击后的背景
    }

    @OnClick({R.id.top_iv_left_img, R.id.verified_not_already_id_card_front, R.id.verified_not_already_id_card_negative, R.id.verified_iv_select, R.id.verified_submit})
    public void onViewClicked(View view) {
        // Handles a click only when PracticalUtil.isFastClick() returns true; otherwise the click
        // is dropped silently.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img://返回
                    finish();
                    break;
                case R.id.verified_not_already_id_card_front://更改正面身份证图片
                    // Opens the selector only after storage and camera permissions are granted;
                    // request code 103 marks the front side in onActivityResult.
                    PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    ImageSelector.builder()
                                            .useCamera(true) // 设置是否使用拍照
                                            .setSingle(true)  //设置是否单选
                                            .canPreview(true) //是否可以预览图片
                                            .start(VerifiedActivity.this, 103); // 打开相册
                                }
                            }, new PermissionUtil.PermissionDenyCallback() {
                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("权限获取失败");
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    );
                    break;
                case R.id.verified_not_already_id_card_negative://更改反面身份证图片
                    // Same flow as the front side, but request code 104 marks the back side.
                    PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    ImageSelector.builder()
                                            .useCamera(true) // 设置是否使用拍照
                                            .setSingle(true)  //设置是否单选
                                            .canPreview(true) //是否可以预览图片
                                            .start(VerifiedActivity.this, 104); // 打开相册
                                }
                            }, new PermissionUtil.PermissionDenyCallback() {
                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("权限获取失败");
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    );
                    break;
                case R.id.verified_iv_select://勾选协议
                    // Flips both the icon and isSelect, so the icon always matches the flag.
                    if (!isSelect) {
                        mIvSelect.setImageResource(R.mipmap.ic_select);
                        isSelect = true;
                    } else {
                        mIvSelect.setImageResource(R.mipmap.ic_select_not);
                        isSelect = false;
                    }
                    break;
                case R.id.verified_submit://提交
                    // Checks run in order: any recognition at all, then the front side (name),
                    // then the back side (issue), then the agreement. The first one that fails
                    // shows its toast and ends the handler.
                    if (idFrontEntity == null) {
                        ToastUtils.showShort("请上传身份证信息");
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShort("请上传正面身份证");
                        return;
                    }
                    if (TextUtils.isEmpty(issue)) {
                        ToastUtils.showShort("请上传反面身份证");
                        return;
                    }
                    if (!isSelect) {
                        ToastUtils.showShort("请勾选相关协议");
                        return;
                    }
                    // The dialog closes in getPersonalUserInfoSuccess or in onFailed.
                    LoadingDialog().show();
                    // Strips dots and dashes from the dates, so "2015.06.01" or "2015-06-01" is
                    // sent as "20150601"; validateDate is not passed.
                    mPresenter.realName(name, frontUrl, backUrl, birth, address, idCard, nation, sex,
                            issue, issueDate.replace(".", "").replace("-", ""), expiryDate.replace(".", "").replace("-", ""));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 接收选中的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored and leave IdMethod and the stored URLs unchanged.
        if (resultCode == RESULT_OK) {
            // The selector runs in single mode, so index 0 is the one chosen image.
            imgList = data.getStringArrayListExtra("select_result");
            if (requestCode == 103) {
                //正面
                Glide.with(this).load(imgList.get(0)).into(mIdCardFront);
                // Must be set before the upload starts, because uploadSuccess reads it to place
                // the URL.
                IdMethod = 1;
            } else if (requestCode == 104) {
                //反面
                Glide.with(this).load(imgList.get(0)).into(mIdCardNegative);
                IdMethod = 2;
            }
            // The dialog stays up through both the upload and the recognition request, and closes
            // in idFrontSuccess or onFailed.
            LoadingDialog().show();
            //上传选中的图片
            mPresenter.uploadImag(imgList.get(0));
        }
    }

    /**
     * 身份证识别成功
     */
    @Override
    public void idFrontSuccess(IdFrontEntity entity) {
        // Closes the dialog opened in onActivityResult.
        LoadingDialog().dismiss();
        // Assigned before the null check, so a failed recognition clears idFrontEntity, and submit
        // is blocked until a later recognition succeeds.
        idFrontEntity = entity;
        if (entity != null) {
            // A front result fills the identity fields and shows them; a back result fills only
            // the issuing authority and the dates, leaving the front fields untouched.
            if (IdMethod == 1) {
                //正面
                name = idFrontEntity.getName();
                idCard = idFrontEntity.getCode();
                address = idFrontEntity.getAddress();
                nation = idFrontEntity.getNation();
                sex = idFrontEntity.getSex();
                birth = idFrontEntity.getBirth();
                mNotAlreadyName.setText(name);
                mNotAlreadyIdCard.setText(idCard);
            } else if (IdMethod == 2) {
                //反面
                issue = idFrontEntity.getIssue();
                issueDate = idFrontEntity.getIssueDate();
                expiryDate = idFrontEntity.getExpiryDate();
                validateDate = idFrontEntity.getValidateDate();
            }
        } else {
            // Shown when recognition returns no entity.
            ToastUtils.showShort("未识别到身份信息");
        }
    }

    /**
     * Step two of submission: fetches the fresh user record, and the loading dialog stays open
     * until that request finishes.
     */
    @Override
    public void realNameSuccess(String entity) {
        //实名成功 重新请求用户数据
        mPresenter.getPersonalUserInfo();
    }

    @Override
    public void getPersonalUserInfoSuccess(UserEntity entity) {
        // Order matters: SHOW_POSITION and the cached user are set before MainActivity starts, so
        // the new screen reads the verified state.
        LoadingDialog().dismiss();
        ToastUtils.showShort("实名认证成功");
        Constant.SHOW_POSITION = activityType;
        MMKVUtil.getInstance().putUserInfo(Constant.UserInfo, entity);
        startActivity(new Intent(this, MainActivity.class));
        // Closes the activity stack so that only the new MainActivity remains.
        BaseApp.getApplication().clearActivities();
    }

    /**
     * The entity's URL is stored as the front or back URL according to IdMethod, then sent for
     * recognition; an IdMethod of 0 stores nothing.
     */
    @Override
    public void uploadSuccess(FileEntity entity) {
        if (IdMethod == 1) {
            //正面路径
            frontUrl = entity.getUrl();
        } else if (IdMethod == 2) {
            //反面路径
            backUrl = entity.getUrl();
        }
        mPresenter.idFront(entity.getUrl());
    }

    @Override
    public void onFailed() {
        // Closes the loading dialog for any failed presenter call; the entered state is kept so
        // the user can retry.
        LoadingDialog().dismiss();
    }
}
