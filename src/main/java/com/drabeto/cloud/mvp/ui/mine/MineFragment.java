/*
 * Shows the "mine" tab: a cached login flag picks either the user content or a login prompt, and a
 * cached user entity fills either the personal or the company header. Pull-to-refresh asks the
 * injected presenter for fresh user info. The presenter's callbacks store the result, re-render
 * the header and end the refresh. The scan icons request camera permission and open a scanner with
 * a custom overlay, and each scanned string is routed by its content to a web page, a scan-record
 * request or PC login. Sticky EventBus events can overwrite the company name shown in the company
 * header.
 */
package com.drabeto.cloud.mvp.ui.mine;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.maning.mlkitscanner.scan.MNScanManager;
import com.maning.mlkitscanner.scan.callback.MNCustomViewBindCallback;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.lorsalia.sdk.util.ToastUtil;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.MakeCallDialog;
import com.drabeto.cloud.app.event.SelectInitSubjectNameEvent;
import com.drabeto.cloud.app.event.WorkSelectEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.MyMNScanManager;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.PhoneUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.di.component.DaggerMineComponent;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;
import com.drabeto.cloud.mvp.contract.MineContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.presenter.MinePresenter;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import com.drabeto.cloud.mvp.ui.login.ScanCodeLoginActivity;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessListActivity;
import com.drabeto.cloud.mvp.ui.mine.delivery.DeliveryActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.MyInfoActivity;
import com.drabeto.cloud.mvp.ui.mine.purse.PurseActivity;
import com.drabeto.cloud.mvp.ui.mine.resume.ResumeListActivity;
import com.drabeto.cloud.mvp.ui.mine.setting.SettingActivity;
import com.drabeto.cloud.mvp.ui.mine.supplydemand.SupplyAndDemandListActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MineFragment extends CloudBaseFragment<MinePresenter> implements MineContract.View, MakeCallDialog.OnMakeCallListener {

    /**
     * Company header and menu views, made visible only when the cached user's type is anything
     * other than "1".
     */
    @BindView(R.id.company_iv_scan)
    ImageView companyIvScan;
    @BindView(R.id.company_tv_company_name)
    TextView companyTvCompanyName;
    @BindView(R.id.company_iv_avatar)
    ImageView companyIvAvatar;
    @BindView(R.id.company_tv_phone_number)
    TextView companyTvPhoneNumber;
    @BindView(R.id.company_iv_right)
    ImageView companyIvRight;
    @BindView(R.id.company_ll_mine_container)
    LinearLayout companyLlMineContainer;
    @BindView(R.id.company_top_cl)
    ConstraintLayout mCompanyTopCl;
    @BindView(R.id.fragment_mine_company_ll)
    LinearLayout mMineCompanyLl;
    /**
     * Personal header and menu views, made visible only when the cached user's type equals "1".
     */
    @BindView(R.id.personal_top_cl)
    ConstraintLayout mPersonalTopCl;
    @BindView(R.id.fragment_mine_personal_ll)
    LinearLayout mMinePersonalLl;
    @BindView(R.id.personal_iv_avatar)
    ImageView personalIvAvatar;
    @BindView(R.id.personal_tv_phone_number)
    TextView personalTvPhoneNumber;
    @BindView(R.id.personal_iv_right)
    ImageView personalIvRight;
    @BindView(R.id.personal_iv_scan)
    ImageView personalIvScan;
    @BindView(R.id.personal_tv_real_name)
    TextView personalTvRealName;
    /**
     * Pull-to-refresh container; its listener is attached only on the logged-in path of initData.
     */
    @BindView(R.id.mine_custom_refresh_layout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.personal_ll2)
    LinearLayout personalLl2;
    @BindView(R.id.personal_ll1)
    LinearLayout personalLl1;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_btn)
    TextView errorBtn;
    @BindView(R.id.loading_errorimg)
    ImageView loadingErrorimg;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ll_bottom_view)
    View llBottomView;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.viewHead)
    View viewHead;

    /**
     * Created lazily on the first copy-token click and reused on later clicks.
     */
    private ClipboardManager cm;
    /**
     * Built on the first contact click and reused afterwards; onDestroy dismisses it and clears
     * this field, so a later click builds a new one.
     */
    private MakeCallDialog makeCallDialog;
    /**
     * Re-read from MMKV on every setViewData call, so it always mirrors the last stored user.
     */
    private UserEntity userEntity;
    /**
     * Both flags are read once, in initData: isDdy decides whether the company menu gets its extra
     * row, and isLogin decides which root layout is visible.
     */
    private boolean isDdy, isLogin;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which the refresh listener calls; it must run before any
        // refresh can happen.
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is handed back to the fragment
        // machinery, which adds it to the container itself.
        return layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
    }

    /**
     * Input is ignored; all data comes from MMKV, the presenter or EventBus.
     */
    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast assumes viewHead sits inside a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHead.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The spacer height is the status bar height stored in MMKV. It defaults to 0, so the
        // spacer collapses if that value was never saved.
        layoutParams.height = MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0);
        viewHead.setLayoutParams(layoutParams);

        // Evaluated once here; createCompanyContainer reads this cached value instead of asking
        // again.
        isDdy = GetBaseUrlUtil.isDdy(getContext());

        // The default of false means that with no stored flag the login prompt is shown.
        isLogin = MMKVUtil.getInstance().getValue(Constant.IsLogin, false);
        if (isLogin) {
            llMine.setVisibility(View.VISIBLE);
            llError.setVisibility(View.GONE);

            // Rows are appended with addView and nothing is cleared first, so running this branch
            // twice on the same view would duplicate every menu row.
            initPersonalContainer();
            initCompanyContainer();

            // A refresh fires two presenter requests. In this class only
            // getPersonalUserInfoSuccess and onUnsuccessful end the refresh animation, through
            // stopView.
            mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
                mPresenter.getPersonalUserInfo();
                mPresenter.getUserInfo2();
            });
            mCustomRefreshLayout.setEnableLoadMore(false);
            // Renders straight from the cached user, so the header is filled before any network
            // refresh.
            setViewData();
        } else {
            // Logged-out branch: hides the content, shows the shared top bar with no back icon,
            // and turns the error panel into a login prompt.
            llMine.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
            publicTopLl.setVisibility(View.VISIBLE);
            topIvLeftImg.setVisibility(View.GONE);
            llBottomView.setVisibility(View.VISIBLE);
            topTvCenterText.setText("我的");
            errorText.setText("您还没有登录，请登录后查看");
            errorBtn.setText("登录");
            errorBtn.setOnClickListener(view -> {
                startActivity(new Intent(getContext(), LoginActivitySelect.class));
            });
        }
    }

    /**
     * With no cached user this method changes nothing, and the views keep whatever they showed
     * before.
     */
    private void setViewData() {
        //设置界面数据
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (null != userEntity) {
            // The type is compared as the string "1"; any other value, including an unknown one,
            // selects the company layout.
            if (userEntity.getUserType().equals("1")) {
                //个人用户界面
                mMinePersonalLl.setVisibility(View.VISIBLE);
                mMineCompanyLl.setVisibility(View.GONE);

                //加载头像
                if (!TextUtils.isEmpty(userEntity.getWxAvatar())) {
                    // A remote avatar is loaded with a 5.0 corner radius; when the avatar field is
                    // empty, a bundled default image is loaded with the same radius.
                    GlideUtil.loadRectImage(mContext, userEntity.getWxAvatar(), personalIvAvatar, 5.0F);
                } else {
                    GlideUtil.loadLocalFilletImage(mContext, R.mipmap.ic_default_avatar, personalIvAvatar, 5);
                }
                //手机号
                personalTvPhoneNumber.setText(userEntity.getPhonenumber());
                //用户姓名
                String userName = "";
                // Name fallback: real name first, then nickname, else empty text. For example,
                // realName "" and wxNick "Li" gives "Li".
                if (!TextUtils.isEmpty(userEntity.getRealName())) {
                    userName = userEntity.getRealName();
                } else if (!TextUtils.isEmpty(userEntity.getWxNick())) {
                    userName = userEntity.getWxNick();
                }
                personalTvRealName.setText(userName);
            } else {
                //企业用户界面
                mMinePersonalLl.setVisibility(View.GONE);
                mMineCompanyLl.setVisibility(View.VISIBLE);

                //加载头像
                if (!TextUtils.isEmpty(userEntity.getWxAvatar())) {
                    GlideUtil.loadRectImage(mContext, userEntity.getWxAvatar(), companyIvAvatar, 5.0F);
                } else {
                    GlideUtil.loadLocalFilletImage(mContext, R.mipmap.ic_default_avatar, companyIvAvatar, 5);
                }
                //手机号
                companyTvPhoneNumber.setText(userEntity.getPhonenumber());
                //企业名称
                MMKVUtil.getInstance().isSubject();
                // The company name comes first from the locally cached WorkUserSelect JSON, shown
                // through its label. If that parses to null, the name of the first subject is
                // used. If neither exists, the text is left unchanged.
                WorkUserSelect workUserSelect = HttpUtils.fromJson((String) LocalDataCacheUtil.getLocalData(Constant.workUserSelectNew), WorkUserSelect.class);
                if (null != workUserSelect) {
                    companyTvCompanyName.setText(StringUtil.getString(workUserSelect.getLabel()));
                } else {
                    if (null != userEntity.getSubjects() && userEntity.getSubjects().size() > 0) {
                        companyTvCompanyName.setText(userEntity.getSubjects().get(0).getSubjectName());
                    }
                }
            }
        }
    }

    /**
     * 初始化容器
     */
    private void initCompanyContainer() {
        // The company menu gets three rows when isDdy is true and two otherwise.
        if (isDdy) {
            companyLlMineContainer.addView(createContainerItem("企业信息", R.drawable.ic_enterprise, false));
        }
        companyLlMineContainer.addView(createContainerItem("联系客服", R.drawable.ic_contact, false));
        companyLlMineContainer.addView(createContainerItem("设置", R.drawable.ic_setting, false));
    }

    /**
     * Personal rows go into personalLl2 and show the right arrow, unlike the company rows.
     */
    private void initPersonalContainer() {
        personalLl2.addView(createContainerItem("联系客服", R.mipmap.ic_per_contact, true));
        personalLl2.addView(createContainerItem("设置", R.mipmap.ic_per_setting, true));
    }

    private View createContainerItem(String title, int resId, boolean isPersonal) {
        // companyLlMineContainer is passed only to supply layout params. Because attachToRoot is
        // false, the caller is the one that adds the row, to either container.
        View containerItemV = LayoutInflater.from(mContext).inflate(R.layout.item_mine_layout, companyLlMineContainer, false);
        ImageView ivPic = containerItemV.findViewById(R.id.iv_pic);
        TextView tvTitle = containerItemV.findViewById(R.id.tv_title);
        ImageView iVRight = containerItemV.findViewById(R.id.iv_right);
        ivPic.setImageResource(resId);
        tvTitle.setText(title);
        // The isPersonal flag only controls whether the trailing arrow is visible.
        if (isPersonal) {
            iVRight.setVisibility(View.VISIBLE);
        } else {
            iVRight.setVisibility(View.GONE);
        }
        containerItemV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is acted on only when PracticalUtil.isFastClick() returns true;
                // otherwise it is dropped.
                if (!PracticalUtil.isFastClick()) {
                    return;
                }
                // Routing is done by the row's title string, so a title must match a case label
                // exactly; a title with no matching case does nothing on click.
                switch (title) {
                    case "我的简历":
                        Intent intent = new Intent(getContext(), ResumeListActivity.class);
                        intent.putExtra("title", "我的简历");
                        startActivity(intent);
                        break;
                    case "我的投递":
                        startActivity(new Intent(getContext(), DeliveryActivity.class));
                        break;
                    case "我的供求":
                        startActivity(new Intent(getContext(), SupplyAndDemandListActivity.class));
                        break;
                    case "钱包":
                    case "我的钱包":
                        startActivity(new Intent(getContext(), PurseActivity.class));
                        break;
                    case "联系客服":
                        // The fragment is registered as the dialog's listener, so the dialog's
                        // confirm button ends in onMakeCallConfirmClick.
                        if (null == makeCallDialog) {
                            makeCallDialog = new MakeCallDialog(getContext(), "010-55501234");
                            makeCallDialog.setOnMakeCallListener(MineFragment.this);
                        }
                        makeCallDialog.show();
                        break;
                    case "二维码生成":
                        startActivity(new Intent(getContext(), EwmCreatActivity.class));
                        break;
                    case "企业信息":
                        startActivity(new Intent(getContext(), BusinessListActivity.class));
                        break;
                    case "设置":
                        startActivity(new Intent(getContext(), SettingActivity.class));
                        break;

                    case "关于我们":
                        ToastUtils.showShort("开发中");
                        break;
                    case "复制友盟deviceToken":
                        // Skipped when the fragment is detached, because getContext() is needed
                        // both for the clipboard service and for the toast.
                        if (null != getContext()) {
                            if (null == cm) {
                                cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            }
                            // Copies the token stored under Constant.umUuid; when none is stored,
                            // the default "" goes through StringUtil.getString.
                            cm.setText(StringUtil.getString(MMKVUtil.getInstance().getValue(Constant.umUuid, "")));
                            ToastUtil.show(getContext(), "已复制友盟deviceToken，快去粘贴吧~");
                        }
                        break;

                }
            }
        });
        return containerItemV;
    }


    /**
     * Passed to decodePermission as its request code.
     */
    private final int CAMERA_REQ_CODE = 111;

    /**
     * Both scan icons share the permission-and-scan path, and both header areas open
     * MyInfoActivity, so the two layouts behave the same way.
     */
    @OnClick({R.id.company_iv_scan, R.id.personal_iv_scan, R.id.company_top_cl, R.id.personal_top_cl})
    public void onViewClicked(View view) {
        // The same fast-click check as the menu rows: the click proceeds only when isFastClick()
        // is true.
        if (!PracticalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.company_iv_scan:
            case R.id.personal_iv_scan:
                //扫一扫
                decodePermission(CAMERA_REQ_CODE);
                break;
            case R.id.company_top_cl:
            case R.id.personal_top_cl:
                //用户信息
                startActivity(new Intent(getContext(), MyInfoActivity.class));
                break;
        }
    }

    /**
     * 判断相机权限
     *
     * @param reqCodeOpen 请求码
     */
    private void decodePermission(int reqCodeOpen) {
        // Asks for CAMERA and READ_EXTERNAL_STORAGE together. onGranted builds the scanner config
        // and starts scanning; onDenied only shows a toast.
        PermissionUtil.requestPermission(getActivity(), new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        MNScanConfig mnScanConfig = new MNScanConfig
                                .Builder()
                                .isShowVibrate(true)    //是否支持扫码震动
                                .isShowBeep(true)   //是否支持扫码"滴滴"声音
                                .isShowPhotoAlbum(true)   //是否显示相册按钮
                                .setScanHintTextColor("#00000000")  //提示文字颜色,为了隐藏,设置透明度
                                .setScanColor("#1389FF")    //扫码线和边框颜色
                                .setSupportZoom(true) //是否显示缩放seekbar
                                .setLaserStyle(MNScanConfig.LaserStyle.Line)    //扫码线条样式
                                    /*自定义模板视图*/
                                .setCustomShadeViewLayoutID(R.layout.layout_ewmsm_view, new MNCustomViewBindCallback() {
                                    @Override
                                    public void onBindView(View view) {
                                        // Without the inflated overlay there is nothing to wire,
                                        // so the buttons stay unbound.
                                        if (view == null) {
                                            return;
                                        }
                                        View ivBack = view.findViewById(R.id.ivBack);
                                        ivBack.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Closes the scanner page through the
                                                // MyMNScanManager helper.
                                                MyMNScanManager.closeScanPage();
                                            }
                                        });

                                        View ivSmjl = view.findViewById(R.id.ivSmjl);
                                        ivSmjl.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The history request needs the activity, so taps
                                                // after detachment are ignored.
                                                if (getActivity() == null) {
                                                    return;
                                                }
                                                jumpScanDetailUrl();
                                            }
                                        });

                                        View ivPhoto = view.findViewById(R.id.ivPhoto);
                                        // OnMultiClickListener is used here instead of the
                                        // fast-click check for the album button.
                                        ivPhoto.setOnClickListener(new OnMultiClickListener() {
                                            @Override
                                            public void onMultiClick(View v) {
                                                MyMNScanManager.openAlbumPage();
                                            }
                                        });
                                    }
                                })
                                .builder();
                        // The scanner reports back through this callback, and handlerResult does
                        // all the routing of the result.
                        MyMNScanManager.startScan(getActivity(), mnScanConfig, new MNScanCallback() {
                            @Override
                            public void onActivityResult(int status, Intent intent) {
                                handlerResult(status, intent);
                            }
                        });

                    }
                }, new PermissionUtil.PermissionDenyCallback() {
                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("请开启相机权限");
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Routes a scan result; it returns early when the fragment is detached or no result intent
     * arrived.
     */
    private void handlerResult(int status, Intent intent) {

        if (getActivity() == null || intent == null) {
            return;
        }

        switch (status) {
            //扫码成功
            case MNScanManager.RESULT_SUCCESS:
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                // Only the first decoded string is used, even when the scanner returns several.
                if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                    String resultValue = stringArrayListExtra.get(0);
                    if (StringUtil.isEmpty(resultValue)) {
                        return;
                    }
                    // All spaces are removed before matching, so "a b?isHref=1" becomes
                    // "ab?isHref=1".
                    String url = resultValue.replace(" ", "");
                    // The checks run in order: a meeting sign-in path or isHref=1 opens the page
                    // directly, then openLink, then uuid. A URL holding both isHref=1 and openLink
                    // is opened without being recorded first.
                    if (url.contains("MeetingScheduled/meetinSigin") || url.contains("isHref=1")) {
                        goH5(url);

                    } else if (url.contains("openLink")) {
                        //扫码记录
                        addJl(url);
                    } else if (url.contains("uuid")) {
                        //PC登录
                        Intent intent1 = new Intent(getActivity(), ScanCodeLoginActivity.class);
                        // The cleaned scan string is passed whole under "ScanResult" to
                        // ScanCodeLoginActivity.
                        intent1.putExtra("ScanResult", url);
                        startActivity(intent1);
                    } else {
                        ToastUtils.showShort("不支持的二维码!");
                    }
                }
                break;
            //扫码失败
            case MNScanManager.RESULT_FAIL:
                // On failure, the scanner's error text is shown as a toast.
                String error = intent.getStringExtra("INTENT_KEY_RESULT_ERROR");
                ToastUtils.showShort(error);
                break;
        }
    }

    /**
     * Posts the query parameters of the scanned URL to the scan-record endpoint. Only a response
     * with code 200 goes on to open the URL.
     */
    private void addJl(String resultValue) {
        if (getActivity() == null) {
            return;
        }
        // The parameters are parsed from the same URL that goH5 opens on success.
        Map<String, String> params = StringUtil.getUrlParams(resultValue);
        HttpUtils.postBaseDataReturn(getActivity(), new MyOkHttp(), "official/app/qrCodeScanRecode/add", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        goH5(resultValue);
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A transport failure shows the error text, passed through StringUtil.getString.
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }

    /**
     * 查看扫描历史
     */
    private void jumpScanDetailUrl() {
        // The request and the activity launch need an attached activity.
        if (getActivity() == null) {
            return;
        }
        // Both callbacks call hideLoading first, so the loading indicator is closed on every
        // response path.
        showLoading();
        HttpUtils.getBaseDataReturn(getActivity(), new MyOkHttp(), "official/ea/baseNew/getEnv", null, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                // A null body ends the flow silently after hiding the loading indicator.
                if (null == response) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        // "data" holds the base address of the scan-history page; an empty value
                        // is reported as a load failure.
                        String data = jsonObject.getString("data");
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }

                        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
                        String subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
                        String projectId = MMKVUtil.getInstance().getValue(Constant.ProjectId, "");

                        String urlAll = data + "?subjectId=" + subjectId + "&token=" + token + "&projectId=" + projectId;
                        Intent intent1 = new Intent(getActivity(), VertexCloundWebActivity.class);
                        intent1.putExtra("webTitle", "扫描记录");
                        intent1.putExtra("webUrl", urlAll);
                        intent1.putExtra("isWork", false);
                        startActivity(intent1);
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("数据解析失败！");
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                hideLoading();
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }

    /**
     * A URL from another host is opened unchanged. Only a URL on the app's own host, as judged by
     * GetBaseUrlUtil.isOwnHost, gets subjectId, token and projectId appended.
     */
    private void goH5(String url) {
        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
        String subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        String urlNew = "";
        if (!GetBaseUrlUtil.isOwnHost(url)) {
            urlNew = url;
        } else if (url.contains("?")) {
            urlNew = url + "&subjectId=" + subjectId + "&token=" + token + "&projectId=" + MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
        } else {
            urlNew = url + "?subjectId=" + subjectId + "&token=" + token + "&projectId=" + MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
        }

        Intent intent = new Intent(getContext(), VertexCloundWebActivity.class);
        // The web page opens with an empty title and with isWork set to false.
        intent.putExtra("webTitle", "");
        intent.putExtra("webUrl", urlNew);
        intent.putExtra("isWork", false);
        startActivity(intent);
    }

    @Override
    public void onMakeCallConfirmClick(String phoneNumber) {
        // Called from the contact dialog's confirm button with the number the dialog was built
        // with.
        PhoneUtil.callPhone(getContext(), phoneNumber);
    }

    @Override
    public void getPersonalUserInfoSuccess(UserEntity mUserEntity) {
        //获取信息成功，更新一下信息。
        MMKVUtil.getInstance().putUserInfo(Constant.UserInfo, mUserEntity);
        setViewData();
        stopView();
    }

    @Override
    public void onUnsuccessful() {
        // A failed request only ends the refresh animation; the views keep the cached data.
        stopView();
    }

    private void stopView() {
        // Guards against the bound refresh layout being null when a callback arrives.
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * With sticky set, EventBus also delivers the last posted event of this type when this
     * subscriber registers. A non-empty parentsName is shown in preference to label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void WorkSelectEvent(WorkSelectEvent event) {
        WorkUserSelect workUserSelect = event.getWorkUserSelect();
        if (workUserSelect != null) {
            if (StringUtil.isEmpty(workUserSelect.getParentsName())) {
                companyTvCompanyName.setText(StringUtil.getString(workUserSelect.getLabel()));
            } else {
                companyTvCompanyName.setText(StringUtil.getString(workUserSelect.getParentsName()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void SelectInitSubjectNameEvent(SelectInitSubjectNameEvent event) {
        // An empty name is ignored, so the company name is only ever replaced with a non-empty
        // value.
        if (!StringUtil.isEmpty(event.getName())) {
            companyTvCompanyName.setText(StringUtil.getString(event.getName()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and drops the reference, so its window is not kept past the
        // fragment, and a later contact click builds a new dialog.
        if (null != makeCallDialog) {
            makeCallDialog.dismiss();
            makeCallDialog = null;
        }
    }

}
