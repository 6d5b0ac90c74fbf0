/*
 * Hosts a WebView that opens a fixed web page in a window that blocks screenshots. Nothing is
 * inflated in the constructor: InitFindWebView sets the layout and starts loading, so it must be
 * called before the dialog is shown. dismiss tears the WebView down completely, so showing the
 * dialog again needs another InitFindWebView call.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gallelor.android.ActiveMeeting7.R;

public class InvitedUserDlg extends Dialog {
    Context mContext = null;
    private WebView imm_invate_user_webview=null;
    public InvitedUserDlg(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }



    public void InitFindWebView(){

        setContentView(R.layout.imm_invate_user_dlg);
        // FLAG_SECURE keeps the window content out of screenshots, screen recordings and
        // non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        imm_invate_user_webview = (WebView)findViewById(R.id.imm_invate_user_webview);
        String search_houtai="http://www.conference.example";
        imm_invate_user_webview.loadUrl(search_houtai);
        imm_invate_user_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript and file access are off, and the three named JavaScript interfaces are
        // removed from the page's reach.
        imm_invate_user_webview.getSettings().setJavaScriptEnabled(false);
        imm_invate_user_webview.getSettings().setAllowFileAccess(false);
        imm_invate_user_webview.removeJavascriptInterface("searchBoxJavaBridge_");
        imm_invate_user_webview.removeJavascriptInterface("accessibility");
        imm_invate_user_webview.removeJavascriptInterface("accessibilityTraversal");
        // Overview mode with a wide viewport zooms the page out to fit the screen width; pinch
        // zoom and built-in controls let the user enlarge it.
        imm_invate_user_webview.getSettings().setLoadWithOverviewMode(true);
        imm_invate_user_webview.getSettings().setSupportZoom(true);
        imm_invate_user_webview.getSettings().setUseWideViewPort(true);
        imm_invate_user_webview.getSettings().setBuiltInZoomControls(true);
    }




    @Override
    public void dismiss() {
        super.dismiss();
        // The null check makes a second dismiss, or a dismiss before InitFindWebView, skip
        // cleanup.
        if(imm_invate_user_webview!=null){
            imm_invate_user_webview.clearHistory();
            imm_invate_user_webview.clearCache(true);
            imm_invate_user_webview.freeMemory();
            // pauseTimers is process-wide, pausing timers for every WebView in the app, not only
            // this one.
            imm_invate_user_webview.pauseTimers();
            imm_invate_user_webview.getSettings().setJavaScriptEnabled(false);
            ViewGroup parent = (ViewGroup) imm_invate_user_webview.getParent();
            if (parent != null) {
                parent.removeView(imm_invate_user_webview);
            }
            imm_invate_user_webview.removeAllViews();
            // The view is detached from its parent before destroy, and the field is cleared so no
            // call reaches a destroyed WebView.
            imm_invate_user_webview.destroy();
            imm_invate_user_webview=null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
