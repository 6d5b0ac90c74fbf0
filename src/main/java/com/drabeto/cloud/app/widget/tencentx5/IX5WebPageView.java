/*
 * Contract that a host screen implements for an X5 WebView page. It covers launching a file
 * chooser for a result, changing orientation, reporting page progress, title and load-finished
 * events, and switching between the web view and a full-screen video container.
 */
package com.drabeto.cloud.app.widget.tencentx5;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

public interface IX5WebPageView {
    void startFileChooserForResult(Intent intent, int requestCode);

    void setRequestedOrientation(int orientation);

    void showVideoFullView();

    void hindWebView();

    FrameLayout getVideoFullView();

    void fullViewAddView(View view);

    View getVideoLoadingProgressView();

    void showWebView();

    void hindVideoFullView();

    void startProgress(int newProgress);

    void onReceivedTitle(WebView view, String title);

    void onPageFinished(WebView view, String url);

}
