/*
 * Handles a scanned login code. It reads the scan result from the intent, extracts a uuid, and
 * drives a two-step flow through the presenter: first it reports the scan, then it confirms the
 * login once the user taps confirm. The uuid is taken from the text parsed as JSON, or failing
 * that, from URL query parameters. A loading dialog covers the confirmation until the success
 * callback or onFail dismisses it. Success also posts a ScanCodeLoginEvent and closes the screen.
 */
package com.drabeto.cloud.mvp.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.ScanCodeLoginEvent;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerScanCodeLoginComponent;
import com.drabeto.cloud.mvp.contract.ScanCodeLoginContract;
import com.drabeto.cloud.mvp.model.entity.CodeEntity;
import com.drabeto.cloud.mvp.presenter.ScanCodeLoginPresenter;

import java.util.Map;

public class ScanCodeLoginActivity extends CloudBaseActivity<ScanCodeLoginPresenter> implements ScanCodeLoginContract.View {


    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.btn_confirm_login)
    Button mConfirmLogin;
    @BindView(R.id.tv_cancel_login)
    TextView mCancelLogin;
    /**
     * Holds the uuid used by both scanSuccess and scanConfirm. It stays null when neither parse
     * yields an entity.
     */
    private CodeEntity codeEntity;

    private String resultValue = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity through its Dagger component, which sets mPresenter before
        // initData calls into it.
        DaggerScanCodeLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("扫码登录");

        resultValue = StringUtil.getString(getIntent().getStringExtra("ScanResult"));

        // An empty result closes the screen with a toast before any parsing or presenter call.
        if (TextUtils.isEmpty(resultValue)) {
            ToastUtils.showShort("二维码错误");
            finish();
            return;
        }

        // A parse failure is only logged. codeEntity then stays null and the URL fallback below
        // takes over.
        try {
            codeEntity = GsonUtils.fromJson(resultValue, CodeEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (codeEntity != null) {
            mPresenter.scanSuccess(codeEntity.getUuid());
        } else {
            // Not JSON: fall back to reading uuid/expire from URL query parameters
            Map<String, String> scanCodeInfoMap = StringUtil.getUrlParams(resultValue);
            // A uuid key creates the entity. Without it, codeEntity stays null and any expire
            // value is ignored.
            if (scanCodeInfoMap.containsKey("uuid")) {
                codeEntity = new CodeEntity();
                codeEntity.setUuid(scanCodeInfoMap.get("uuid"));
            }

            if (codeEntity != null) {
                if (scanCodeInfoMap.containsKey("expire")) {
                    try {
                        // A non-numeric or missing expire value, for example "60s", makes parseInt
                        // throw. The exception is logged, setExpire is skipped, and the uuid is
                        // still used.
                        codeEntity.setExpire(Integer.parseInt(scanCodeInfoMap.get("expire")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            // In this fallback path, scanSuccess is sent only for a non-empty uuid. Otherwise the
            // screen stays open and nothing is reported.
            if (codeEntity != null && !TextUtils.isEmpty(codeEntity.getUuid())) {
                mPresenter.scanSuccess(codeEntity.getUuid());
            }
        }

    }

    @OnClick({R.id.top_iv_left_img, R.id.btn_confirm_login, R.id.tv_cancel_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.btn_confirm_login:
                if (codeEntity == null) {
                    ToastUtils.showShort("二维码错误");
                    break;
                }
                // The dialog stays up until scanConfirmCallBack or onFail dismisses it.
                LoadingDialog().show();
                mPresenter.scanConfirm(codeEntity.getUuid());
                break;
            case R.id.tv_cancel_login:
                finish();
                break;
        }
    }

    @Override
    public void scanConfirmCallBack(String strings) {
        LogUtil.e("TAG", "扫码登录-登录成功");
        LoadingDialog().dismiss();
        // The event is posted before finish so that subscribers learn of the completed scan login.
        new ScanCodeLoginEvent().post();
        finish();
    }

    @Override
    public void scanSuccessCallBack(String strings) {
        // Only logs. The screen then waits for the user to confirm or cancel.
        LogUtil.e("TAG", "扫码登录-扫码成功");
    }

    @Override
    public void onFail() {
        LoadingDialog().dismiss();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // All @BindView and @OnClick ids above must exist in this layout, or binding fails.
        return R.layout.activity_scan_code_login;
    }
}
