/*
 * Binds project rows showing the name, its first character as a badge, approval state, build state
 * and planned duration, and routes taps from each row. A row tap opens the add screen or the
 * management screen depending on the approval status. The edit icon opens a bottom menu whose
 * View, Edit and Delete entries reuse the same add screen with different "type" extras. Deletion
 * only asks for confirmation here and then hands the item to the registered OnProjectItemListener.
 * The adapter does not remove the row itself.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.v3.MessageDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.DateUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddProjectActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectListEntity, BaseViewHolder> implements OnItemClickListener {

    /**
     * Called only after the user confirms Delete; may stay null, in which case confirming does
     * nothing.
     */
    private OnProjectItemListener listener;

    public void setOnProjectItemListener(OnProjectItemListener listener) {
        this.listener = listener;
    }

    public ProjectListAdapter() {
        super(R.layout.item_project_manage);
        // The adapter registers itself, so every row tap goes to onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProjectListEntity item) {
        //设置显示数据
        holder.setText(R.id.item_tv_title, item.getProjectName());
        TextView statusText = holder.getView(R.id.item_tv_approval_status);
        TextView projectStatusText = holder.getView(R.id.item_tv_project_status);
        TextView projectNameText = holder.getView(R.id.item_tv_name);
        LinearLayout llBg = holder.getView(R.id.ll_bg);
        TextView textTime = holder.getView(R.id.item_tv_construction_period);
        ImageView textEdit = holder.getView(R.id.item_iv_edit);

        // The badge is the first character of the project name, so the name must be non-empty or
        // substring throws.
        projectNameText.setText(item.getProjectName().substring(0, 1));

        // Approval codes are "0" new, "3" under review, "1" approved and "2" rejected. Any other
        // value sets nothing, so the views keep whatever the recycled holder showed last.
        switch (item.getStatus()) {
            case "0"://新建
                statusText.setText("新建");
                statusText.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                llBg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_primary_5));
                break;

            case "3"://审核中
                statusText.setText("审核中");
                statusText.setTextColor(getContext().getResources().getColor(R.color.colorOrange));
                llBg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_orange_5));
                break;

            case "1"://已通过审核
                statusText.setText("审核通过");
                statusText.setTextColor(getContext().getResources().getColor(R.color.colorGreen));
                llBg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_green_5));
                break;

            case "2"://未通过审核
                statusText.setText("审核驳回");
                statusText.setTextColor(getContext().getResources().getColor(R.color.red));
                llBg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_red_5));
                break;
        }
        // Build state is "0" under construction or "1" completed. Other values leave the previous
        // binding in place.
        switch (item.getProjectStatus()) {
            case "0":
                projectStatusText.setText("在建");
                projectStatusText.setBackground(getContext().getResources().getDrawable(R.drawable.shape_primary));
                projectStatusText.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                break;
            case "1":
                projectStatusText.setText("完工");
                projectStatusText.setBackground(getContext().getResources().getDrawable(R.drawable.shape_orange));
                projectStatusText.setTextColor(getContext().getResources().getColor(R.color.colorOrange));
                break;
        }
        // Both dates are checked for null before they are parsed. If either fails
        // to parse, the line stays visible with its old text.
        if (item.getPlanStartDate() != null && item.getPlanEndDate() != null) {
            textTime.setVisibility(View.VISIBLE);
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                int gapCount = DateUtil.getGapCount(dateFormat.parse(item.getPlanStartDate()),
                        dateFormat.parse(item.getPlanEndDate()));
                // Integer division turns the day gap into whole months. For example, 20 gives 0,
                // so the text shows "20天". Both 45 and 59 give 1, so the text shows "1个月".
                int months = gapCount / 30;
                if (months < 1) {
                    textTime.setText("工期：" + gapCount + "天");
                } else {
                    textTime.setText("工期：" + months + "个月");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            textTime.setVisibility(View.GONE);
        }


        // A new dialog and listeners are built on every tap. They capture this row's item, so each
        // menu acts on the project that was bound when the icon was clicked.
        textEdit.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
            View contentView = View.inflate(getContext(), R.layout.item_project_edit, null);
            TextView btn_see_details = (TextView) contentView.findViewById(R.id.tv_see_details);
            TextView btn_edit = (TextView) contentView.findViewById(R.id.tv_edit);
            TextView btn_delete = (TextView) contentView.findViewById(R.id.tv_delete);
            // Approved ("1") and under-review ("3") projects only offer View.
            if ("1".equals(item.getStatus()) || "3".equals(item.getStatus())) {
                btn_edit.setVisibility(View.GONE);
                btn_delete.setVisibility(View.GONE);
            }
            btn_see_details.setOnClickListener(v1 -> {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), AddProjectActivity.class);
                intent.putExtra("ProjectData", item);
                // View launches the add screen with type 1. Edit launches it with type 2, and both
                // pass the whole item as the "ProjectData" extra.
                intent.putExtra("type", 1);
                Context context = getContext();
                context.startActivity(intent);
            });
            btn_edit.setOnClickListener(v12 -> {
                dialog.dismiss();
                // This repeats the visibility rule, so an approved or under-review project still
                // gets a toast rather than opening the edit screen.
                if ("1".equals(item.getStatus()) || "3".equals(item.getStatus())) {
                    ToastUtils.showShort("暂不支持!");
                } else {
                    Intent intent = new Intent(getContext(), AddProjectActivity.class);
                    intent.putExtra("ProjectData", item);
                    intent.putExtra("type", 2);
                    Context context = getContext();
                    context.startActivity(intent);
                }
            });
            btn_delete.setOnClickListener(v13 -> {
                dialog.dismiss();
                // The cast requires the adapter's context to be an AppCompatActivity. Any other
                // context throws here.
                MessageDialog.build((AppCompatActivity) getContext())
                        .setTitle("提示")
                        .setMessage("是否确认删除该项目?")
                        .setOkButton("确定", (baseDialog, v131) -> {
                            if (listener != null) {
                                // The adapter never removes the item; the listener owns the actual
                                // delete and any list refresh.
                                listener.onProjectItemClick(item);
                            }
                            return false;
                        }).setCancelButton("取消", (baseDialog, v14) -> {
                    return false;
                }).show();
            });
            dialog.setContentView(contentView);
            //使得点击对话框外部时，对话框消失
            dialog.setCanceledOnTouchOutside(true);
            //pop所在的窗体
            Window window = dialog.getWindow();
            //设置宽高
            WindowManager.LayoutParams params = window.getAttributes();
            // Pinning the window to the bottom at full width makes the menu act as a bottom sheet.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            //显示菜单pop
            dialog.show();
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is the current position, so it changes whenever rows are inserted or removed
        // above.
        return position;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectListEntity projectListEntity = this.getData().get(position);
        //设置点击事件
        switch (projectListEntity.getStatus()) {
            case "0"://新建
            case "2"://未通过审核
            case "3"://审核中
                Intent intent = new Intent(getContext(), AddProjectActivity.class);
                intent.putExtra("ProjectData", projectListEntity);
                intent.putExtra("type", 1);
                getContext().startActivity(intent);
                break;
            case "1"://已通过审核
                // The approved project is saved through MMKVUtil before the management screen
                // starts, alongside the same entity passed as "ProjectData".
                MMKVUtil.getInstance().putProjectInfo(this.getData().get(position));
                Intent i = new Intent(getContext(), ProjectManageActivity.class);
                i.putExtra("ProjectData", projectListEntity);
                getContext().startActivity(i);
                break;
        }
    }

    /**
     * Receives the project whose deletion the user confirmed.
     */
    public interface OnProjectItemListener {
        void onProjectItemClick(ProjectListEntity item);
    }
}
