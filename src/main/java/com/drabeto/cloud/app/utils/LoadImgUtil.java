/*
 * Opens SeeBigPicActivity to show one image, passing its address as the "url" extra.
 */
package com.drabeto.cloud.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drabeto.cloud.mvp.ui.mine.business.SeeBigPicActivity;

import java.util.List;

public class LoadImgUtil {

    /*
     * position 加载哪张图
     * images 所有图片
     * */
    public static void loadImg(Context context, List<String> images, int position) {
        if (images != null) {
            images.size();
        }
    }

    /**
     * The intent sets no new-task flag, so context should be an Activity.
     */
    public static void loadImg(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Intent intent=new Intent(context, SeeBigPicActivity.class).putExtras(bundle);
       context.startActivity(intent);
    }
}
