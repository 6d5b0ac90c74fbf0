/*
 * Drives the work home screen. It shows the selected company or project name, a banner carousel, a
 * scrolling notice line and a five-column grid of system entries, all filled from
 * WorkDetailPresenter. On lazy init it restores the current selection: the cached subject JSON
 * when isSubject is set, the MMKV project info otherwise. It then either loads data for that
 * selection or asks for the full list and adopts its first entry. The presenter answers through
 * the View callbacks below, which use the adapter and views set up in initData. A sticky
 * WorkSelectEvent replaces the selection and reloads.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.WorkSelectEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.widget.VerticalTextview;
import com.drabeto.cloud.di.component.DaggerWorkDetailComponent;
import com.drabeto.cloud.mvp.contract.WorkDetailContract;
import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
import com.drabeto.cloud.mvp.model.entity.work.WorkSystem;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserStatus;
import com.drabeto.cloud.mvp.presenter.WorkDetailPresenter;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.mvp.ui.work.activity.announcement.BulletinActivity;
import com.drabeto.cloud.mvp.ui.work.adapter.WorkDetailAdapter;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkDetailFragment extends CloudBaseFragment<WorkDetailPresenter> implements WorkDetailContract.View {

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.vt_notice)
    VerticalTextview vtNotice;
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.main_frame_view)
    LinearLayout mainFrameView;

    /**
     * True for a subject, whose id and label are used; false for a project, whose parentsID and
     * parentsName are used instead.
     */
    private boolean isSubject;
    private WorkDetailAdapter workDetailAdapter;
    /**
     * Holds the banners from the last getBannerSuccess, in carousel order. It is an empty list
     * when none came back, so clicks on the placeholder image do nothing.
     */
    private List<WorkBanner> workBanners;
    private WorkUserSelect workUserSelect;
    /**
     * Holds the id last loaded by initWorkData or getWorkListAll. WorkSelectEvent reloads without
     * updating it.
     */
    private String reqId;

    public static WorkDetailFragment newInstance() {
        return new WorkDetailFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerWorkDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_detail, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showLoading();
        isSubject = MMKVUtil.getInstance().isSubject();
        if (isSubject) {
            workUserSelect = HttpUtils.fromJson((String) LocalDataCacheUtil.getLocalData(Constant.workUserSelectNew), WorkUserSelect.class);
        } else {
            workUserSelect = MMKVUtil.getInstance().getWorkUserSelectProjectInfo();
        }
        initWorkData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vtNotice.setText(11, 5, Color.parseColor("#747577"));//设置属性
        vtNotice.setTextStillTime(3000); //设置停留时长间隔
        vtNotice.setAnimTime(300);//设置进入和退出的时间间隔

        //广告栏
        bannerGuideContent.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, view, model, position) -> {
            // Each model is an image string from getBannerSuccess or, when no banners came back, a
            // single mipmap URI. ic_work_banner shows while an image loads and if it fails, and
            // corners are rounded by 10 px.
            Glide.with(getContext())
                    .load(model)
                    .placeholder(R.drawable.ic_work_banner)
                    .error(R.drawable.ic_work_banner)
                    .centerCrop()
                    .dontAnimate()
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(view);
        });
        // position indexes workBanners directly, which works because getBannerSuccess adds the
        // carousel images in the same order. The size check skips the placeholder case. A blank
        // link URL is passed on as an empty string.
        bannerGuideContent.setDelegate((banner, view, model, position) -> {
            if (workBanners != null && workBanners.size() > 0) {
                Intent intent = new Intent(getContext(), VertexCloundWebActivity.class);
                intent.putExtra("webTitle", workBanners.get(position).getAdName());
                intent.putExtra("webUrl", !TextUtils.isEmpty(workBanners.get(position).getLinkUrl()) ? workBanners.get(position).getLinkUrl() : "");
                intent.putExtra("isWork", false);
                startActivity(intent);
            }
        });



        workDetailAdapter = new WorkDetailAdapter();
        recycleView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recycleView.setAdapter(workDetailAdapter);
        // Only clicks that isFastClick lets through are handled. In subject mode, the entry with
        // id subject only shows a one-button hint dialog. Every other case opens the work system
        // with the entry's id and label, the current banners and the admin flag from
        // getUserStatus.
        workDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PracticalUtil.isFastClick()) {
                if (workDetailAdapter.getData().get(position).getId().equals("subject")){
                    if (isSubject){
                        CustomDialog.build((AppCompatActivity) getActivity(), R.layout.dialog_hint, new CustomDialog.OnBindView() {
                            @Override
                            public void onBind(CustomDialog dia, View rootView) {
                                TextView tvHint = rootView.findViewById(R.id.dialog_hint_text);
                                TextView tvCancel = rootView.findViewById(R.id.dialog_hint_cancle);
                                TextView tvSure = rootView.findViewById(R.id.dialog_hint_sure);
                                View bottomView = rootView.findViewById(R.id.dialog_hint_bottom_view);
                                tvHint.setText("请在左上角点击切换成项目模式进入工程系统！");
                                // Hides the cancel button and its divider, leaving only the
                                // confirm button, which just dismisses the dialog.
                                tvCancel.setVisibility(View.GONE);
                                bottomView.setVisibility(View.GONE);
                                tvSure.setOnClickListener(v -> {
                                    dia.doDismiss();
                                });
                            }
                        })
                                .setAlign(BaseDialog.ALIGN.DEFAULT)
                                .setCancelable(true)
                                .show();
                    }else {
                        Navigation.navigateToWorkSystem(workDetailAdapter.getData().get(position).getId(), workDetailAdapter.getData().get(position).getLabel(), workBanners,Constant.IS_SUPER_ADMIN);
                    }
                }else {
                    Navigation.navigateToWorkSystem(workDetailAdapter.getData().get(position).getId(), workDetailAdapter.getData().get(position).getLabel(), workBanners,Constant.IS_SUPER_ADMIN);
                }

            }
        });

    }

    /**
     * Loads data when either id or parentsID is non-blank, using the one that matches the mode.
     * For example, a project with a blank id and a set parentsID loads by parentsID. The title is
     * filled only when label is non-blank: the label in subject mode, parentsName otherwise. A
     * blank label or a null selection requests the full list instead.
     */
    public void initWorkData() {
        if (workUserSelect != null) {
            if (!StringUtils.isTrimEmpty(workUserSelect.getId()) || !StringUtils.isTrimEmpty(workUserSelect.getParentsID())) {
                reqId = isSubject ? workUserSelect.getId() : workUserSelect.getParentsID();
                loadData(reqId);

            }

            if (!StringUtils.isTrimEmpty(workUserSelect.getLabel())) {
                if (isSubject) {
                    tvCompany.setText(workUserSelect.getLabel());
                } else {
                    tvCompany.setText(workUserSelect.getParentsName());
                }
            } else {
                mPresenter.getWorkListAll();
            }
        } else {
            mPresenter.getWorkListAll();
        }

    }

    /**
     * Sends four presenter requests for one selection. Notices are requested with an empty string
     * rather than the id, and the callbacks below handle the results.
     */
    public void loadData(String id) {

        mPresenter.getUserStatus(id);

        mPresenter.getBanner(id);

        mPresenter.getNotice("");

        mPresenter.getWorkTreeSystem(id);

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onFailed() {

    }

    @Override
    public void getWorkListAll(List<WorkUserSelect> list) {
        if (list != null && list.size() > 0) {
            workUserSelect = list.get(0);
            isSubject = true;
            tvCompany.setText(workUserSelect.getLabel());
            reqId = workUserSelect.getId();
            loadData(reqId);
            MMKVUtil.getInstance().putIsSubject(true);
            LocalDataCacheUtil.save(new Gson().toJson(workUserSelect), Constant.workUserSelectNew);
            MMKVUtil.getInstance().putValue(Constant.SubjectId, workUserSelect.getId());
        }

    }

    @Override
    public void getWorkTreeSystem(List<WorkSystem> list) {
        if (list != null) {
            workDetailAdapter.setNewData(list);
            workDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBannerSuccess(List<WorkBanner> banners) {
        if (banners != null && banners.size() > 0) {
            workBanners = banners;
            List<String> strings = new ArrayList<>();
            for (WorkBanner banner : banners) {
                strings.add(banner.getImgs());
            }
            bannerGuideContent.setData(strings, null);
        } else {
            workBanners = new ArrayList<>();
            List<Object> strings = new ArrayList<>();
            strings.add(StringUtil.getMipmapToUri(BaseApp.getApplication(), R.mipmap.ic_banner));
            bannerGuideContent.setData(strings, null);

        }
    }

    @Override
    public void getNoticeSuccess(List<WorkNotice> notices) {
        ArrayList<String> strings = new ArrayList<>();
        if (notices != null && notices.size() > 0) {
            for (WorkNotice notice : notices) {
                strings.add(notice.getTitle());
            }
            vtNotice.setTextList(strings);
            vtNotice.startAutoScroll();//开始滚动

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vtNotice != null && vtNotice.isScroll()) {
            vtNotice.stopAutoScroll();
        }
    }

    @Override
    public void getUserStatus(WorkUserStatus bean) {
        Constant.IS_SUPER_ADMIN = bean.getMaster();
        // 0:不是     1:是
        if (Constant.IS_SUPER_ADMIN.equals("1")) {
            ivSetting.setVisibility(View.GONE);
        } else {
            ivSetting.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_company, R.id.iv_setting, R.id.iv_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                Navigation.navigateToWorkSelect(isSubject, workUserSelect);
                break;
            case R.id.iv_setting:
                Navigation.navigateToBusinessManager(workUserSelect);
                break;
            case R.id.iv_notice:
                startActivity(new Intent(getContext(), BulletinActivity.class));
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void WorkSelectEvent(WorkSelectEvent event) {
        isSubject = event.getSubject();
        workUserSelect = event.getWorkUserSelect();
        if (isSubject) {
            tvCompany.setText(workUserSelect.getLabel());
            loadData(workUserSelect.getId());
        } else {
            tvCompany.setText(workUserSelect.getParentsName());
            loadData(workUserSelect.getParentsID());
        }
    }
}
