/*
 * Shows a web page inside a fragment. initUI binds the views with ButterKnife. initData then
 * applies the web view settings and loads a fixed address with an isShow=1 query. initData also
 * derives webWidthPx from a screen width read from MMKV under Constant.screenWidth.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseFragmentOther;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.MyWebView;

public class WebFragment extends BaseFragmentOther {
    @BindView(R.id.web_view)
    MyWebView webView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    private float webWidthPx;
    public CommonRvAdapter mAdapter;


    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        // Settings are applied before loadUrl so that they already govern the first page load.
        initWebView(webView);
        // Reads the stored width as an int, defaulting to 0, and subtracts the dp_20 dimension in
        // pixels. For example, a stored 1080 with dp_20 resolving to 60 gives 1020. If no width
        // was stored, the result is negative.
        float screenWidthPx = MMKVUtil.getInstance().getValue(Constant.screenWidth, 0).intValue();
        webWidthPx = screenWidthPx - getResources().getDimension(R.dimen.dp_20);
        webView.loadUrl("http://203.0.113.10:9215?isShow=1");

    }

    /**
     * Turns on JavaScript and DOM storage, loads without the cache, and allows pinch zoom with the
     * on-screen zoom buttons hidden. Wide viewport and overview mode together fit the page to the
     * screen width.
     */
    public void initWebView(MyWebView webView) {

        WebSettings settings = webView.getSettings();

        //设置屏幕适配
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setSaveFormData(true);//保存表单数据
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);

        // setMixedContentMode exists only from Lollipop on, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Plain file access stays on, while scripts loaded from file URLs are denied access to
        // other files and to other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }
}
