/*
 * Lists function groups, each holding a set of addable menu entries built as child views inside
 * the group's container. refreshLayout switches on search mode with a query. After that, convert
 * only adds menus whose name contains the query, and createAddItem highlights it. Each entry's
 * button asks for confirmation and then calls back into the owning WorkAddFunActivity to show
 * loading and add the function by id.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.v3.MessageDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.work.Menu;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkAddFunActivity;

public class WorkAddAdapter extends BaseQuickAdapter<WorkAuthorityWithAddFun, BaseViewHolder> {

    private WorkAddFunActivity activity;
    /**
     * No code in this adapter sets it back to false, so search mode lasts once refreshLayout has
     * been called.
     */
    private boolean isSearch = false;
    private String searchStr;
    /**
     * Recomputed for each menu in convert and passed along as an argument.
     */
    private boolean needLine = true;



    public WorkAddAdapter(WorkAddFunActivity activity) {
        super(R.layout.item_add_list);
        this.activity = activity;
    }

    public void refreshLayout(String searchStr) {
        this.searchStr = searchStr;
        // Search mode needs a non-null searchStr, because contains and indexOf are called with it.
        isSearch = true;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, WorkAuthorityWithAddFun item) {
        LinearLayout container = holder.getView(R.id.add_container);
        LinearLayout mainView = holder.getView(R.id.main_view);
        TextView add_name = holder.getView(R.id.add_name);
        add_name.setText(item.getName());
        if (container != null) {
            // Holders are recycled, so old child rows are cleared before the group is rebuilt.
            container.removeAllViews();
        }
        for (int i = 0; i < item.getMenuList().size(); i++) {
            // The divider is dropped only for the last menu of the full list, not for the last one
            // that passes the search filter.
            needLine = i != (item.getMenuList().size() - 1);
            if (isSearch) {
                if (item.getMenuList().get(i).getMenuName().contains(searchStr)) {
                    View itemView = createAddItem(item.getMenuList().get(i), needLine, container, searchStr);
                    container.addView(itemView);
                }
            } else {
                View itemView = createAddItem(item.getMenuList().get(i), needLine, container, "");
                container.addView(itemView);
            }

        }
        // The group title is hidden when no menu row was added, for example when nothing matches
        // the search.
        if (container.getChildAt(0) != null) {
            add_name.setVisibility(View.VISIBLE);
        } else {
            add_name.setVisibility(View.GONE);
        }
    }

    private View createAddItem(Menu item, boolean needLine, LinearLayout container, String searchStr) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_work_add_fun_layout, container, false);
        ImageView iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        Button btn = (Button) itemView.findViewById(R.id.btn);
        View line = itemView.findViewById(R.id.line);
        line.setVisibility(needLine ? View.VISIBLE : View.GONE);
        // Only a wbShow of "0" counts as already added; any other value, including null, leaves
        // the button enabled.
        if (!StringUtils.equals(item.getWbShow(), "0")) {
            btn.setEnabled(true);
            btn.setText("添加");
        } else {
            btn.setEnabled(false);
            btn.setText("已添加");
        }
        btn.setOnClickListener(v -> MessageDialog.build(activity)
                .setTitle("提示")
                .setMessage("是否确认添加" + item.getMenuName() + "?")
                .setOkButton("确定", (baseDialog, v1) -> {
                    activity.showLoading();
                    // The activity shows loading first and then handles the add request for this
                    // menu's id.
                    activity.addFuntion(item.getId());
                    return false;
                }).setCancelButton("取消", (baseDialog, v16) -> {
            return false;
        }).show());
        Glide.with(getContext()).load(item.getIcon())
                .centerCrop().dontAnimate().into(iv_pic);
        tv_desc.setText(item.getRemark());

        String originText = item.getMenuName();
        if (!isSearch) {
            tv_title.setText(originText);
        } else {
            // Colours the first match only. For example, name "Daily report" with query "report"
            // gives start 6 and end 12. The name must contain the query, which convert checks
            // before calling.
            int startIndex = originText.indexOf(searchStr);
            int endIndex = startIndex + searchStr.length();
            SpannableString spannableString = new SpannableString(originText);
            //方法参数：前景色颜色、起始下标、结束下标、区间标志
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1389ff"));
            spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_title.setText(spannableString);
        }
        return itemView;
    }
}
