/*
 * Shared base for screens that reuse the same header, logo, name labels, refresh layout and list.
 * It keeps public references to those views plus an adapter slot, and findViews looks them all up
 * from a given activity. Subclasses call findViews before touching any of these fields, since they
 * stay null until then.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public abstract class BaseQybjActivity extends BaseActivity {

    public TextView tvName1;
    public TextView tvName;
    public ImageView ivImg;
    public FrameLayout flLogo;
    public RecyclerView rcyList;
    public CustomRefreshLayout customRefreshLayout;
    public TextView topTvCenterText;
    public ImageView topIvLeftImg;
    public Bundle bundle;
    /**
     * Left null here; each subclass builds its own adapter and stores it here before use.
     */
    public CommonRvAdapter mAdapter;

    public void findViews(Activity activity) {
        topIvLeftImg = activity.findViewById(R.id.top_iv_left_img);
        topTvCenterText = activity.findViewById(R.id.top_tv_center_text);
        flLogo = activity.findViewById(R.id.flLogo);
        ivImg = activity.findViewById(R.id.ivImg);
        tvName1 = activity.findViewById(R.id.tvName1);
        tvName = activity.findViewById(R.id.tvName);
        customRefreshLayout = activity.findViewById(R.id.customRefreshLayout);
        rcyList = activity.findViewById(R.id.rcyList);

        // The back arrow calls finish() on this activity, not on the one passed in, so callers
        // pass this same instance.
        topIvLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
