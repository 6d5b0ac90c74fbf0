/*
 * Renders each WorkMenu row of a work-system list in one of two forms. A row whose category type
 * is "group" shows a web page in an embedded WebView, with its height taken from the row's aspect
 * ratio. Any other row shows a wrapping grid of function tiles built by createFunctionItem.
 * Tapping a tile opens one of four things: the add-function screen, a web activity whose URL
 * carries the session's subject, token and project, a meeting screen, or a route-based navigation.
 * The constructor values stay fixed for the adapter's life.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.mvp.model.entity.work.Menu;
import com.drabeto.cloud.mvp.model.entity.work.WorkMenu;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

public class WorkSystemAdapter extends BaseQuickAdapter<WorkMenu, BaseViewHolder> {


    /**
     * "0" shows the settings link on non-group rows and any other value hides it. Because equals
     * is called on this field, it must be non-null by the time a non-group row is bound.
     */
    private String isSuper;
    private String systemId;
    private String systemName;
    /**
     * Serves both as the embedded WebView's layout weight and as the width from which its height
     * is scaled.
     */
    private double webWidthPx;

    public WorkSystemAdapter(double webWidthPx, String isSuper, String systemId, String systemName) {
        super(R.layout.item_menu_list);
        this.isSuper = isSuper;
        this.systemId = systemId;
        this.systemName = systemName;
        this.webWidthPx = webWidthPx;
    }


    /**
     * Binds a row by toggling which of the two containers is visible, so a recycled holder always
     * shows exactly one form. Both branches set the visibility of all three views for the same
     * reason.
     */
    @Override
    protected void convert(BaseViewHolder helper, WorkMenu item) {
        FlexboxLayout oaContainer = helper.getView(R.id.oa_container);
        WebView webView = helper.getView(R.id.webView);
        TextView menu_name = helper.getView(R.id.menu_name);
        TextView menu_setting = helper.getView(R.id.menu_setting);
        menu_name.setText(item.getName());
        if ("group".equals(item.getCategoryType())) {
            oaContainer.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            menu_setting.setVisibility(View.GONE);
            initWebView(webView);
            webView.loadUrl(item.getAppRoute());
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            // The same pixel width doubles as the layout weight, so the WebView's share of the row
            // is driven by it.
            linearParams.weight = (float) webWidthPx;
            // Keeps the page's aspect ratio, and the arithmetic is in double because the width
            // field is double. For example, a width of 1080 with an item of 400 high by 720 wide
            // gives 1080*400/720 = 600, and the cast truncates any fraction.
            int webViewHeight = (int) (webWidthPx * item.getHeightPx() / item.getWidthPx());
            linearParams.height = webViewHeight;
            webView.setLayoutParams(linearParams);
        } else {
            oaContainer.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // Only the literal "0" makes the settings entry visible.
            if (isSuper.equals("0")) {
                menu_setting.setVisibility(View.VISIBLE);
            } else {
                menu_setting.setVisibility(View.GONE);
            }
            // The listener is re-set on every bind so that a recycled holder opens the authority
            // screen for the current item's id, not a previous one.
            menu_setting.setOnClickListener(v -> {
                if (PracticalUtil.isFastClick()) {
                    Navigation.navigateToWorkAuthority(systemId, systemName, item.getId(), false);
                }
            });
            if (oaContainer != null) {
                // Recycled holders still hold the previous item's tiles, so without clearing they
                // would pile up on every rebind.
                oaContainer.removeAllViews();
            }
            if (item.getMenuList() != null) {
                // Adds one tile per menu entry in list order. A null list leaves the grid empty.
                for (int i = 0; i < item.getMenuList().size(); i++) {
                    oaContainer.addView(createFunctionItem(item.getMenuList().get(i).getMenuName(), item.getMenuList().get(i).getIcon(), oaContainer, item.getMenuList().get(i)));
                }
            }
        }

    }

    /**
     * Inflates one tile without attaching it (the caller adds it), loads its icon with Glide and
     * wires a click handler chosen from the Menu's fields.
     */
    private View createFunctionItem(String title, String picUrl, FlexboxLayout flexboxLayout, Menu menu) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_fun_layout, flexboxLayout, false);
        ImageView ivPic = itemView.findViewById(R.id.iv_pic);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        LinearLayout mainView = itemView.findViewById(R.id.main_view);
        // A tile whose title equals this fixed label acts as the add entry: it shows a bundled
        // icon, has no visible title, and opens the add-function screen.
        boolean isAdd = title.equals("添加");
        // The Object cast lets the conditional expression yield either an int resource or a String
        // URL for load.
        Glide.with(getContext())
                .load(isAdd ? R.mipmap.ic_add_fun : (Object) picUrl)
                .centerCrop()
                .dontAnimate()
                .into(ivPic);
        tvTitle.setText(isAdd ? "" : title);
        mainView.setOnClickListener(v -> {
            // The click acts only when isFastClick returns true. Otherwise the tap is dropped.
            if (PracticalUtil.isFastClick()) {
                if (isAdd) {
                    Navigation.navigateToWorkAddFun(menu.getSystemId(), menu.getSystemName(), menu.getCategoryId());
                } else {
                    // A non-empty H5 URL takes priority over the fixed-id and route checks below.
                    if (!TextUtils.isEmpty(menu.getH5Url())) {
                        String Token = MMKVUtil.getInstance().getValue(Constant.Token, "");
                        String SubjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
                        String H5Url = "";
                        if (MMKVUtil.getInstance().isSubject()) {
                            // Subject mode appends the subject id and token, using "&" if the URL
                            // already has a query. For example, "p/q" becomes
                            // "p/q?subjectId=S&token=T" and "p/q?k=1" becomes
                            // "p/q?k=1&subjectId=S&token=T".
                            H5Url = menu.getH5Url().contains("?") ? menu.getH5Url() + "&" + "subjectId=" + SubjectId + "&token=" + Token : menu.getH5Url() + "?" + "subjectId=" + SubjectId + "&token=" + Token;
                        } else {
                            // Project mode builds the same string and also appends projectId,
                            // taken from the project selection stored in MMKV.
                            WorkUserSelect workUserSelect = MMKVUtil.getInstance().getWorkUserSelectProjectInfo();
                            H5Url = menu.getH5Url().contains("?") ? menu.getH5Url() + "&" + "subjectId=" + SubjectId + "&token=" + Token + "&projectId=" + workUserSelect.getId() :
                                    menu.getH5Url() + "?" + "subjectId=" + SubjectId + "&token=" + Token + "&projectId=" + workUserSelect.getId();
                        }
                        Intent mIntent = new Intent(getContext(), VertexCloundWebActivity.class);
                        mIntent.putExtra("webTitle", title);
                        mIntent.putExtra("webUrl", H5Url);
                        mIntent.putExtra("isWork", true);
                        getContext().startActivity(mIntent);
                    } else {
                        // An entry matching this fixed id or this fixed name opens MeetingActivity
                        // directly instead of following its app route.
                        if ("5772d240a68175e7a3c7217e1cf8d1fe".equals(menu.getId())||"顶点会议".equals(menu.getMenuName())) {
                            getContext().startActivity(new Intent(getContext(), MeetingActivity.class));
                        } else {
                            Navigation.workMenuRoutNavigate(menu.getAppRoute());
                        }
                    }
                }
            }
        });
        return itemView;
    }

    /**
     * Configures a WebView for the group rows: JavaScript and DOM storage on, zoom allowed without
     * on-screen controls, no HTTP cache use, and all links kept inside the view.
     */
    public void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true);

        // The mixed-content and third-party-cookie calls below are guarded to run only on Lollipop
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setAllowFileAccess(true);
        // General file access stays on, but pages loaded from file URLs cannot read other files or
        // other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Fixing text zoom at 100 keeps page text at its own size regardless of the system font
        // scale.
        webSettings.setTextZoom(100);
        // Returning true after calling loadUrl keeps every navigation inside this WebView instead
        // of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
