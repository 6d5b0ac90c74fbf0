/*
 * Builds a workbench screen from an image banner, a rotating news ticker, a header grid of the
 * user's common shortcuts, and a vertical list of sections that are either shortcut grids or
 * embedded web pages. initUI binds the views first, and initData then sets up the banner and
 * ticker, builds every adapter through initRv, and starts two requests through load. getNews feeds
 * news titles to the ticker. getIndexList fills dataDtos, rebuilds the common-shortcut list from
 * ids cached on the device, appends an "add" tile (id "-1") or an "all" tile (id "-2"), and hands
 * both lists to their adapters. Sticky EventBus subscribers rerun getIndexList whenever a matching
 * event arrives, and onDestroy unregisters, stops the ticker and destroys every WebView created
 * while binding rows.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.base.BaseFragmentOther;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonRvMultipleItemAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.event.GetUserStatusSuccessEvent;
import com.drabeto.cloud.app.event.GetWorkBanaerListEvent;
import com.drabeto.cloud.app.event.UpCyZjEvent;
import com.drabeto.cloud.app.event.WorkFunAddOrDeleteEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.widget.VerticalTextview;
import com.drabeto.cloud.mvp.model.entity.GetWorkIndexListEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
import com.drabeto.cloud.mvp.ui.contract.activity.AddZjCyActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.CyZjListActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.ZjListActivity;
import com.drabeto.cloud.mvp.ui.contract.utils.MyGridLayoutManager;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.mvp.ui.contract.utils.WorkGoUtil;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.mvp.ui.work.activity.announcement.BulletinActivity;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only to handle taps on the notice icon, which findViews
 * registers.
 */
public class GztAllFragment extends BaseFragmentOther implements View.OnClickListener {
    /**
     * Read from the cached user info in initData and left null when there is none; it is sent as
     * user_id and is also the first part of the local cache key for common shortcuts.
     */
    private String userId;
    private UserEntity userEntity;

    private BGABanner bannerGuideContent;
    private TextView tvNoticeTip;
    private VerticalTextview vtNotice;
    private ImageView ivNotice;
    private RecyclerView rcyList;

    /**
     * Sections from the last successful index response; getIndexList mutates their menu lists in
     * place by trimming them and appending the "-1" or "-2" tiles before binding.
     */
    private List<GetWorkIndexListEntity.DataDto> dataDtos;
    private CommonRvMultipleItemAdapter<GetWorkIndexListEntity.DataDto> mAdapter;
    /**
     * Maps an item type to its row layout: type 0 is a shortcut-grid section and type 1 is an
     * embedded web section, matching the switch in convert.
     */
    private SparseArray<Integer> mLayoutList;

    /**
     * Every WebView created while binding type-1 rows is added here so that onDestroy can destroy
     * it; a rebind destroys the row's previous WebView and drops it from the list.
     */
    private List<WebView> webViews;
    /**
     * Available width in pixels for embedded web sections, also used with each section's reported
     * size to derive its height.
     */
    private double webWidthPx;
    //顶部轮播
    private List<WorkBanner> mWorkBanners;

    //头部
    private TextView tvHeadCy, tvRightCy;
    private RecyclerView rcyListCy;
    private CommonRvAdapter mAdapterCy;

    /**
     * Common shortcuts for the header grid, rebuilt from cached ids on each successful index load
     * and always ending in a "-1" or "-2" tile.
     */
    private List<GetWorkIndexListEntity.DataDto.MenuListDto> menuListCy;

    @Override
    protected void initData() {
        // The guard prevents a double registration if initData runs again. Because every
        // subscriber below is sticky, registering also delivers the last posted event of each
        // type, so a getIndexList refresh can start here before the adapters exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The stored user info may be missing, in which case userId stays null.
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
        }

        vtNotice.setText(11, 5, Color.parseColor("#747577"));//设置属性
        vtNotice.setTextStillTime(3000);//设置停留时长间隔
        // Each ticker title is held for 3000 ms and then changed with a 300 ms animation.
        vtNotice.setAnimTime(300);
        // Defaults to 0 when no screen width was stored. For example, 1080 minus a dp_20 that
        // resolves to 40 px gives a webWidthPx of 1040.
        int screenWidth = MMKVUtil.getInstance().getValue(Constant.screenWidth, 0);
        webWidthPx = screenWidth - getResources().getDimension(R.dimen.dp_20);

        //轮播
        bannerGuideContent.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
            // The model is an image URL string from the banner event's image list. The same
            // drawable serves as both placeholder and error image, and corners are rounded by 10
            // px.
            Glide.with(getContext())
                    .load(model)
                    .placeholder(R.drawable.ic_work_banner)
                    .error(R.drawable.ic_work_banner)
                    .centerCrop()
                    .dontAnimate()
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(itemView);
        });
        // Indexes mWorkBanners by the tapped position, so the image list passed to setData must
        // follow the same order as the banner entities.
        bannerGuideContent.setDelegate((banner, itemView, model, position) -> {
            if (mWorkBanners != null && mWorkBanners.size() > 0) {
                Intent intent = new Intent(getContext(), VertexCloundWebActivity.class);//直接跳转h5页面
                intent.putExtra("webTitle", mWorkBanners.get(position).getAdName());
                // A blank link becomes an empty string, so the web screen always receives a
                // non-null webUrl.
                intent.putExtra("webUrl", !TextUtils.isEmpty(mWorkBanners.get(position).getLinkUrl()) ? mWorkBanners.get(position).getLinkUrl() : "");
                intent.putExtra("isWork", false);
                startActivity(intent);
            }
        });

        // initRv must run before load, because the response callbacks call setNewData on mAdapter
        // and mAdapterCy, which are created inside initRv.
        initRv();
        load();
    }

    /**
     * Fires the news request and the index request independently; each one shows and hides the
     * loading indicator on its own.
     */
    private void load() {
        getNews();
        getIndexList();
    }

    /**
     * 事项
     */
    private void initRv() {
        //初始化
        mLayoutList = new SparseArray<>();
        // Keys must match the itemType values returned by DataDto.getItemType, which the switch in
        // convert relies on.
        mLayoutList.put(0, R.layout.item_xt_work_index);
        mLayoutList.put(1, R.layout.item_zj_work_index);
        // Rows are bound from dataDtos; each row's title comes from the section name, and its body
        // depends on the item type.
        mAdapter = new CommonRvMultipleItemAdapter<GetWorkIndexListEntity.DataDto>(mLayoutList) {
            @Override
            protected void convert(CommonViewHolder holder, GetWorkIndexListEntity.DataDto dataDto, int position) {
                // Both row layouts contain tvRight, which is why it is looked up before the type
                // switch.
                TextView tvRight = holder.getView(R.id.tvRight);
                holder.setText(R.id.tvHead, StringUtil.getString(dataDto.getName()));
                switch (dataDto.getItemType()) {
                    case 0: //事项
                        RecyclerView rcyListXt = holder.getView(R.id.rcyListXt);
                        // This is the same "0" check that getIndexList treats as super
                        // administrator; the right-hand action is shown only in that case.
                        if ("0".equals(Constant.IS_SUPER_ADMIN)) {
                            tvRight.setVisibility(View.VISIBLE);
                        } else {
                            tvRight.setVisibility(View.GONE);
                        }
                        // An empty or missing menu hides the grid. After getIndexList every
                        // section has at least a sentinel tile when the admin check holds, so only
                        // non-admin sections with no menus reach this case.
                        if (dataDto.getMenuList() == null || dataDto.getMenuList().size() == 0) {
                            rcyListXt.setVisibility(View.GONE);
                        } else {
                            // A fresh grid adapter is created on every bind, so a recycled holder
                            // always shows the current section's menu list.
                            initAdapter(false, rcyListXt, dataDto);
                            rcyListXt.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1://应用
                        tvRight.setVisibility(View.GONE);
                        LinearLayout ll_webview = holder.getView(R.id.llWebview);
                        // Clearing the container first keeps a recycled holder from stacking a
                        // second WebView on top of the old one.
                        List<WebView> oldWebViews = new ArrayList<>();
                        for (int k = 0; k < ll_webview.getChildCount(); k++) {
                            if (ll_webview.getChildAt(k) instanceof WebView) {
                                oldWebViews.add((WebView) ll_webview.getChildAt(k));
                            }
                        }
                        ll_webview.removeAllViews();
                        for (WebView oldWebView : oldWebViews) {
                            if (webViews != null) {
                                webViews.remove(oldWebView);
                            }
                            oldWebView.destroy();
                        }
                        if (!StringUtil.isEmpty(dataDto.getAppRoute())) {
                            WebView webView = new WebView(getContext());
                            ll_webview.addView(webView);
                            if (webViews == null) {
                                webViews = new ArrayList<>();
                            }
                            webViews.add(webView);
                            initWebView(webView);
                            webView.loadUrl(dataDto.getAppRoute());
                            // After addView the parent supplies LinearLayout params, which makes
                            // this cast hold.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                            layoutParams.weight = (float) webWidthPx;
                            // Keeps the reported aspect ratio. For example, a webWidthPx of 1040
                            // with a reported height of 300 and width of 600 gives a height of
                            // 520.
                            layoutParams.height = (int) (webWidthPx * dataDto.getHeightPx() / dataDto.getWidthPx());
                            webView.setLayoutParams(layoutParams);
                        }
                        break;
                }
                // Set for every row type, although the view is only visible for type-0 rows under
                // the admin check.
                tvRight.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        Navigation.navigateToWorkAuthority(dataDto.getId(), dataDto.getName(), dataDto.getId(), true);
                    }
                });
            }
        };
        // The outer list cannot scroll by itself, so the fragment's own layout is expected to
        // handle scrolling.
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getContext());
        //设置RecyclerView 禁止上下滑动
        manager.setScrollEnabled(false);
        rcyList.setLayoutManager(manager);
        rcyList.setAdapter(mAdapter);
        mAdapter.setDefEmptyView(getContext());
        // Stays hidden until getIndexList receives a non-empty section list.
        rcyList.setVisibility(View.GONE);
        //初始化头部
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_work_index_head, null);
        findHeadViews((RelativeLayout) headView);
        mAdapter.addHeaderView(headView, null);
    }

    /**
     * Builds a five-column shortcut grid. When isCy is true it becomes the header's
     * common-shortcut grid and its data arrives later; otherwise it shows dataDto's menu list
     * right away.
     */
    private void initAdapter(Boolean isCy, RecyclerView rcyListXt, GetWorkIndexListEntity.DataDto dataDto) {
        // This local adapter hides the field of the same name, so the outer section adapter is not
        // replaced here.
        CommonRvAdapter<GetWorkIndexListEntity.DataDto.MenuListDto> mAdapter = new CommonRvAdapter<GetWorkIndexListEntity.DataDto.MenuListDto>(R.layout.item_fun_layout) {
            @Override
            protected void convert(CommonViewHolder holder, GetWorkIndexListEntity.DataDto.MenuListDto menuListDto, int position) {
                ImageView ivPic = holder.getView(R.id.iv_pic);
                ConstraintLayout clLayout = holder.getView(R.id.clLayout);
                ivPic.setVisibility(View.VISIBLE);
                clLayout.setVisibility(View.GONE);
                // "-1" and "-2" are sentinel ids appended by getIndexList: "-1" draws an "add"
                // tile and "-2" draws an "all" tile.
                if ("-1".equals(menuListDto.getId())) {
                    holder.setText(R.id.tv_title, "添加");
                    ivPic.setImageResource(R.mipmap.ic_add_fun);
                } else if ("-2".equals(menuListDto.getId())) {
                    // The "all" tile hides its single icon and shows a four-icon preview built
                    // from the first four entries of its list.
                    ivPic.setVisibility(View.INVISIBLE);
                    clLayout.setVisibility(View.VISIBLE);
                    if (isCy) {
                        // The preview is filled only when the list has more than four entries. A
                        // "-2" tile appears only after trimming to nine entries plus itself, so
                        // this holds whenever the tile exists.
                        if (menuListCy != null && menuListCy.size() > 4) {
                            GlideUtil.loadImage(getContext(), menuListCy.get(0).getIcon(), (ImageView) holder.getView(R.id.ivPic1));
                            GlideUtil.loadImage(getContext(), menuListCy.get(1).getIcon(), (ImageView) holder.getView(R.id.ivPic2));
                            GlideUtil.loadImage(getContext(), menuListCy.get(2).getIcon(), (ImageView) holder.getView(R.id.ivPic3));
                            GlideUtil.loadImage(getContext(), menuListCy.get(3).getIcon(), (ImageView) holder.getView(R.id.ivPic4));
                        }
                    } else {
                        // dataDto is non-null here, because only the header call passes null, and
                        // that call has isCy set to true.
                        if (dataDto.getMenuList() != null && dataDto.getMenuList().size() > 4) {
                            GlideUtil.loadImage(getContext(), dataDto.getMenuList().get(0).getIcon(), (ImageView) holder.getView(R.id.ivPic1));
                            GlideUtil.loadImage(getContext(), dataDto.getMenuList().get(1).getIcon(), (ImageView) holder.getView(R.id.ivPic2));
                            GlideUtil.loadImage(getContext(), dataDto.getMenuList().get(2).getIcon(), (ImageView) holder.getView(R.id.ivPic3));
                            GlideUtil.loadImage(getContext(), dataDto.getMenuList().get(3).getIcon(), (ImageView) holder.getView(R.id.ivPic4));
                        }
                    }
                    holder.setText(R.id.tv_title, "全部");
                } else {
                    holder.setText(R.id.tv_title, StringUtil.getString(menuListDto.getMenuName()));
                    //加载图片
                    GlideUtil.loadImage(getContext(), menuListDto.getIcon(), ivPic);
                }
                // The click target uses the same three-way split as the drawing code: add, all, or
                // open the shortcut.
                holder.getView(R.id.main_view).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if ("-1".equals(menuListDto.getId())) {
                            if (isCy) {
                                gotoAct(AddZjCyActivity.class);
                            } else {
                                // For a section's "add" tile, the system id and name are the
                                // section's own id and name, copied into the sentinel by
                                // getIndexList.
                                Navigation.navigateToWorkAddFun(menuListDto.getSystemId(), menuListDto.getSystemName(), menuListDto.getCategoryId());
                            }
                        } else if ("-2".equals(menuListDto.getId())) {
                            Bundle bundle = new Bundle();
                            if (isCy) {
                                gotoAct(CyZjListActivity.class);
                            } else {
                                // The "all" tile opens the full list for its section, passing the
                                // section id as categoryId.
                                bundle.putString("categoryId", menuListDto.getSystemId());
                                bundle.putString("name", menuListDto.getSystemName());
                                gotoActBundle(ZjListActivity.class, bundle);
                            }
                        } else {
                            // Regular shortcuts are launched by WorkGoUtil based on the menu
                            // entry's fields.
                            WorkGoUtil.startActivity(getContext(), menuListDto);
                        }
                    }
                });
            }
        };
        // Five columns, so a full list of nine entries plus a "-2" tile fills exactly two rows.
        MyGridLayoutManager manager = new MyGridLayoutManager(context, 5);
        //设置RecyclerView 禁止上下滑动
        manager.setScrollEnabled(false);
        // The header grid starts hidden with no data; the permission callback in getIndexList sets
        // its data and shows it.
        if (isCy) {
            mAdapterCy = mAdapter;
            mAdapter.setDefEmptyView(context);
            mAdapterCy.setDefEmptyViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            rcyListCy.setLayoutManager(manager);
            rcyListCy.setAdapter(mAdapterCy);
            rcyListCy.setVisibility(View.GONE);
        } else {
            mAdapter.setDefEmptyView(context);
            mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Section grids receive their data at bind time, so they show the menu list trimmed by
            // getIndexList.
            rcyListXt.setLayoutManager(manager);
            rcyListXt.setAdapter(mAdapter);
            mAdapter.setNewData(dataDto.getMenuList());
        }
    }

    /**
     * 新闻
     */
    private void getNews() {
        // Requests only the first page of ten news items, with an empty title filter.
        List<JsonBean> params = new ArrayList<>();
        params.add(new JsonBean("pageNum", "1"));//页码
        params.add(new JsonBean("pageSize", "10"));//展示条数
        params.add(new JsonBean("title", "")); //标题
        showLoading();
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/news/list", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // A null response ends the request silently, with no message shown.
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        // Only the titles of the returned rows are used; they become the ticker's
                        // text list.
                        List<WorkNotice> workNotices = GsonUtil.toClsList(jsonObject.getString("rows"), WorkNotice[].class);
                        if (workNotices == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        ArrayList<String> strings = new ArrayList<>();
                        // An empty result leaves the ticker with whatever titles it already had.
                        if (workNotices != null && workNotices.size() > 0) {
                            for (WorkNotice workNotice : workNotices) {
                                strings.add(workNotice.getTitle());
                            }
                            vtNotice.setTextList(strings);
                            vtNotice.startAutoScroll();
                        }
                    } else {
                        // A non-200 code shows the server's msg field. A JSON parse failure is
                        // only printed, and the loading indicator is still hidden below.
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    private void getIndexList() {
        List<JsonBean> params = new ArrayList<>();
        // The subject id comes from stored values and defaults to an empty string.
        params.add(new JsonBean("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, "")));
        params.add(new JsonBean("user_id", userId));
        // Marks the subject as set in storage each time the index is requested.
        MMKVUtil.getInstance().putIsSubject(true);
        showLoading();
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/wb/perm/index", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        GetWorkIndexListEntity getWorkIndexListEntity = HttpUtils.fromJson(response, GetWorkIndexListEntity.class);
                        if (getWorkIndexListEntity == null || getWorkIndexListEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        // This replaces the previous sections completely; the old menu lists are
                        // not reused.
                        dataDtos = getWorkIndexListEntity.getData();
                        if (dataDtos.size() == 0) {
                            rcyList.setVisibility(View.GONE);
                        } else {
                            // getContext returns null once the fragment is detached, so the header
                            // shortcuts are rebuilt only while it is attached.
                            if (getContext() != null) {
                                //获取权限
                                PermissionUtil.requestPermission(getActivity(), new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        //存储权限已授予
                                        menuListCy = new ArrayList<>();
                                        // The cache key joins userId, the subject id and the
                                        // suffix "cy", so each user and subject has its own list
                                        // of common-shortcut ids.
                                        List<String> strings = GsonUtil.toClsList((String) LocalDataCacheUtil.getLocalData(userId + MMKVUtil.getInstance().getValue(Constant.SubjectId, "") + "cy"), String[].class);
                                        if (strings != null) {
                                            // The result follows the order of the cached ids and
                                            // keeps only ids that exist in the current response.
                                            // For example, cached ids [b, a, b, x] give [b, a]
                                            // when x is no longer returned, and the inner check
                                            // skips the second b.
                                            for (int m = 0; m < strings.size(); m++) {
                                                if (dataDtos != null) {
                                                    for (int i = 0; i < dataDtos.size(); i++) {
                                                        if (dataDtos.get(i).getMenuList() != null) {
                                                            for (int j = 0; j < dataDtos.get(i).getMenuList().size(); j++) {
                                                                if (strings.get(m).equals(dataDtos.get(i).getMenuList().get(j).getId())) {
                                                                    boolean flag = false;
                                                                    for (int s = 0; s < menuListCy.size(); s++) {
                                                                        if (menuListCy.get(s).getId().equals(dataDtos.get(i).getMenuList().get(j).getId())) {
                                                                            flag = true;
                                                                            break;
                                                                        }
                                                                    }
                                                                    if (!flag) {
                                                                        menuListCy.add(dataDtos.get(i).getMenuList().get(j));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // With fewer than nine matches an "add" tile is appended.
                                        // For example, 12 matches are cut to the first nine, and
                                        // an "all" tile becomes the tenth entry.
                                        if (menuListCy.size() < 9) {
                                            menuListCy.add(new GetWorkIndexListEntity.DataDto.MenuListDto("-1", "", "常用应用", ""));
                                        } else {
                                            menuListCy = menuListCy.subList(0, 9);
                                            menuListCy.add(new GetWorkIndexListEntity.DataDto.MenuListDto("-2", "", "常用应用", ""));//列表已满（最多9个），末尾自动添加“全部”按钮
                                        }
                                        mAdapterCy.setNewData(menuListCy);
                                        rcyListCy.setVisibility(View.VISIBLE);
                                    }
                                }, new PermissionUtil.PermissionDenyCallback() {
                                    @Override
                                    public void onDenied() {
                                    }
                                }, "android.permission.WRITE_EXTERNAL_STORAGE", // 外部存储写入权限
                                        "android.permission.READ_EXTERNAL_STORAGE");   // 外部存储读取权限
                            }
                            // categoryId carries over between sections: a section with no menus
                            // gets the category of the most recent earlier section that had one,
                            // or an empty string if none came before.
                            String categoryId = "";
                            for (int i = 0; i < dataDtos.size(); i++) {
                                if (dataDtos.get(i).getMenuList() == null || dataDtos.get(i).getMenuList().size() == 0) {
                                    dataDtos.get(i).setMenuList(new ArrayList<>());
                                } else {
                                    categoryId = dataDtos.get(i).getMenuList().get(0).getCategoryId();
                                }
                                // Under the admin check, a section with fewer than nine menus
                                // gains an "add" tile, and one with nine or more is cut to nine
                                // and gains an "all" tile.
                                if ("0".equals(Constant.IS_SUPER_ADMIN)) { //超级管理员：末尾添加“添加”或“全部”按钮
                                    if (dataDtos.get(i).getMenuList().size() < 9) {
                                        dataDtos.get(i).getMenuList().add(new GetWorkIndexListEntity.DataDto.MenuListDto("-1", dataDtos.get(i).getId(), dataDtos.get(i).getName(), categoryId));
                                    } else {
                                        dataDtos.get(i).setMenuList(dataDtos.get(i).getMenuList().subList(0, 9));
                                        dataDtos.get(i).getMenuList().add(new GetWorkIndexListEntity.DataDto.MenuListDto("-2", dataDtos.get(i).getId(), dataDtos.get(i).getName(), categoryId));//列表已满（最多9个），末尾自动添加“全部”按钮
                                    }
                                } else {
                                    // Other users get no "add" tile. A section is trimmed only
                                    // above ten menus, so exactly ten are all shown, while eleven
                                    // become the first nine plus an "all" tile.
                                    if (dataDtos.get(i).getMenuList().size() > 10) {
                                        dataDtos.get(i).setMenuList(dataDtos.get(i).getMenuList().subList(0, 9));
                                        dataDtos.get(i).getMenuList().add(new GetWorkIndexListEntity.DataDto.MenuListDto("-2", dataDtos.get(i).getId(), dataDtos.get(i).getName(), categoryId));//截取前9个，末尾自动添加“全部”按钮
                                    }
                                }
                            }
                            rcyList.setVisibility(View.VISIBLE);
                            // Binding happens after the sentinel tiles are added, so convert sees
                            // the final lists.
                            mAdapter.setNewData(dataDtos);
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every path through onSuccess ends by hiding the loading indicator, including the
                // JSON-error path.
                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gzt_all;
    }

    /**
     * Configures a WebView used inside an index section: JavaScript and DOM storage are on, zoom
     * works by gesture without the on-screen controls, and third-party cookies are accepted on API
     * 21 and higher.
     */
    public void initWebView(WebView webView) {

        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setUseWideViewPort(true);//支持viewport
        settings.setSaveFormData(true);//是否保存表单数据
        settings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        settings.setAppCacheEnabled(true);//缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);      //支持JavaScript
        settings.setDomStorageEnabled(true); //支持DOM存储
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
        settings.setSupportMultipleWindows(true);//支持多窗口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//始终允许混合内容
        }
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setAllowFileAccessFromFileURLs(false);//不允许file URL中的JS访问其他file URL
        settings.setAllowUniversalAccessFromFileURLs(false);//不允许file URL中的JS访问任意来源
        //接受第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        //设置字体缩放
        settings.setTextZoom(100);
        // Links followed inside the page are loaded back into the same WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Binds the header views, hides the header's right-hand action, and creates the
     * common-shortcut adapter. It must run before addHeaderView, and before getIndexList's
     * callback uses mAdapterCy and rcyListCy.
     */
    private void findHeadViews(RelativeLayout headView) {
        tvHeadCy = headView.findViewById(R.id.tvHead);
        tvRightCy = headView.findViewById(R.id.tvRight);
        rcyListCy = headView.findViewById(R.id.rcyListXt);
        tvRightCy.setVisibility(View.GONE);
        tvHeadCy.setText("常用应用");
        // A null section is passed in because the isCy branches never read dataDto.
        initAdapter(true, rcyListCy, null);
    }

    @Override
    public void onClick(View v) {
        // The notice icon is the only view that has this fragment as its click listener.
        switch (v.getId()) {
            case R.id.ivNotice://公告
                startActivity(new Intent(getContext(), BulletinActivity.class));
                break;
        }
    }

    /**
     * 主页顶部banner数据监听
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void GetWorkBanaerListEvent(GetWorkBanaerListEvent getWorkBanaerListEvent) {
        if (getWorkBanaerListEvent != null) {
            mWorkBanners = getWorkBanaerListEvent.getWorkBanners();
            if (bannerGuideContent != null && getWorkBanaerListEvent.getImgList() != null) {
                bannerGuideContent.setData(getWorkBanaerListEvent.getImgList(), null);
            }
        }
    }


    /**
     * 添加或删除事项下的应用后刷新
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void WorkFunAddOrDeleteEvent(WorkFunAddOrDeleteEvent workFunAddOrDeleteEvent) {
        // Any add or delete of a section's shortcuts reloads the whole index, including the header
        // shortcuts.
        getIndexList();
    }

    /**
     * 用户状态获取成功后刷新数据
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void GetUserStatusSuccessEvent(GetUserStatusSuccessEvent getUserStatusSuccessEvent) {
        // Reloads the index once the user status is available, since the admin check used in
        // getIndexList may have changed.
        getIndexList();
    }

    /**
     * 常用应用添加、删除、刷新
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void AddZjGztEvent(AddZjGztEvent addZjGztEvent) {
        // Changes to common shortcuts are picked up by reloading, because the header list is
        // rebuilt from the local cache inside getIndexList.
        getIndexList();
    }

    /**
     * 常用应用更新后刷新
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void UpCyZjEvent(UpCyZjEvent upCyZjEvent) {
        // Triggers the same full reload as the other subscribers.
        getIndexList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the sticky subscribers from calling getIndexList after the views are
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (vtNotice != null && vtNotice.isScroll()) {
            vtNotice.stopAutoScroll();
        }
        // Destroys every WebView created during binding, then drops the list so that a second call
        // finds it null.
        if (webViews != null) {
            for (WebView webView : webViews) {
                webView.removeAllViews();
                webView.destroy();
            }
            webViews.clear();
            webViews = null;
        }
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        findViews(view);
    }

    /**
     * Binds the top-level views that initData and the request callbacks use, so it must run before
     * initData.
     */
    private void findViews(View view) {
        bannerGuideContent = view.findViewById(R.id.bannerGuideContent);
        tvNoticeTip = view.findViewById(R.id.tvNoticeTip);
        vtNotice = view.findViewById(R.id.vtNotice);
        ivNotice = view.findViewById(R.id.ivNotice);
        rcyList = view.findViewById(R.id.rcyList);

        ivNotice.setOnClickListener(this);
    }
}
