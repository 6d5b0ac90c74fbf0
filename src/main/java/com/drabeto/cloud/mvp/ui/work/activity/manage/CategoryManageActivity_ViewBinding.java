/*
 * Connects CategoryManageActivity's @BindView fields and @OnClick handler to views in its layout
 * and undoes this on unbind. The constructor looks up each view by id, casts it to the field's
 * type and stores it on the target. The back icon and the add button get debouncing listeners that
 * forward to onViewClicked, and both views are kept so unbind can detach those listeners.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CategoryManageActivity_ViewBinding implements Unbinder {
    private CategoryManageActivity target;

    /**
     * Kept only so unbind can remove the back icon's click listener.
     */
    private View view7f0a08c9;
    private View view7f0a0101;

    /**
     * Searches the window's decor view, so any view in the activity's hierarchy can be found.
     */
    public CategoryManageActivity_ViewBinding(CategoryManageActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public CategoryManageActivity_ViewBinding(final CategoryManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source,R.id.top_iv_left_img,"field 'topIvLeftImg' and method 'onViewClicked'");
        target.topIvLeftImg = Utils.castView(view,R.id.top_iv_left_img,"field 'topIvLeftImg'",ImageView.class);
        view7f0a08c9 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topTvCenterText = Utils.findRequiredViewAsType(source,R.id.top_tv_center_text,"field 'topTvCenterText'",TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source,R.id.top_tv_right,"field 'topTvRight'",TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source,R.id.top_iv_right,"field 'topIvRight'",ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source,R.id.public_top_ll,"field 'publicTopLl'",LinearLayout.class);
        target.llNoDataIv = Utils.findRequiredViewAsType(source,R.id.ll_no_data_iv,"field 'llNoDataIv'",ImageView.class);
        target.llNoDataTv = Utils.findRequiredViewAsType(source,R.id.ll_no_data_tv,"field 'llNoDataTv'",TextView.class);
        target.llNoDataBtn = Utils.findRequiredViewAsType(source,R.id.ll_no_data_btn,"field 'llNoDataBtn'",Button.class);
        target.llNoData = Utils.findRequiredViewAsType(source,R.id.ll_no_data,"field 'llNoData'",LinearLayout.class);
        target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source,R.id.swipeMenu_recycler_view,"field 'swipeMenuRecyclerView'",SwipeMenuRecyclerView.class);
        target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source,R.id.customRefreshLayout,"field 'mCustomRefreshLayout'",CustomRefreshLayout.class);
        view = Utils.findRequiredView(source,R.id.btn_add,"field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view,R.id.btn_add,"field 'btnAdd'",Button.class);
        view7f0a0101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.categoryRl = Utils.findRequiredViewAsType(source,R.id.category_rl,"field 'categoryRl'",RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CategoryManageActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.llNoDataIv = null;
        target.llNoDataTv = null;
        target.llNoDataBtn = null;
        target.llNoData = null;
        target.swipeMenuRecyclerView = null;
        target.mCustomRefreshLayout = null;
        target.btnAdd = null;
        target.categoryRl = null;

        // Detaching the listeners removes their reference to the activity, so the views no longer
        // keep it alive.
        view7f0a08c9.setOnClickListener(null);
        view7f0a08c9 = null;
        view7f0a0101.setOnClickListener(null);
        view7f0a0101 = null;
    }
}
