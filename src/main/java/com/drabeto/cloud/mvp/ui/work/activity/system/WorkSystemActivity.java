/*
 * Shows one system's work menu: a banner carousel built from banners passed in the intent, the
 * selected project's label, and a non-scrolling list of menu groups loaded by the presenter for
 * systemId. initData reads the intent extras and the cached selection, wires up the banner,
 * refresh layout, adapter and buttons, then asks the presenter for the menu. The presenter answers
 * through getWorkMenu, which may append an add entry to each group before handing the list to
 * WorkSystemAdapter. Pull-to-refresh and a sticky WorkFunAddOrDeleteEvent both repeat the same
 * request. mPresenter is set only by the injection in setupActivityComponent, so that must run
 * before initData.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.WorkFunAddOrDeleteEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.di.component.DaggerWorkSystemComponent;
import com.drabeto.cloud.mvp.contract.WorkSystemContract;
import com.drabeto.cloud.mvp.model.entity.work.Menu;
import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;
import com.drabeto.cloud.mvp.model.entity.work.WorkMenu;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.presenter.WorkSystemPresenter;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.mvp.ui.work.adapter.WorkSystemAdapter;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:  系统model
 */
@Route(path = "/work/system")
public class WorkSystemActivity extends CloudBaseActivity<WorkSystemPresenter> implements WorkSystemContract.View {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.tv_sys)
    TextView tvSys;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    private WorkSystemAdapter workSystemAdapter;
    /**
     * All three come from intent extras and may be null if an extra is missing. isSuper equal to
     * "0" turns on the extra add entries in getWorkMenu, and all three are passed to the adapter.
     */
    private String isSuper = "", systemId = "", systemName = "";
    /**
     * Holds the selection whose label is shown in tvSys and which is passed on when tvRight is
     * tapped.
     */
    private WorkUserSelect workUserSelect;
    private boolean isSubject;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity,
        // which fills mPresenter.
        DaggerWorkSystemComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoading();
        topIvLeftImg.setOnClickListener(v -> finish());

        isSuper = getIntent().getStringExtra("isSuper");
        systemId = getIntent().getStringExtra("systemId");
        systemName = getIntent().getStringExtra("systemName");
        isSubject = MMKVUtil.getInstance().isSubject();
        // In subject mode the selection is parsed from a JSON string in the local data cache;
        // otherwise it is read from MMKV.
        if (isSubject) {
            workUserSelect = HttpUtils.fromJson((String) LocalDataCacheUtil.getLocalData(Constant.workUserSelectNew), WorkUserSelect.class);
        } else {
            workUserSelect = MMKVUtil.getInstance().getWorkUserSelectProjectInfo();
        }
        workUserSelect = MMKVUtil.getInstance().getWorkUserSelectProjectInfo();
        // Null when the extra is absent; the click delegate and the data fill below both check for
        // that.
        List<WorkBanner> workBanners = getIntent().getParcelableArrayListExtra("workBanners");

        List<String> stringList = new ArrayList<>();
        // Each carousel model is an image URL string. Glide shows ic_work_banner while loading and
        // on error, and applies 10 px rounded corners, a center crop and no animation.
        bannerGuideContent.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, view, o, position) -> {
            Glide.with(this).load(o).placeholder(R.drawable.ic_work_banner).error(R.drawable.ic_work_banner).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).centerCrop().dontAnimate().into(view);
        });
        // The carousel position indexes straight into workBanners, which works because stringList
        // is filled in the same order. An empty link URL is passed to the web screen as "".
        bannerGuideContent.setDelegate((banner, view, model, position) -> {
            if (workBanners != null) {
                if (workBanners.size() > 0) {
                    Intent intent = new Intent(this, VertexCloundWebActivity.class);
                    intent.putExtra("webTitle", workBanners.get(position).getAdName());
                    intent.putExtra("webUrl", !TextUtils.isEmpty(workBanners.get(position).getLinkUrl()) ? workBanners.get(position).getLinkUrl() : "");
                    intent.putExtra("isWork", false);
                    startActivity(intent);
                }
            }
        });
        // One image URL per banner, in order, so carousel index i always matches
        // workBanners.get(i); with no banners the carousel gets no data.
        if (workBanners != null) {
            for (WorkBanner workBanner : workBanners) {
                stringList.add(workBanner.getImgs());
            }
            bannerGuideContent.setData(stringList, null);
        }

        // Re-requests the menu and ends the refresh animation at once, without waiting for the
        // response.
        customRefreshLayout.setOnRefreshListener(refreshlayout -> {
            mPresenter.getWorkMenu(systemId);
            customRefreshLayout.finishRefresh();
        });
        // The menu arrives in a single request, so there is nothing to page.
        customRefreshLayout.setEnableLoadMore(false);

        // Cached screen width (0 when nothing is stored) minus dp_20 converted to pixels. For
        // example, 1080 px minus a 40 px dp_20 gives an item width of 1040.
        double itemWidth = MMKVUtil.getInstance().getValue(Constant.screenWidth, 0) - getResources().getDimension(R.dimen.dp_20);
        workSystemAdapter = new WorkSystemAdapter(itemWidth, isSuper, systemId, systemName);
        // Vertical scrolling is turned off in the layout manager, so the list does not handle
        // scroll gestures itself.
        recycleView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleView.setAdapter(workSystemAdapter);
        tvSys.setText(StringUtil.getString(workUserSelect.getLabel()));
        // Opens the work-select screen with the current selection and closes this screen, so going
        // back from there skips this one.
        tvRight.setOnClickListener(v -> {
            Navigation.navigateToWorkSelect(false, workUserSelect);
            finish();
        });
        // First load; the refresh listener and the event handler repeat the same call.
        mPresenter.getWorkMenu(systemId);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_work_system;
    }

    /**
     * Failures are ignored and the current list stays as it is.
     */
    @Override
    public void onFailed() {

    }

    /**
     * A null or empty result changes nothing, so the previous menu stays visible. When isSuper is
     * "0", each non-empty group gets one extra Menu labelled "添加" routed to "/work/add". It
     * borrows the category id and name from the group's first item, so a group with 3 menus shows
     * 4. Empty groups get no add entry because there is no first item to take the category from.
     */
    @Override
    public void getWorkMenu(List<WorkMenu> workMenuList) {
        if (workMenuList != null && workMenuList.size() > 0) {
            if (StringUtils.equals(isSuper, "0")) {
                for (WorkMenu workMenu : workMenuList) {
                    if (workMenu.getMenuList() != null && workMenu.getMenuList().size() != 0) {
                        workMenu.getMenuList().add(new Menu("添加", systemId, systemName, workMenu.getMenuList().get(0).getCategoryId(), workMenu.getMenuList().get(0).getCategoryName(), "/work/add"));
                    }
                }
            }
            // The new list replaces the old one, then the adapter is told to redraw every row.
            workSystemAdapter.setNewData(workMenuList);
            workSystemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Because it is sticky, an event posted before this subscriber registered is still delivered.
     * Any add or delete event reloads the menu on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void WorkFunAddOrDeleteEvent(WorkFunAddOrDeleteEvent workFunAddOrDeleteEvent) {
        mPresenter.getWorkMenu(systemId);
    }
}
