/*
 * Connects BulletinActivity's annotated fields to views found by id, including the ClearEditText
 * search box and the CustomRefreshLayout, and sends debounced taps on the back icon to
 * onViewClicked. unbind nulls every field and drops the listener, so nothing keeps the activity
 * reachable through these views.
 */
package com.drabeto.cloud.mvp.ui.work.activity.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class BulletinActivity_ViewBinding implements Unbinder {
    private BulletinActivity target;

    private View topIvLeftView;

    @UiThread
    public BulletinActivity_ViewBinding(BulletinActivity target) {
        // Binds against the decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BulletinActivity_ViewBinding(final BulletinActivity target, View source) {
        this.target = target;

        View view;
        // The message names the field and the click method that depend on this id, and is only
        // used if the view cannot be found.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        // Held only so that unbind can clear its listener.
        topIvLeftView = view;
        // Taps arriving in quick succession are merged into one call, so a double tap does not
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        // The search box is bound by the id et_personnel_search, and the activity attaches its
        // text watcher to this view.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_personnel_search, "field 'etSearch'", ClearEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // A missing view or a view of another type fails here while binding, not later when the
        // field is first used.
        target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BulletinActivity target = this.target;
        // Calling unbind after the bindings are cleared throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.etSearch = null;
        target.mRecyclerView = null;
        target.mCustomRefreshLayout = null;

        // The listener captures target, so removing it breaks the link from the view back to the
        // activity.
        topIvLeftView.setOnClickListener(null);
        topIvLeftView = null;
    }
}
