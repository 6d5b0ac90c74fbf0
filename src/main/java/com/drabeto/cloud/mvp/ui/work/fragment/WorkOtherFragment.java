/*
 * Shows a workbench placeholder chosen by an integer page type. Types -1 and 0 show an error page
 * whose button leads to login or to real-name verification, and type 1 shows buttons for creating
 * or linking an enterprise and for viewing the enterprise list. newInstance stores the type in the
 * arguments and resumeData copies it into mPageType. initData and onReload both branch on that
 * field, so resumeData must run before them.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.ErrorCallback;
import com.drabeto.cloud.app.widget.loadsir.callback.SuccessCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerWorkOtherComponent;
import com.drabeto.cloud.mvp.contract.WorkOtherContract;
import com.drabeto.cloud.mvp.presenter.WorkOtherPresenter;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessListActivity;
import com.drabeto.cloud.mvp.ui.mine.business.CreateQyActivity;
import com.drabeto.cloud.mvp.ui.mine.business.GlqyActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.VerifiedActivity;

public class WorkOtherFragment extends CloudBaseFragment<WorkOtherPresenter> implements WorkOtherContract.View {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.ivCjqy)
    ImageView ivCjqy;
    @BindView(R.id.ivGlqy)
    ImageView ivGlqy;
    @BindView(R.id.tv_see)
    TextView tvSee;

    /**
     * Wraps main_view so initData can switch it between the error and success layouts; its reload
     * listener calls onReload.
     */
    private LoadService loadService;

    /**
     * -1 means not logged in, 0 means not verified, and 1 is the create/link page. Any other value
     * only hides the left image and leaves the load state untouched.
     */
    private int mPageType;//页面类型

    /**
     * A fragment built without this method has no arguments, and resumeData would then fail on
     * getArguments().
     */
    public static WorkOtherFragment newInstance(int pageType) {
        WorkOtherFragment fragment = new WorkOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // inject(this) is what supplies the presenter that this fragment is parameterised with.
        DaggerWorkOtherComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mBaseView = inflater.inflate(R.layout.fragment_work_other, container, false);
        // Registers main_view with the default LoadSir. Retries from any state go to onReload,
        // which decides by mPageType.
        loadService = LoadSir.getDefault().register(mBaseView.findViewById(R.id.main_view), (Callback.OnReloadListener) v -> onReload());
        return mBaseView;
    }

    @Override
    public void resumeData() {
        // If initData runs before this line, mPageType still holds its default 0 and the
        // verification error page is chosen.
        mPageType = getArguments().getInt("pageType");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topIvLeftImg.setVisibility(View.GONE);
        // Example: newInstance(0) sets mPageType to 0, so the workbench title and the verification
        // prompt are shown. newInstance(1) shows the success state with the create/link title.
        switch (mPageType) {
            case -1:
            case 0:
                showErrorPage(mPageType);
                break;
            case 1:
                topTvCenterText.setText("创建/关联企业");
                loadService.showCallback(SuccessCallback.class);
                break;
        }
    }

    private void showErrorPage(int pageType) {
        topTvCenterText.setText("工作台");
        loadService.showCallback(ErrorCallback.class);
        // Fills the error layout's tip text and button label for the given type. Any other type
        // leaves the layout's own texts.
        loadService.setCallBack(ErrorCallback.class, (context, errorView) -> {
            TextView tvTips = errorView.findViewById(R.id.error_text);
            TextView btOption = errorView.findViewById(R.id.error_btn);
            switch (pageType) {
                case -1:
                    tvTips.setText("您还没有登录，请登录后查看");
                    btOption.setText("登录");
                    break;
                case 0:
                    tvTips.setText("您还没有实名认证，请先认证");
                    btOption.setText("实名认证");
                    break;
            }
        });
    }

    /**
     * Only the two error types react, so a reload on page type 1 does nothing.
     */
    private void onReload() {
        switch (mPageType) {
            case -1://未登录
                startActivity(new Intent(getContext(), LoginActivitySelect.class));
                break;
            case 0://未实名
                Intent intent = new Intent(getContext(), VerifiedActivity.class);
                // Passes Constant.THREE under the ActivityType key to VerifiedActivity.
                intent.putExtra("ActivityType", Constant.THREE);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.ivCjqy, R.id.ivGlqy, R.id.tv_see})
    public void onViewClicked(View view) {
        // A tap is handled only when PracticalUtil.isFastClick() returns true; otherwise it is
        // dropped.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ivCjqy:
                    CreateOsAssociate(1);
                    break;
                case R.id.ivGlqy:
                    CreateOsAssociate(2);
                    break;
                case R.id.tv_see:
                    startActivity(new Intent(getContext(), BusinessListActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    //创建企业，关联企业
    private void CreateOsAssociate(int type) {
        // 1 opens CreateQyActivity and 2 opens GlqyActivity; any other value does nothing.
        if (type == 1) {
            startActivity(new Intent(getContext(), CreateQyActivity.class));
        } else if (type == 2) {
            startActivity(new Intent(getContext(), GlqyActivity.class));
        }
    }

}
