/*
 * Binds AdStartActivity's annotated view fields by looking each id up in a root view and casting
 * it to the field type. Binding happens in the constructor, and unbind() clears the fields and the
 * target.
 */
package com.drabeto.cloud.mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AdStartActivity_ViewBinding implements Unbinder {
    private AdStartActivity target;

    @UiThread
    public AdStartActivity_ViewBinding(AdStartActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdStartActivity_ViewBinding(AdStartActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.tvTg = Utils.findRequiredViewAsType(source, R.id.tvTg, "field 'tvTg'", TextView.class);
        target.clLayout = Utils.findRequiredViewAsType(source, R.id.clLayout, "field 'clLayout'", ConstraintLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdStartActivity target = this.target;
        // A second unbind() throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTg = null;
        target.clLayout = null;
        target.ivImg = null;
        target.ivLogo = null;
        target.llBottom = null;
    }
}
