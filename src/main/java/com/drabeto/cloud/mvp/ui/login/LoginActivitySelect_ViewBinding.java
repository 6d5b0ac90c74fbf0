/*
 * Wires the selection activity to its layout. The constructor finds each required view under a
 * root view, stores it in the activity's fields and gives four of them a debounced click listener,
 * and unbind later undoes all of that. All four clickable views forward to the activity's single
 * onClick and pass the tapped view, so the activity has to tell them apart from that argument.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.drabeto.cloud.mvp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

@SuppressWarnings({"all", "rawtypes"})
public class LoginActivitySelect_ViewBinding implements Unbinder {
    // Held until unbind. Once it is null the binding counts as cleared, and the guard in unbind
    // relies on that.
    private LoginActivitySelect target;

    // Keeps the view that got a click listener only so unbind can remove that listener later. The
    // three view fields below serve the same purpose.
    private View view7f0a012a;

    private View view7f0a012b;

    private View view7f0a04f7;

    private View view7f0a0612;

    public LoginActivitySelect_ViewBinding(LoginActivitySelect target) {
        // Uses the window's decor view as the lookup root. The activity's content view must
        // already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivitySelect_ViewBinding(final LoginActivitySelect target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view has another
        // class. The quoted text names the field in that error.
        target.rgHjqh = Utils.findRequiredViewAsType(source, R.id.rgHjqh, "field 'rgHjqh'", RadioGroup.class);
        target.rbHjqh1 = Utils.findRequiredViewAsType(source, R.id.rbHjqh1, "field 'rbHjqh1'", RadioButton.class);
        target.rbHjqh2 = Utils.findRequiredViewAsType(source, R.id.rbHjqh2, "field 'rbHjqh2'", RadioButton.class);
        target.rbHjqh3 = Utils.findRequiredViewAsType(source, R.id.rbHjqh3, "field 'rbHjqh3'", RadioButton.class);
        target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tvTitleHint, "field 'tvTitleHint'", TextView.class);
        // A view that is both stored and clickable is fetched once as a plain View and then cast
        // for the field. The same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_login_wechat, "field 'btn_login_wechat' and method 'onClick'");
        target.btn_login_wechat = Utils.castView(view, R.id.btn_login_wechat, "field 'btn_login_wechat'", Button.class);
        view7f0a012b = view;
        // The debouncing listener drops clicks that land before the previous click's re-enable
        // step has run on the main thread. A fast double tap therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_pwd, "field 'btn_login_pwd' and method 'onClick'");
        target.btn_login_pwd = Utils.castView(view, R.id.btn_login_pwd, "field 'btn_login_pwd'", Button.class);
        view7f0a012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onClick'");
        target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        view7f0a04f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_login_other, "field 'lly_login_other' and method 'onClick'");
        target
                .lly_login_other = Utils.castView(view, R.id.lly_login_other, "field 'lly_login_other'",
                LinearLayout.class);
        view7f0a0612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivitySelect target = this.target;
        // A second unbind fails here, so it never touches the view fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view references lets the views be released apart from the
        // activity.
        target.rgHjqh = null;
        target.rbHjqh1 = null;
        target.rbHjqh2 = null;
        target.rbHjqh3 = null;
        target.tvTitleHint = null;
        target.btn_login_wechat = null;
        target.btn_login_pwd = null;
        target.ivSelect = null;
        target.tvXy = null;
        target.lly_login_other = null;

        // Each anonymous listener captures the activity. Removing it before dropping the reference
        // breaks the path from the view back to the activity.
        view7f0a012b.setOnClickListener(null);
        view7f0a012b = null;
        view7f0a012a.setOnClickListener(null);
        view7f0a012a = null;
        view7f0a04f7.setOnClickListener(null);
        view7f0a04f7 = null;
        view7f0a0612.setOnClickListener(null);
        view7f0a0612 = null;
    }
}
