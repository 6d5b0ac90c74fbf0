/*
 * Renders each function group as a titled card whose menus are laid out as icon-and-title tiles in
 * a FlexboxLayout. Each bind clears the container and inflates one tile per menu, loading the icon
 * with Glide center-cropped and without animation. The setting label is always shown, with a click
 * listener that does nothing.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;

public class WorkAuthorityAdapter extends BaseQuickAdapter<WorkAuthorityWithAddFun, BaseViewHolder> {
    private String systemId, systemName;

    public WorkAuthorityAdapter(String systemId, String systemName) {
        super(R.layout.item_menu_list);
        this.systemId = systemId;
        this.systemName = systemName;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkAuthorityWithAddFun item) {
        FlexboxLayout funContainer = holder.getView(R.id.oa_container);
        TextView menuName = holder.getView(R.id.menu_name);
        TextView menuSetting = holder.getView(R.id.menu_setting);
        menuName.setText(item.getName());
        menuSetting.setVisibility(View.VISIBLE);
        menuSetting.setOnClickListener(
                v -> {
                }
        );
        if (funContainer != null) {
            // The recycled container may still hold tiles from another group, so it is emptied
            // before new tiles are added.
            funContainer.removeAllViews();
        }
        for (int i = 0; i < item.getMenuList().size(); i++) {
            View itemView = createFunctionItem(item.getMenuList().get(i).getMenuName(), item.getMenuList().get(i).getIcon(), funContainer);
            funContainer.addView(itemView);
        }
    }


    private View createFunctionItem(String title, String picUrl, FlexboxLayout funContainer) {
        // Inflating with the container as parent but without attaching keeps the Flexbox layout
        // params, and the caller adds the view itself.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_fun_layout, funContainer, false);
        ImageView iv_pic = itemView.findViewById(R.id.iv_pic);
        TextView tv_title = itemView.findViewById(R.id.tv_title);
        Glide.with(getContext()).load(picUrl)
                .centerCrop().dontAnimate().into(iv_pic);
        tv_title.setText(title);
        return itemView;
    }
}
