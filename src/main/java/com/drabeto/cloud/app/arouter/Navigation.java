/*
 * Wraps ARouter in static helpers that open screens by route path, packing each argument under the
 * key the target screen reads. Plain URLs go through urlNavigation, which tries them as a route
 * and falls back to the common web screen. The work and business helpers build fixed routes with
 * extras and navigate without an explicit context.
 */
package com.drabeto.cloud.app.arouter;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;

import java.util.ArrayList;
import java.util.List;

public class Navigation {

    public static void urlNavigation(String url) {
        urlNavigation(url, null);
    }

    public static void urlNavigation(String url, ActivityOptionsCompat optionsCompat) {
        // A null or empty URL does nothing, the same as in navigateToWeb.
        if (TextUtils.isEmpty(url)) return;
        try {
            // Uses the top activity as the starting context; any exception while building or
            // navigating sends the same URL to the web screen instead.
            ARouter.getInstance().build(Uri.parse(url))
                    .withOptionsCompat(optionsCompat)
                    .navigation(ActivityUtils.getTopActivity());
        } catch (Exception e) {
            navigateToWeb(url, optionsCompat);
        }
    }

    public static void navigateToWeb(String url) {
        navigateToWeb(url, null);
    }

    public static void navigateToWeb(String url, ActivityOptionsCompat optionsCompat) {
        if (TextUtils.isEmpty(url)) return;
        // The URL travels to /web/common as the string extra url.
        ARouter.getInstance().build("/web/common")
                .withOptionsCompat(optionsCompat)
                .withString("url", url)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The banner list must really be an ArrayList or null, since it is cast before it is stored;
     * any other List type throws ClassCastException.
     */
    public static void navigateToWorkSystem(String id,String name , List<WorkBanner> banner ,String isSuper) {
        ARouter.getInstance().build("/work/system")
                .withString("systemId", id)
                .withString("systemName", name)
                .withParcelableArrayList("workBanners", (ArrayList<? extends Parcelable>) banner)
                .withString("isSuper", isSuper)
                .navigation();
    }

    /**
     * The same rule applies to idList: it must be an ArrayList or null.
     */
    public static void navigateToWorkOrganize(String categoryId,String useScope,List<String> idList) {
        ARouter.getInstance().build("/work/organize")
                .withString("categoryId", categoryId)
                .withString("useScope", useScope)
                .withStringArrayList("idList", (ArrayList<String>) idList)
                .navigation();
    }


    public static void navigateToWorkSelect(Boolean isSubject,WorkUserSelect workUserSelect) {
        ARouter.getInstance().build("/work/select")
                .withBoolean("isSubject", isSubject)
                .withParcelable("workUserSelect", workUserSelect)
                .navigation();
    }

    /**
     * The addSystem argument is stored under the key categoryId.
     */
    public static void navigateToWorkAuthority(String systemId,String systemName,String addSystem , boolean isYc) {
        ARouter.getInstance().build("/work/authority")
                .withString("systemId", systemId)
                .withString("systemName", systemName)
                .withString("categoryId", addSystem)
                .withBoolean("isYc", isYc)
                .navigation();
    }

    public static void navigateToWorkAddFun(String systemId,String systemName,String categoryId) {
        ARouter.getInstance().build("/work/add")
                .withString("systemId", systemId)
                .withString("systemName", systemName)
                .withString("categoryId", categoryId)
                .navigation();
    }

    public static void navigateToBusinessManager(WorkUserSelect workUserSelect) {
        ARouter.getInstance().build("/business/manage")
                .withParcelable("workData",workUserSelect)
                .navigation();
    }

    /**
     * A HandlerException is swallowed, leaving the user on the current screen; other exceptions
     * still propagate.
     */
    public static void workMenuRoutNavigate(String menuRoute){
        try {
            ARouter.getInstance().build(menuRoute).navigation();
        } catch (HandlerException e) {
        }
    }
}
