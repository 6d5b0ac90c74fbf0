/*
 * Renders each authority group as a titled row whose functions appear as tiles in a flexbox, with
 * one inflated tile per Menu. A tile whose menu name is the add label shows the add icon, no title
 * and no delete button. Tapping that tile opens the add-function page with the menu's system id,
 * system name and category id. Every other tile shows a delete icon. The delete icon asks for
 * confirmation in a dialog, then has the owning activity show loading and delete the function by
 * its menu id.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.kongzue.dialog.v3.MessageDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.mvp.model.entity.work.Menu;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkAuthorityActivity;

public class WorkAuthorityManagerAdapter extends BaseQuickAdapter<WorkAuthorityWithAddFun, BaseViewHolder> {

    /**
     * Owning screen, used as the confirmation dialog's host and to run the delete request, so the
     * adapter must only be used inside this activity.
     */
    private WorkAuthorityActivity activity;

    public WorkAuthorityManagerAdapter(WorkAuthorityActivity activity) {
        super(R.layout.item_work_authority_manager);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkAuthorityWithAddFun item) {
        FlexboxLayout mFlexboxLayout = helper.getView(R.id.fl_container);
        TextView title = helper.getView(R.id.tv_name);
        title.setText(item.getName());
        // Rows are recycled, so tiles from the previous item bound to this view are removed first;
        // without this, tiles from several groups would pile up in one row.
        if (mFlexboxLayout != null) {
            mFlexboxLayout.removeAllViews();
        }
        // A null menu list leaves the row with its title and an empty container.
        if (item.getMenuList() != null) {
            for (int i = 0; i < item.getMenuList().size(); i++) {
                mFlexboxLayout.addView(createFunctionItem(item.getMenuList().get(i), mFlexboxLayout));
            }
        }

    }

    private View createFunctionItem(Menu menu, FlexboxLayout mFlexboxLayout) {
        // Inflated against the flexbox so it gets flexbox layout params, but not attached; convert
        // attaches it with addView.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_authority_fun_layout, mFlexboxLayout, false);
        ImageView iv_pic = itemView.findViewById(R.id.iv_pic);
        ImageView iv_delete = itemView.findViewById(R.id.iv_delete);
        TextView tv_title = itemView.findViewById(R.id.tv_title);
        FrameLayout main_view = itemView.findViewById(R.id.main_view);
        // The "add" entry opens the add-function page instead of showing a deletable item
        boolean isAdd = menu.getMenuName().equals("添加");
        iv_delete.setVisibility(isAdd ? View.INVISIBLE : View.VISIBLE);
        Glide.with(getContext())
                .load(isAdd ? R.mipmap.ic_add_fun : menu.getIcon())
                .centerCrop()
                .dontAnimate()
                .into(iv_pic);
        tv_title.setText(isAdd ? "" : menu.getMenuName());
        // Only the add tile reacts to a tap on its body; taps on ordinary tiles do nothing here.
        main_view.setOnClickListener(v -> {
            if (isAdd) {
                LogUtil.e("我发送的数据是》》》systemId:" + menu.getSystemId() + "systemName:" + menu.getSystemName() + "categoryId:" + menu.getCategoryId());
                Navigation.navigateToWorkAddFun(menu.getSystemId(), menu.getSystemName(), menu.getCategoryId());
            }
        });
        iv_delete.setOnClickListener(v -> MessageDialog.build(activity)
                .setTitle("提示")
                .setMessage("是否确认删除" + menu.getMenuName() + "?")
                .setOkButton("确定", (baseDialog, v1) -> {
                    // Loading is shown before the request starts; the activity's delectFunction is
                    // responsible for the request and whatever follows it.
                    activity.showLoading();
                    activity.delectFunction(menu.getId());
                    return false;
                })
                .setCancelButton("取消", (baseDialog, v12) -> false).show());
        return itemView;
    }

}
