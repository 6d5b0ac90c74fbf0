/*
 * Shows a work-home screen as a vertical list of categories: each row is either a five-column grid
 * of menu icons or a stack of web views, and the category layout is cached locally per user and
 * per type. rcyList must be assigned before initRv, because this class never creates it;
 * mCategories must be filled before setData. With no cache, setData saves and renders at once.
 * Otherwise it merges the fresh categories into the cached layout, and glCd strips blacklisted
 * menus and chains into getIndexList, which prunes and refreshes menus before setDataDTO saves and
 * renders. Both requests are asynchronous, and bundle, iterator and isDel are scratch fields
 * reused across these steps.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseFragmentOther;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonRvMultipleItemAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.GetBdJsonUtil;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.NestedWebView;
import com.drabeto.cloud.mvp.model.entity.GetListSubjectMenusOrComponentEntity;
import com.drabeto.cloud.mvp.model.entity.GetWbSubjectListBlackAllMenuIdsEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;
import com.drabeto.cloud.mvp.ui.contract.activity.AddZjCyActivityNew;
import com.drabeto.cloud.mvp.ui.contract.activity.AddZjGztActivityNew;
import com.drabeto.cloud.mvp.ui.contract.activity.BjflActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.GztSetActivityNew;
import com.drabeto.cloud.mvp.ui.contract.activity.ZjListActivityNew;
import com.drabeto.cloud.mvp.ui.contract.utils.MyGridLayoutManager;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.mvp.ui.contract.utils.WorkGoUtil;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract  class BaseGztChildFragment extends BaseFragmentOther {
    /**
     * Holds the NestedWebViews currently shown in type-1 rows. It is created on first use, and
     * views dropped on a rebind are removed from it and destroyed.
     */
    public List<NestedWebView> webViews;
    public RecyclerView rcyList;
    /**
     * Maps an item type to its row layout: 0 is the icon-grid row and 1 is the web-view row. It is
     * handed to the multi-type adapter in initRv.
     */
    public SparseArray<Integer> mLayoutList;
    /**
     * Chooses the cache key (0 uses getGsName, any other value uses getXmName) and the list that
     * GetBdJsonUtil.getHomeZj returns. It is also passed to every screen launched from here.
     */
    public int type = 0;

    public CommonRvMultipleItemAdapter<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> mAdapter;
    /**
     * The category list from the latest load. setData treats it as the fresh set to merge against,
     * and setDataDTO replaces it whenever it is given a non-null list.
     */
    public List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> mCategories;
    /**
     * Scratch slot for the menu currently being turned into a web view in the type-1 binding loop.
     */
    private WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO menusDTO;
    private LayoutInflater inflater;
    /**
     * Rebuilt before every navigation, so extras from an earlier click never carry into the next
     * launch.
     */
    private Bundle bundle;
    /**
     * Shared iterator over one category's menus, used by both glCd and getIndexList for in-place
     * removal while walking the list.
     */
    private Iterator<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO> iterator;
    private Iterator<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> iteratorCategoriesDTO;
    /**
     * Reused removal flag; every loop that uses it sets it to true before checking for a match.
     */
    private boolean isDel;
    /**
     * Goes into the menu-list request URL and into the extras of the edit and list screens.
     */
    public String topId;
    public Gson gson;
    /**
     * Web view width in pixels; each web view's height is derived from it.
     */
    public int webWidthPx;//网页的宽度

    public String userId;
    public UserEntity userEntity;
    public List<WbSubjectListTopCategorysEntity.DataDTO> dataDTOS;

    @Override
    protected void initData() {
        // Stored screen width minus the dp_20 dimension. For example, a 1080 px screen with dp_20
        // resolving to 60 px gives 1020. A missing stored width gives 0 minus the margin, which is
        // a negative value.
        webWidthPx = (int) (MMKVUtil.getInstance().getValue(Constant.screenWidth, 0) - getResources().getDimension(R.dimen.dp_20));
        // When no user is stored, userId stays null and is still passed into the cache-key
        // lookups.
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
        }
    }

    public void initRv() {
        mLayoutList = new SparseArray<>();
        mLayoutList.put(0, R.layout.item_xt_work_index);
        mLayoutList.put(1, R.layout.item_zj_work_index);
        // Each row binds a category. The category's item type picks the layout registered in
        // mLayoutList.
        mAdapter = new CommonRvMultipleItemAdapter<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO>(mLayoutList) {
            @Override
            protected void convert(CommonViewHolder holder, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO bean, int pos) {
                // Both row layouts must contain tvRight and tvHead, because they are looked up
                // before the switch on item type.
                TextView tvRight = holder.getView(R.id.tvRight);
                holder.setText(R.id.tvHead, StringUtil.getString(bean.getCategoryName()));
                switch (bean.getItemType()) {
                    case 0: {
                        RecyclerView rcyListXt = holder.getView(R.id.rcyListXt);
                        if (bean.isBd()) {
                            // User-arranged categories show the right-hand action except on the
                            // common-apps category. Other categories show it only when
                            // Constant.IS_SUPER_ADMIN equals "0".
                            tvRight.setVisibility(Constant.CyYyId.equals(bean.getCategoryId()) ? View.GONE : View.VISIBLE);
                        } else {
                            tvRight.setVisibility("0".equals(Constant.IS_SUPER_ADMIN) ? View.VISIBLE : View.GONE);
                        }
                        // A null or empty menu list hides the nested grid, so initAdapter is never
                        // reached with nothing to show.
                        if (bean.getMenus() == null || bean.getMenus().size() == 0) {
                            rcyListXt.setVisibility(View.GONE);
                        } else {
                            // The same category is passed as both the click context and the menu
                            // source for the nested grid.
                            initAdapter(bean, pos, rcyListXt, bean);
                            rcyListXt.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 1: {
                        tvRight.setVisibility(View.GONE);
                        LinearLayout llWebview = holder.getView(R.id.llWebview);
                        // Recycled holders still contain the previous bind's web views, so the
                        // container is emptied before rebuilding it.
                        for (int w = llWebview.getChildCount() - 1; w >= 0; w--) {
                            View child = llWebview.getChildAt(w);
                            llWebview.removeViewAt(w);
                            if (child instanceof WebView) {
                                if (webViews != null) {
                                    webViews.remove(child);
                                }
                                ((WebView) child).destroy();
                            }
                        }
                        llWebview.removeAllViews();
                        for (int i = 0; bean.getMenus() != null && i < bean.getMenus().size(); i++) {
                            menusDTO = bean.getMenus().get(i);
                            // Only menus with a non-empty appRoute get a web view; the others are
                            // skipped silently.
                            if (!StringUtil.isEmpty(menusDTO.getAppRoute())) {
                                NestedWebView webView = new NestedWebView(getContext());
                                llWebview.addView(webView);
                                if (webViews == null) {
                                    webViews = new ArrayList<>();
                                }
                                webViews.add(webView);
                                // Settings and the client are applied before loadUrl, so the first
                                // load already uses them.
                                initWebView(webView);
                                webView.loadUrl(menusDTO.getAppRoute());
                                // addView gave the view LinearLayout params, which is why this
                                // cast holds. heightPx acts as a percentage of the width: 1020 px
                                // at heightPx 50 gives 1020 × 50 / 100.0 = 510 px.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                                layoutParams.width = webWidthPx;
                                layoutParams.height = (int) (webWidthPx* menusDTO.getHeightPx() / 100.0);
                                webView.setLayoutParams(layoutParams);
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }

                // User-arranged categories open AddZjGztActivityNew with their adapter position.
                // All others open BjflActivity with topId.
                tvRight.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        bundle = new Bundle();
                        bundle.putString("name", StringUtil.getString(bean.getCategoryName()));
                        bundle.putInt("type", type);
                        bundle.putString("categoryId", bean.getCategoryId());
                        if (bean.isBd()) {
                            bundle.putInt("pos", pos);
                            gotoActBundle(AddZjGztActivityNew.class, bundle);
                        }else {
                            bundle.putString("topId", topId);
                            gotoActBundle(BjflActivity.class, bundle);
                        }
                    }
                });
            }
        };
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getContext());
        manager.setScrollEnabled(false);
        rcyList.setLayoutManager(manager);
        rcyList.setAdapter(mAdapter);
        // Shows the adapter's default empty view when there are no rows. setDataDTO later sets its
        // error type to 3 when nothing is visible.
        mAdapter.setDefEmptyView(getContext());
        inflater = LayoutInflater.from(getContext());
        // The footer is inflated with no parent and attached through the adapter, so it sits after
        // every category row.
        RelativeLayout footView = (RelativeLayout) inflater.inflate(R.layout.item_gzt_home_foot, null);
        findFooterViews(footView);
        mAdapter.addFooterView(footView);
    }

    /**
     * 设置底部视图的点击事件
     */
    private void findFooterViews(View footView) {
        // The footer's add control opens GztSetActivityNew and passes only type.
        LinearLayout llAdd = footView.findViewById(R.id.llAdd);
        llAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                bundle = new Bundle();
                bundle.putInt("type", type);
                gotoActBundle(GztSetActivityNew.class, bundle);
            }
        });
    }

    private void initAdapter(WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO categoriesDTO, int pos, RecyclerView rcyListXt, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO dataDTO) {
        // Each grid cell is a menu. The menu ids "-1" and "-2" are sentinel cells appended by
        // setDataDTO for "add" and "view all".
        CommonRvAdapter<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO> adapter = new CommonRvAdapter<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO>(R.layout.item_fun_layout) {
            @Override
            protected void convert(CommonViewHolder holder, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO menuListDto, int position) {
                ImageView ivIcon = holder.getView(R.id.iv_pic);
                ConstraintLayout clLayout = holder.getView(R.id.clLayout);
                ivIcon.setVisibility(View.VISIBLE);
                clLayout.setVisibility(View.GONE);
                // Each bind resets the icon and the preview block first, because recycled cells
                // may have shown a different kind of cell.
                if ("-1".equals(menuListDto.getMenuId())) {
                    holder.setText(R.id.tv_title, "添加");
                    ivIcon.setImageResource(R.mipmap.ic_add_fun);
                } else if ("-2".equals(menuListDto.getMenuId())) {
                    ivIcon.setVisibility(View.INVISIBLE);
                    clLayout.setVisibility(View.VISIBLE);
                    // The "全部" cell previews the first four menu icons, but only when the list
                    // holds more than four entries. setDataDTO adds this cell only to lists capped
                    // at ten, so the condition holds whenever the cell exists.
                    if (dataDTO.getMenus() != null && dataDTO.getMenus().size() > 4) {
                        GlideUtil.loadImage(getContext(), dataDTO.getMenus().get(0).getIcon(), holder.getView(R.id.ivPic1));
                        GlideUtil.loadImage(getContext(), dataDTO.getMenus().get(1).getIcon(), holder.getView(R.id.ivPic2));
                        GlideUtil.loadImage(getContext(), dataDTO.getMenus().get(2).getIcon(), holder.getView(R.id.ivPic3));
                        GlideUtil.loadImage(getContext(), dataDTO.getMenus().get(3).getIcon(), holder.getView(R.id.ivPic4));
                    }
                    holder.setText(R.id.tv_title, "全部");
                } else {
                    holder.setText(R.id.tv_title, StringUtil.getString(menuListDto.getMenuName()));
                    GlideUtil.loadImage(getContext(), menuListDto.getIcon(), ivIcon);
                }

                holder.getView(R.id.main_view).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if ("-1".equals(menuListDto.getMenuId())) {
                            // The add cell only opens AddZjCyActivityNew for user-arranged
                            // categories. setDataDTO appends "-1" only to those categories, so it
                            // is the expected case.
                            if (categoriesDTO.isBd()) {
                                bundle = new Bundle();
                                bundle.putInt("type", type);
                                bundle.putInt("pos", pos);
                                bundle.putString("topId", topId);
                                bundle.putString("categoryId",categoriesDTO.getCategoryId());
                                bundle.putString("name",StringUtil.getString(categoriesDTO.getCategoryName()));
                                gotoActBundle(AddZjCyActivityNew.class, bundle);
                            }
                        } else if ("-2".equals(menuListDto.getMenuId())) {
                            // The view-all cell opens ZjListActivityNew with everything that
                            // screen needs to show the whole category, including whether it is
                            // user-arranged.
                            bundle = new Bundle();
                            bundle.putInt("type", type);
                            bundle.putInt("pos", pos);
                            bundle.putString("name", StringUtil.getString(categoriesDTO.getCategoryName()));
                            bundle.putBoolean("isBd", categoriesDTO.isBd());
                            bundle.putString("topId", topId);
                            bundle.putString("categoryId", categoriesDTO.getCategoryId());
                            gotoActBundle(ZjListActivityNew.class, bundle);
                        } else {
                            // Ordinary menus are dispatched by id, name and route through
                            // WorkGoUtil.
                            WorkGoUtil.startActivity(getContext(), menuListDto.getMenuId(), menuListDto.getMenuName(), menuListDto.getAppRoute());
                        }
                    }
                });
            }
        };
        // Five columns, which matches setDataDTO's cap of ten cells: two full rows, with the tenth
        // cell being the view-all sentinel.
        MyGridLayoutManager manager = new MyGridLayoutManager(context, 5);
        manager.setScrollEnabled(false);
        adapter.setDefEmptyView(context);
        // The listener is empty, so a tap on the grid's empty view does nothing.
        adapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rcyListXt.setLayoutManager(manager);
        rcyListXt.setAdapter(adapter);
        adapter.setNewData(dataDTO.getMenus());
    }

    public void setData() {
        // No fresh categories hides the whole list and neither saves nor requests anything.
        if (mCategories == null || mCategories.size() <= 0) {
            rcyList.setVisibility(View.GONE);
        } else {
            String cachedJson;
            // Reads the cached layout saved by setDataDTO under the key for this user and type.
            if (type == 0) {
                cachedJson = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getGsName(userId));
            } else {
                cachedJson = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getXmName(userId));
            }
            // With no cache, the fresh list is used as it is: the common-apps category is put
            // first and every category is marked shown.
            if (StringUtil.isEmpty(cachedJson)) {
                // Only the first entry is checked. For example, a common-apps category sitting at
                // index 2 would not stop a second one from being inserted at index 0.
                if (!Constant.CyYyId.equals(mCategories.get(0).getCategoryId())) {
                    mCategories.add(0, new WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO("" + Constant.CyYyId, "常用应用", true, true, new ArrayList<>()));
                }
                for (int i = 0; i < mCategories.size(); i++) {
                    mCategories.get(i).setShow(true);
                }
                // Passing null keeps mCategories as it is. This path saves and renders directly,
                // without the blacklist or menu requests.
                setDataDTO(null);
            } else {
                List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> categoriesDTOS = GsonUtil.toClsList(cachedJson, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO[].class);
                // Makes sure the cached list contains a common-apps category, inserting one at the
                // front when it has none or is empty.
                boolean isGj = false;
                if (categoriesDTOS.size() > 0) {
                    for (int i = 0; i < categoriesDTOS.size(); i++) {
                        if (Constant.CyYyId.equals(categoriesDTOS.get(i).getCategoryId())) {
                            isGj = true;
                            break;
                        }
                    }
                    if (!isGj) {
                        categoriesDTOS.add(0, new WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO("" + Constant.CyYyId, "常用应用", true, true, new ArrayList<>()));
                    }
                } else {
                    categoriesDTOS.add(0, new WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO("" + Constant.CyYyId, "常用应用", true, true, new ArrayList<>()));
                }
                // Merges fresh categories into the cached order. A match by id marks the cached
                // entry new, and a fresh category with no cached match is appended at the end and
                // marked new and shown. Example: cached [C, A] and fresh [A, B] give [C, A, B]
                // with A and B new.
                for (int j = 0; j < mCategories.size(); j++) {
                    boolean isHave = false;
                    for (int m = 0; m < categoriesDTOS.size(); m++) {
                        if (mCategories.get(j).getCategoryId().equals(categoriesDTOS.get(m).getCategoryId())) {
                            // Categories that are not user-arranged take the server's menus.
                            // User-arranged ones keep the cached menus so the user's picks
                            // survive.
                            if (!mCategories.get(j).isBd()) {
                                categoriesDTOS.get(m).setMenus(mCategories.get(j).getMenus());
                            }
                            categoriesDTOS.get(m).setNew(true);
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        categoriesDTOS.add(mCategories.get(j));
                        categoriesDTOS.get(categoriesDTOS.size() - 1).setNew(true);
                        categoriesDTOS.get(categoriesDTOS.size() - 1).setShow(true);
                    }
                }

                // First prune: removes cached categories that matched nothing fresh, unless they
                // are user-arranged.
                for (iteratorCategoriesDTO = categoriesDTOS.iterator(); iteratorCategoriesDTO.hasNext();) {
                    WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO next = iteratorCategoriesDTO.next();
                    if (!next.isNew() && !next.isBd()) {
                        iteratorCategoriesDTO.remove();
                    }
                }
                // Second prune: removes every category whose id is missing from mCategories, but
                // keeps common apps and user-arranged ones, as the first prune does.
                for (iteratorCategoriesDTO = categoriesDTOS.iterator(); iteratorCategoriesDTO.hasNext();) {
                    isDel = true;
                    WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO next = iteratorCategoriesDTO.next();
                    for (int k = 0; k < mCategories.size(); k++) {
                        if (Constant.CyYyId.equals(next.getCategoryId()) || next.isBd()) {
                            isDel = false;
                        } else {
                            if (next.getCategoryId().equals(mCategories.get(k).getCategoryId())) {
                                isDel = false;
                            }
                        }
                    }
                    if (isDel) {
                        iteratorCategoriesDTO.remove();
                    }
                }
                // Hands off to the asynchronous blacklist request, which chains on to getIndexList
                // whatever its reply, so rendering happens there.
                glCd(categoriesDTOS);
            }
        }
    }

    /**
     * 获取首页列表
     */
    private void getIndexList(List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> categoriesDTOS) {
        // Requests every menu for topId with component=false. Whether the reply succeeds, fails or
        // cannot be parsed, the merged list is still saved and rendered afterwards.
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/wbSubject/listSubjectMenusOrComponent?topId=" + topId + "&component=false", new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A null body only hides loading and returns, leaving the list unrendered.
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        GetListSubjectMenusOrComponentEntity getListSubjectMenusOrComponentEntity = HttpUtils.fromJson(response, GetListSubjectMenusOrComponentEntity.class);
                        // This early return still saves and renders the merged list and hides loading.
                        if (getListSubjectMenusOrComponentEntity == null || getListSubjectMenusOrComponentEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            setDataDTO(categoriesDTOS);
                            hideLoading();
                            return;
                        }
                        List<GetListSubjectMenusOrComponentEntity.DataDTO> data = getListSubjectMenusOrComponentEntity.getData();
                        //删除已经不存在的应用
                        if (categoriesDTOS != null && categoriesDTOS.size() > 0) {
                            // The common-apps index falls back to 0 when none is found. setData
                            // always inserts one, so it is normally found.
                            int commonAppsIndex = 0;
                            for (int i = 0; i < categoriesDTOS.size(); i++) {
                                if (Constant.CyYyId.equals(categoriesDTOS.get(i).getCategoryId())) {
                                    commonAppsIndex = i;
                                    break;
                                }
                            }
                            // Drops common-apps menus whose id no longer appears in any group of
                            // the reply. For example, saved ids [a, b] against reply ids [b, c]
                            // leave [b].
                            iterator = categoriesDTOS.get(commonAppsIndex).getMenus().iterator();
                            while (iterator.hasNext()) {
                                isDel = true;
                                WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO next = iterator.next();
                                for (int j = 0; j < data.size(); j++) {
                                    for (int k = 0; data.get(j).getMenus() != null && k < data.get(j).getMenus().size(); k++) {
                                        if (next.getMenuId().equals(data.get(j).getMenus().get(k).getMenuId())) {
                                            isDel = false;
                                            break;
                                        }
                                    }
                                    if (!isDel) {
                                        break;
                                    }
                                }
                                if (isDel) {
                                    iterator.remove();
                                }
                            }
                        }
                        //用最新的菜单信息更新已保存的菜单
                        for (int j = 0; j < categoriesDTOS.size(); j++) {
                            //                        用户自定义分类
                            List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO> menus = categoriesDTOS.get(j).getMenus();
                            // For each user-arranged category, every saved menu whose id appears
                            // in the reply gets the reply's name, icon, route and sizes through
                            // upData. Only the inner loop breaks, so a match in a later group
                            // overwrites one found in an earlier group.
                            if (categoriesDTOS.get(j).isBd() && menus != null && menus.size() > 0) {
                                for (int k = 0; k < menus.size(); k++) {
                                    for (int m = 0; m < data.size(); m++) {
                                        List<GetListSubjectMenusOrComponentEntity.DataDTO.MenusDTO> replyMenus = data.get(m).getMenus();
                                        if (data.get(m).getMenus() != null && data.get(m).getMenus().size() > 0) {
                                            for (int n = 0; n < data.get(m).getMenus().size(); n++) {
                                                if (menus.get(k).getMenuId().equals(replyMenus.get(n).getMenuId())) {
                                                    menus.get(k).upData(replyMenus.get(n).getMenuName(), replyMenus.get(n).getIcon(), replyMenus.get(n).getAppRoute(), replyMenus.get(n).getWidthPx(), replyMenus.get(n).getHeightPx());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-200 reply only shows the server message, then falls through to
                        // render the list unchanged.
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setDataDTO(categoriesDTOS);
                hideLoading();
            }

            @Override
            public void onFailure(int errno, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
                // On failure the merged list from setData and glCd is still saved and shown.
                setDataDTO(categoriesDTOS);
            }
        });
    }

    public void setDataDTO(List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> categoriesDTO) {
        // Null keeps the current mCategories, which is how setData's no-cache path reuses the list
        // it just edited.
        if (categoriesDTO != null) {
            mCategories = categoriesDTO;
        }
        if (gson == null) {
            gson = new Gson();
        }
        // The JSON is saved before the sentinel cells are appended below to the list returned by
        // GetBdJsonUtil.getHomeZj.
        String categoriesJson = gson.toJson(this.mCategories);
        if (type == 0) {
            LocalDataCacheUtil.save(categoriesJson, MMKVUtil.getInstance().getGsName(userId));
        }else {
            LocalDataCacheUtil.save(categoriesJson, MMKVUtil.getInstance().getXmName(userId));
        }

        // The displayed rows come from GetBdJsonUtil.getHomeZj(type), not from mCategories, and
        // are then filtered to those marked shown.
        List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> homeZj = GetBdJsonUtil.getHomeZj(type);
        if (type == 1) {
            LogUtil.e(" --- "+MMKVUtil.getInstance().getValue(Constant.ProjectId,"")+" --------"+homeZj.size());
        }
        List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> categoriesS = new ArrayList<>();
        for (int j = 0; j < homeZj.size(); j++) {
            if (homeZj.get(j).isShow()) {
                categoriesS.add(homeZj.get(j));
            }
        }
        if (categoriesS.size() > 0) {
            for (int j = 0; j < categoriesS.size(); j++) {
                // Component categories (web-view rows) keep their menus as they are; only
                // icon-grid categories get the cap and the sentinels.
                if (!categoriesS.get(j).isComponent()) {
                    //每行显示5个，一共两行，第二行第五个位置要更换为查看其他的
                    if (categoriesS.get(j).getMenus() == null) {
                        categoriesS.get(j).setMenus(new ArrayList<>());
                    }
                    // With more than nine menus, the first nine are kept and a "-2" view-all cell
                    // is added. For example, 12 menus become 9 plus 全部 = 10 cells.
                    if (categoriesS.get(j).getMenus().size() > 9) {
                        categoriesS.get(j).setMenus(categoriesS.get(j).getMenus().subList(0, 9));
                        categoriesS.get(j).getMenus().add(new WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO("-2"));
                    } else {
                        // With nine or fewer menus, user-arranged categories get a "-1" add cell.
                        // For example, 9 menus become 10 cells, and an empty list becomes just the
                        // add cell.
                        if (categoriesS.get(j).isBd()) {
                            categoriesS.get(j).getMenus().add(new WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO("-1"));
                        }
                    }
                }
            }
            mAdapter.setNewData(categoriesS);
        } else {
            // When nothing is marked shown, the rows are cleared and the empty view switches to
            // error type 3.
            mAdapter.removeAll();
            mAdapter.setDefEmptyViewErrorType(3);
        }
        // The list is made visible in both branches, undoing the hide from setData.
        rcyList.setVisibility(View.VISIBLE);
    }

    //            过滤禁止显示的菜单
    private void glCd(List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> categoriesDTOS) {
        // Fetches the menu ids blocked for display and filters them out on a 200 reply. A null
        // body, a non-200 reply, a JSON error or a failure skips the filter, and getIndexList still
        // runs, so the list is saved and rendered.
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/wbSubject/list/blackAllMenuIds", null, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (response == null) {
                    getIndexList(categoriesDTOS);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        GetWbSubjectListBlackAllMenuIdsEntity entity = HttpUtils.fromJson(response, GetWbSubjectListBlackAllMenuIdsEntity.class);
                        // A null entity skips the filter and goes on to getIndexList unfiltered.
                        if (entity == null) {
                            ToastUtils.showShort("加载数据失败！");
                            getIndexList(categoriesDTOS);
                            return;
                        }
                        List<String> data = entity.getData();
                        //过滤禁止显示的菜单
                        if (data != null && data.size() > 0) {
                            // Each blocked id is removed from the menus of every user-arranged
                            // category. Other categories get fresh menus in setData, so they are
                            // not filtered here.
                            for (int j = 0; j < data.size(); j++) {
                                for (int k = 0; k < categoriesDTOS.size(); k++) {
                                    if (categoriesDTOS.get(k).isBd()) {
                                        if (categoriesDTOS.get(k).getMenus() != null && categoriesDTOS.get(k).getMenus().size() > 0) {
                                            iterator = categoriesDTOS.get(k).getMenus().iterator();
                                            while (iterator.hasNext()) {
                                                WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO menusDTO = iterator.next();
                                                if (menusDTO.getMenuId().equals(data.get(j))) {
                                                    iterator.remove();
                                                }
                                            }
                                            // Clears the shared iterator after each category so a
                                            // stale one is not reused.
                                            iterator = null;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when no ids came back or the reply was not usable, so the menu
                // refresh and the render still happen.
                getIndexList(categoriesDTOS);
            }

            @Override
            public void onFailure(int errno, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                getIndexList(categoriesDTOS);
            }
        });
    }

    //初始化WebView
    public void initWebView(NestedWebView webView) {
        // Configures each web view before its first load: scaled to fit the page width, zoomable
        // without the on-screen controls, with JavaScript and DOM storage enabled.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);// 关键点
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE tells the view to load from the network rather than use its cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true);
        // Mixed-content mode is only set on API 21 and above, the levels where this setting
        // exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        // Pages loaded from file URLs may not read other files or reach other origins, while file
        // access itself stays allowed.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // A fixed 100% text zoom keeps page text independent of the system font scale, so the
        // height computed from heightPx still fits.
        webSettings.setTextZoom(100);//便于统一比例
        // Links clicked inside the page keep loading in this same web view instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Empty here; it does nothing unless a subclass overrides it.
     */
    public void selectHomeCompanyEvent(List<WbSubjectListTopCategorysEntity.DataDTO> dataDTOS, boolean isSolid, int index) {

    }
}
