/*
 * Each method first passes the context and view through canLoad, then builds a Glide request from
 * that context with its own options. These are a placeholder and error image, fit-centre, circle
 * crop, or centre crop with rounded corners. Only the rounded-corner methods convert a dp radius
 * to pixels, through DensityUtil.
 */
package com.drabeto.cloud.app.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.drabeto.cloud.R;

/**
 * Image loading through Glide. The model is whatever Glide takes (address, file, resource id).
 * Calls for a finished activity or a missing view are ignored.
 */
public class GlideUtil {

    /**
     * Default scaling, with the generic loading image shown both while loading and on error.
     */
    public static void loadImage(Context context, Object url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_img_load_bg).error(R.mipmap.ic_img_load_bg))
                .into(imageView);
    }

    /**
     * Same as loadImage, but the image is fitted inside the view without cropping.
     */
    public static void loadImageFit(Context context, Object url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().fitCenter().placeholder(R.mipmap.ic_img_load_bg).error(R.mipmap.ic_img_load_bg))
                .into(imageView);
    }

    /**
     * Start-screen advert: shown as it is, no placeholder.
     */
    public static void loadImageAd(Context context, Object url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Avatar in a circle, the default avatar while loading or when there is none.
     */
    public static void loadImageHead(Context context, Object url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar))
                .into(imageView);
    }

    /**
     * Same options as loadImageHead: circle crop, with the default avatar as both placeholder and
     * error image.
     */
    public static void loadRoundImage(Context context, Object url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar))
                .into(imageView);
    }

    /**
     * Centre-cropped with rounded corners of radius dp.
     */
    public static void loadRectImage(Context context, Object url, ImageView imageView, float radius) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // The dp radius becomes px with rounding and is kept at least 1: 0dp gives 1px, and 8dp at
        // density 3 gives 24px. CenterCrop runs before RoundedCorners, so the corners are rounded
        // on the cropped image.
        int px = Math.max(1, DensityUtil.dip2px(context, radius));
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px))
                        .placeholder(R.mipmap.ic_img_load_bg).error(R.mipmap.ic_img_load_bg))
                .into(imageView);
    }

    /**
     * A drawable/mipmap resource with rounded corners of radius dp.
     */
    public static void loadLocalFilletImage(Context context, int resId, ImageView imageView, int radius) {
        if (!canLoad(context, imageView)) {
            return;
        }
        int px = Math.max(1, DensityUtil.dip2px(context, radius));
        // Unlike the other methods, no placeholder or error image is set here.
        Glide.with(context).load(resId)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px)))
                .into(imageView);
    }

    /**
     * Glide.with throws for a destroyed activity, so calls for finishing or destroyed activities
     * are dropped before reaching it.
     */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Contexts that are not activities, such as the application context, are always accepted.
        return true;
    }
}
