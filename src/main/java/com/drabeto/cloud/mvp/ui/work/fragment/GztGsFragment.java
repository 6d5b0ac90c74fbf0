/*
 * Company tab of the workbench: shows an ad banner, a scrolling notice line and the inherited
 * category list for the company chosen elsewhere. The fragment registers with EventBus in onStart
 * and unregisters in onStop, so each start redelivers the sticky SelectHomeCompanyEvent. That
 * event fills dataFTOS-style shared state (dataDTOS, mCategories, topId), draws the list through
 * setData and then calls load, which fetches news and banners. initData and initRv use the views
 * bound in initUI. Banner clicks look up mWorkBanners, the list kept from the last successful
 * banner response, by banner position.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.event.SelectHomeCompanyEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.widget.VerticalTextview;
import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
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

public class GztGsFragment extends BaseGztChildFragment {
    @BindView(R.id.bannerGuideContent)
    BGABanner bannerGuideContent;
    @BindView(R.id.tvNoticeTip)
    TextView tvNoticeTip;
    @BindView(R.id.vtNotice)
    VerticalTextview vtNotice;
    @BindView(R.id.viewNotice)
    View viewNotice;
    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    /**
     * Banner entities from the last successful response; null until then or when it had no rows. Its order
     * matches the image list given to the banner, so a click position indexes straight into it.
     */
    private List<WorkBanner> mWorkBanners;

    public static GztGsFragment newInstance() {
        return new GztGsFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化 View, 比如 RecyclerView,Button 的设置
     *
     * @param view               根布局，用于频繁使用 findViewById() 方法
     * @param savedInstanceState 缓存数据
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Marks this child as the company tab: SelectHomeCompanyEvent and AddZjGztEvent compare
        // their getType() with 0 to reach this fragment, while the project tab uses 1.
        type = 0;
        // rcyList is inherited and not bound here, so it is looked up by hand; it is hidden when
        // the selected company has no data.
        rcyList = view.findViewById(R.id.rcyList);
    }

    @Override
    protected void initData() {
        super.initData();
        vtNotice.setText(11, 5, Color.parseColor("#747577"));// 设置属性
        vtNotice.setTextStillTime(3000);//设置停留时长间隔
        vtNotice.setAnimTime(300);//设置进入和退出的时间间隔
        // The notice row and its icon both open BulletinActivity with the same listener type, so
        // tapping either behaves alike.
        viewNotice.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivity(new Intent(getContext(), BulletinActivity.class));
            }
        });
        ivNotice.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivity(new Intent(getContext(), BulletinActivity.class));
            }
        });
        // Sets up the banner adapter and click delegate that are used when getBanner passes images
        // to the banner.
        initRv();

    }

    @Override
    public void initRv() {
        super.initRv();
        //设置广告图片
        bannerGuideContent.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_work_banner)
                    .error(R.drawable.ic_work_banner)
                    .dontAnimate()
                    .centerCrop()//缩放充满
                    .transform(new RoundedCorners(10));//设置圆角值
            Glide.with(getContext()).load(model).apply(requestOptions).into(itemView);
        });
        //设置列表轮播点击事件 //设置广告图片点击相关监听
        bannerGuideContent.setDelegate((banner, itemView, model, position) -> {
            if (mWorkBanners != null && mWorkBanners.size() > 0 && !StringUtil.isEmpty(mWorkBanners.get(position).getLinkUrl())) {
                Intent intent = new Intent(getContext(), VertexCloundWebActivity.class);
                intent.putExtra("webTitle", mWorkBanners.get(position).getAdName());
                intent.putExtra("webUrl", StringUtil.getString(mWorkBanners.get(position).getLinkUrl()));
                intent.putExtra("isWork", false);
                startActivity(intent);
            }
        });

    }

    /**
     * Requests the notice titles first and then the banner images; each callback updates only its
     * own view.
     */
    private void load() {
        getNews();
        getBanner();
    }

    /**
     * 查询广告
     */
    private void getBanner() {
        // Only page 1 of the ad list is requested; no page size is sent.
        List<JsonBean> jsonBeans = new ArrayList<>();
        jsonBeans.add(new JsonBean("pageNum", "1"));
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/news/ad/list", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server reports its own status in code; anything other than 200 shows the
                    // server's msg as a toast and leaves the banner unchanged.
                    if (jsonObject.getInt("code") == 200) {
                        String rowsJson = jsonObject.getString("rows");
                        List<WorkBanner> workItems = GsonUtil.toClsList(rowsJson, WorkBanner[].class);
                        List<String> mImgs = new ArrayList<>();
                        // With rows, image strings are collected in the same order as mWorkBanners
                        // so positions line up. With no rows, or a parse that gives null, a single
                        // local ic_banner image is shown instead and mWorkBanners is set to null.
                        if (workItems != null && workItems.size() > 0) {
                            mWorkBanners = workItems;
                            for (WorkBanner workItem : workItems) {
                                mImgs.add(StringUtil.getString(workItem.getImgs()));
                            }
                        } else {
                            mWorkBanners = null;
                            mImgs.add(StringUtil.getMipmapToUri(BaseApp.getApplication(), R.mipmap.ic_banner));
                        }
                        // The second argument to setData is null, so the slides get no tip text.
                        bannerGuideContent.setData(mImgs, null);
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // hideLoading runs after a handled success and also when the JSON could not be
                // parsed; onFailure calls it as well.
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
     * 查询新闻
     */
    private void getNews() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        jsonBeans.add(new JsonBean("pageNum", "1"));
        // Asks for the first 10 news items with an empty title filter, so the notice line shows at
        // most ten titles.
        jsonBeans.add(new JsonBean("pageSize", "10"));
        jsonBeans.add(new JsonBean("title", ""));
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/news/list", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        String rowsJson = jsonObject.getString("rows");
                        List<WorkNotice> workNotices = GsonUtil.toClsList(rowsJson, WorkNotice[].class);
                        // A null list from GsonUtil counts as a load failure: a toast is shown and
                        // the notice line is left as it was.
                        if (workNotices == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        ArrayList<String> titles = new ArrayList<>();
                        // With titles, the vertical text view cycles through them. With an empty
                        // list a single space is set so the view has one line to show, and
                        // auto-scroll is not started.
                        if (workNotices != null && workNotices.size() > 0) {
                            for (WorkNotice workNotice : workNotices) {
                                titles.add(workNotice.getTitle());
                            }
                            vtNotice.setTextList(titles);
                            vtNotice.startAutoScroll();
                        } else {
                            titles.add(" ");
                            vtNotice.setTextList(titles);
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }


    /**
     * 选择编制公司事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void SelectHomeCompanyEvent(SelectHomeCompanyEvent event) {
        // isUp events are handled only when their type is 0, that is, when they target this
        // company tab; events without isUp are handled whatever their type. Either way the first
        // entry of dataDTOS supplies the categories and topId passed to setData, a null or empty
        // list hides rcyList, and load then refreshes news and banners.
        if (event.isUp()) {
            if (event.getType() == 0) {
                dataDTOS = event.getDataDTOS();
                if (dataDTOS != null && dataDTOS.size() > 0) {
                    mCategories = dataDTOS.get(0).getCategories();
                    topId = dataDTOS.get(0).getTopId();
                    setData();
                } else {
                    rcyList.setVisibility(View.GONE);
                }
                load();
            }
        } else {
            dataDTOS = event.getDataDTOS();
            if (dataDTOS != null && dataDTOS.size() > 0) {
                mCategories = dataDTOS.get(0).getCategories();
                topId = dataDTOS.get(0).getTopId();
                setData();
            } else {
                rcyList.setVisibility(View.GONE);
            }
            load();
        }
    }

    /**
     * 刷新公司工作台列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AddZjGztEvent(AddZjGztEvent event) {
        // Only type 0 refreshes redraw the list, using the categories and topId already held.
        if (event.getType() == 0) {
            setData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_gzt_gs;
    }

}
