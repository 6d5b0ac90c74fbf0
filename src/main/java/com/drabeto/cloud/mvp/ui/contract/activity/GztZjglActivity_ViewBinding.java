/*
 * Looks up the views of GztZjglActivity's layout by id and stores them in the activity's fields.
 * It also attaches click listeners to the back image, tvKjfw and btOpen, and all three forward to
 * the activity's onClick. The constructor does all the binding at once. unbind reverses it: it
 * nulls every field and detaches the three listeners. It may run only once per binding.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class GztZjglActivity_ViewBinding implements Unbinder {

    /**
     * Kept until unbind, where null marks the bindings as cleared so a second unbind can be
     * detected.
     */
    private GztZjglActivity target;
    /**
     * References to the views that carry listeners are held here separately, so unbind can still
     * detach them after the activity's fields are nulled.
     */
    private View topIvLeftImgView;
    private View tvKjfwView;
    private View btOpenView;

    public GztZjglActivity_ViewBinding(GztZjglActivity target) {
        // Uses the window's decor view as the search root, so the activity's content layout must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GztZjglActivity_ViewBinding(final GztZjglActivity target, View source) {
        this.target = target;
        // Throws if the id is absent from the layout; the description string only names the field
        // and method in that error message.
        View view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        topIvLeftImgView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // re-enabled, then hands the view to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
        target.tvSet = Utils.findRequiredViewAsType(source, R.id.tvSet, "field 'tvSet'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
        // viewLine1 is bound as a plain View, so no cast or type check is done.
        target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
        // The local view variable is reused here because tvKjfw needs both a field and a listener,
        // unlike the views bound in between.
        view = Utils.findRequiredView(source, R.id.tvKjfw, "field 'tvKjfw' and method 'onClick'");
        target.tvKjfw = Utils.castView(view, R.id.tvKjfw, "field 'tvKjfw'", TextView.class);
        tvKjfwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llKjfw = Utils.findRequiredViewAsType(source, R.id.llKjfw, "field 'llKjfw'", LinearLayout.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
        target.llFl = Utils.findRequiredViewAsType(source, R.id.llFl, "field 'llFl'", LinearLayout.class);
        target.tvFl = Utils.findRequiredViewAsType(source, R.id.tvFl, "field 'tvFl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btOpen, "field 'btOpen' and method 'onClick'");
        // btOpen must be a Button in the layout; castView fails on any other type.
        target.btOpen = Utils.castView(view, R.id.btOpen, "field 'btOpen'", Button.class);
        btOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GztZjglActivity target = this.target;
        // A second unbind on the same object throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field nulling so the binding no longer holds the
        // activity once unbind returns.
        this.target = null;
        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvName1 = null;
        target.tvSet = null;
        target.llName = null;
        target.viewLine1 = null;
        target.tvKjfw = null;
        target.llKjfw = null;
        target.viewLine2 = null;
        target.llFl = null;
        target.tvFl = null;
        target.btOpen = null;

        // Listeners are removed through the saved references because the activity's fields were
        // already set to null above.
        topIvLeftImgView.setOnClickListener(null);
        topIvLeftImgView = null;
        tvKjfwView.setOnClickListener(null);
        tvKjfwView = null;
        btOpenView.setOnClickListener(null);
        btOpenView = null;
    }
}
