/*
 * Hosts a WebView with JavaScript enabled, drives a progress bar and the action-bar title from
 * page events, and loads the url carried by a serialized extra. Back steps through the page
 * history before leaving, and the WebView is destroyed along with the activity.
 */
package com.lorsalia.sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseActivity;
import com.lorsalia.sdk.net.model.QysSealRecordUrl;

/**
 * Shows the seal-use record page whose address came with the intent.
 */
public class QYSWebviewActivity extends BaseActivity {

    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qys_webview);
        initActionBar();
        mProgressBar = findViewById(R.id.progress_webview);
        mWebView = findViewById(R.id.content_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides once a page reports 100 and shows again when the next load reports
                // less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setActionbarTitle(title);
            }
        });
        // The extra key is the simple class name "QysSealRecordUrl"; a missing extra or a null url
        // leaves the page blank without any error.
        QysSealRecordUrl record = (QysSealRecordUrl) getIntent().getSerializableExtra(QysSealRecordUrl.class.getSimpleName());
        if (record != null && record.getUrl() != null) {
            mWebView.loadUrl(record.getUrl());
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // destroy frees the WebView's native resources, so nothing may touch mWebView after
            // this point.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
