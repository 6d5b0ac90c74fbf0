/*
 * Wires a MineFragment to the views of its layout and sends clicks on four of them to the
 * fragment's onViewClicked. The constructor searches the source view for each id, casts the match
 * to the field's type and assigns it to the fragment. The four clickable views are also kept here
 * so that unbind can detach their listeners. The constructor must run first, and unbind may run
 * only once; afterwards every view field on the fragment is null again.
 */
package com.drabeto.cloud.mvp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

/**
 * Holds the bound fragment plus the four click views. Both are needed to reverse every assignment
 * and listener the constructor made.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value here is how a repeated unbind
     * is detected.
     */
    private MineFragment target;

    /**
     * Kept separately from the fragment's fields because unbind nulls those fields before it
     * removes the listeners, so it needs these references to reach the views.
     */
    private View personalIvScanClickTarget;
    private View personalTopClClickTarget;
    private View companyIvScanClickTarget;
    private View companyTopClClickTarget;

    /**
     * source is the root to search. Each required lookup fails with an exception naming the field
     * from its description string if the id is missing or the view is of another type, so a layout
     * lacking any of these ids cannot be bound at all.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_custom_refresh_layout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
        View view;
        // Clickable views are found as plain Views first. The untyped reference is what gets the
        // listener and is saved, while castView supplies the typed reference for the fragment's
        // field.
        view = Utils.findRequiredView(source, R.id.personal_iv_scan, "field 'personalIvScan' and method 'onViewClicked'");
        target.personalIvScan = Utils.castView(view, R.id.personal_iv_scan, "field 'personalIvScan'", ImageView.class);
        personalIvScanClickTarget = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // dispatched, so quick repeated taps do not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onViewClicked with the clicked view, so the
                // fragment must branch on v's id to tell the scan icons and header areas apart.
                target.onViewClicked(v);
            }
        });
        target.personalIvAvatar = Utils.findRequiredViewAsType(source, R.id.personal_iv_avatar, "field 'personalIvAvatar'", ImageView.class);
        target.personalTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.personal_tv_phone_number, "field 'personalTvPhoneNumber'", TextView.class);
        target.personalTvRealName = Utils.findRequiredViewAsType(source, R.id.personal_tv_real_name, "field 'personalTvRealName'", TextView.class);
        target.personalIvRight = Utils.findRequiredViewAsType(source, R.id.personal_iv_right, "field 'personalIvRight'", ImageView.class);
        // The whole personal header area is clickable, using the same find, cast, store and listen
        // steps as the scan icon above.
        view = Utils.findRequiredView(source, R.id.personal_top_cl, "field 'mPersonalTopCl' and method 'onViewClicked'");
        target.mPersonalTopCl = Utils.castView(view, R.id.personal_top_cl, "field 'mPersonalTopCl'", ConstraintLayout.class);
        personalTopClClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.personalLl1 = Utils.findRequiredViewAsType(source, R.id.personal_ll1, "field 'personalLl1'", LinearLayout.class);
        target.personalLl2 = Utils.findRequiredViewAsType(source, R.id.personal_ll2, "field 'personalLl2'", LinearLayout.class);
        target.mMinePersonalLl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_personal_ll, "field 'mMinePersonalLl'", LinearLayout.class);
        target.companyIvAvatar = Utils.findRequiredViewAsType(source, R.id.company_iv_avatar, "field 'companyIvAvatar'", ImageView.class);
        target.companyTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.company_tv_phone_number, "field 'companyTvPhoneNumber'", TextView.class);
        target.companyTvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_tv_company_name, "field 'companyTvCompanyName'", TextView.class);
        // The company scan icon repeats the personal pattern with its own id and saved click view.
        view = Utils.findRequiredView(source, R.id.company_iv_scan, "field 'companyIvScan' and method 'onViewClicked'");
        target.companyIvScan = Utils.castView(view, R.id.company_iv_scan, "field 'companyIvScan'", ImageView.class);
        companyIvScanClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.companyIvRight = Utils.findRequiredViewAsType(source, R.id.company_iv_right, "field 'companyIvRight'", ImageView.class);
        // The company header area mirrors the personal one and feeds the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.company_top_cl, "field 'mCompanyTopCl' and method 'onViewClicked'");
        target.mCompanyTopCl = Utils.castView(view, R.id.company_top_cl, "field 'mCompanyTopCl'", ConstraintLayout.class);
        companyTopClClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMineCompanyLl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_company_ll, "field 'mMineCompanyLl'", LinearLayout.class);
        target.companyLlMineContainer = Utils.findRequiredViewAsType(source, R.id.company_ll_mine_container, "field 'companyLlMineContainer'", LinearLayout.class);
        target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        target.loadingErrorimg = Utils.findRequiredViewAsType(source, R.id.loading_errorimg, "field 'loadingErrorimg'", ImageView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorBtn = Utils.findRequiredViewAsType(source, R.id.error_btn, "field 'errorBtn'", TextView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.topIvLeftImg = Utils.findRequiredViewAsType(source, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        // These two fields are typed as View, so no cast is made and any view type with these ids
        // binds.
        target.llBottomView = Utils.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView'");
        target.viewHead = Utils.findRequiredView(source, R.id.viewHead, "field 'viewHead'");
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local before the field is cleared, so the nulling below can
        // still reach it.
        MineFragment target = this.target;
        // A second unbind finds target already null and throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view field drops the fragment's references to this view hierarchy. Any
        // later use of these fields before a new binding will meet null.
        target.mCustomRefreshLayout = null;
        target.personalIvScan = null;
        target.personalIvAvatar = null;
        target.personalTvPhoneNumber = null;
        target.personalTvRealName = null;
        target.personalIvRight = null;
        target.mPersonalTopCl = null;
        target.personalLl1 = null;
        target.personalLl2 = null;
        target.mMinePersonalLl = null;
        target.companyIvAvatar = null;
        target.companyTvPhoneNumber = null;
        target.companyTvCompanyName = null;
        target.companyIvScan = null;
        target.companyIvRight = null;
        target.mCompanyTopCl = null;
        target.mMineCompanyLl = null;
        target.companyLlMineContainer = null;
        target.llMine = null;
        target.loadingErrorimg = null;
        target.errorText = null;
        target.errorBtn = null;
        target.llError = null;
        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.llBottomView = null;
        target.viewHead = null;

        // Each anonymous listener captures the fragment, so removing the listeners drops the
        // views' references back to it. These click views are always set by the constructor, so
        // they are non-null here on the first unbind.
        personalIvScanClickTarget.setOnClickListener(null);
        personalIvScanClickTarget = null;
        personalTopClClickTarget.setOnClickListener(null);
        personalTopClClickTarget = null;
        companyIvScanClickTarget.setOnClickListener(null);
        companyIvScanClickTarget = null;
        companyTopClClickTarget.setOnClickListener(null);
        companyTopClClickTarget = null;
    }
}
