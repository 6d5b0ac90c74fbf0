/*
 * Shows systems as headers, each with an inflated list of its child projects and a check mark on
 * the selected one. Tapping a project calls initAdapter. initAdapter clears selection across every
 * group and marks the tapped project. It saves the project's parent details and stores the subject
 * and project ids through MMKVUtil. It caches the whole group as JSON and posts a WorkSelectEvent,
 * then closes the hosting WorkSelectActivity. The selection therefore lives in the shared data
 * objects and in storage, not in the views.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.WorkSelectEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkSelectActivity;

public class WorkSelectSysAdapter extends BaseQuickAdapter<WorkUserSelect, BaseViewHolder> {

    /**
     * Finished once a project is chosen, ending the picker.
     */
    private WorkSelectActivity mActivity;

    public WorkSelectSysAdapter(WorkSelectActivity mActivity) {
        super(R.layout.item_work_select_sys_list);
        this.mActivity = mActivity;
    }

    private boolean isSearch = false;
    private String searchStr;

    public void refreshLayout(String searchStr) {
        this.searchStr = searchStr;
        isSearch = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkUserSelect item) {
        LinearLayout main_view = helper.getView(R.id.main_view);
        LinearLayout container = helper.getView(R.id.container);
        TextView tv_name = helper.getView(R.id.tv_name);
        View line = helper.getView(R.id.line);
        tv_name.setText(item.getLabel());
        // Recycled rows still hold the previous item's children, so they are removed before this
        // item's projects are added.
        if (container.getChildCount() != 0) {
            container.removeAllViews();
        }
        if (item.getChildren() != null && item.getChildren().size() != 0) {
            for (int i = 0; i < item.getChildren().size(); i++) {
                container.addView(addChildrenView(item.getChildren().get(i), container));
            }
        }
    }

    private View addChildrenView(WorkUserSelect item, LinearLayout container) {
        // Inflated with the container for layout params but attached later by convert.
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_work_select_sys_child_list, container, false);
        ImageView iv_project = childView.findViewById(R.id.iv_project);
        TextView tv_project = childView.findViewById(R.id.tv_project);
        RelativeLayout main_view = childView.findViewById(R.id.main_view);
        // The listener captures this exact child object, which initAdapter later finds by
        // reference.
        main_view.setOnClickListener(v -> {
            initAdapter(item);
        });
        View line = childView.findViewById(R.id.line);
        tv_project.setText(item.getLabel());
        iv_project.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        return childView;
    }

    // Marks the chosen project as the only selected one, stores it and closes the picker
    private void initAdapter(WorkUserSelect item) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getChildren() != null && getData().get(i).getChildren().size() != 0) {
                for (int j = 0; j < getData().get(i).getChildren().size(); j++) {
                    getData().get(i).getChildren().get(j).setSelect(false);
                    // Reference comparison: it matches only the same instance captured by the
                    // click listener, not an equal copy, so the data must not be replaced between
                    // binding and tapping.
                    if (getData().get(i).getChildren().get(j) == item) {
                        getData().get(i).getChildren().get(j).setSelect(true);
                        // The parent group's name and id are copied onto the project before it is
                        // stored, so the saved project info carries its subject.
                        getData().get(i).getChildren().get(j).setParentsName(getData().get(i).getLabel());
                        getData().get(i).getChildren().get(j).setParentsID(getData().get(i).getId());
                        MMKVUtil.getInstance().putIsSubject(false);
                        // The subject id comes from the group and the project id from the child;
                        // both are written before the event is posted, so listeners can read the
                        // new ids.
                        MMKVUtil.getInstance().putValue(Constant.SubjectId, getData().get(i).getId());
                        MMKVUtil.getInstance().putValue(Constant.ProjectId, getData().get(i).getChildren().get(j).getId());
                        // The whole parent group, with the updated selection flags, is cached as
                        // JSON rather than just the project.
                        LocalDataCacheUtil.save(new Gson().toJson(getData().get(i)), Constant.workUserSelectNew);
                        MMKVUtil.getInstance().putWorkUserSelectProjectInfo(getData().get(i).getChildren().get(j));
                        new WorkSelectEvent(getData().get(i).getChildren().get(j), false).post();
                    }
                }
            }
        }
        // Rebinds all rows so check marks match the new flags before the activity is finished.
        setNewData(getData());
        notifyDataSetChanged();
        mActivity.finish();

    }

}
