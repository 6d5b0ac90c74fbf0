/*
 * Lists the constructs of the stored project at one structure level and lets the user pick one,
 * then edit it, add a sibling or add a child in AddConstructActivity. initData reads the level
 * extra, sets the title, builds a selectable adapter and requests the list from the presenter.
 * Adapter clicks store the chosen entry in constructItemInfo, which the bottom buttons need. A
 * ConstructListEvent clears that choice and reloads, and each successful load resets the adapter's
 * highlighted position.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.ConstructListEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.di.component.DaggerConstructListManageComponent;
import com.drabeto.cloud.mvp.contract.ConstructListManageContract;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.presenter.ConstructListManagePresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.ConstructListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ConstructListManageActivity extends CloudBaseActivity<ConstructListManagePresenter> implements ConstructListManageContract.View, ConstructListAdapter.OnConstructListListener {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.tv_build_set)
    TextView tvBuildSet;
    @BindView(R.id.tv_add_build)
    TextView tvAddBuild;
    @BindView(R.id.tv_add_child_build)
    TextView tvAddChildBuild;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_recycler_view)
    RecyclerView titleRecyclerView;

    /**
     * Read from MMKVUtil in initData; getConstructList calls getId() on it directly, so a stored
     * project must exist.
     */
    private ProjectListEntity projectInfo;
    private int level;
    /**
     * The row the user last tapped, or null when nothing is selected; every bottom button needs it
     * to be set.
     */
    private ConstructEntity constructItemInfo;

    private ConstructListAdapter constructListAdapter;

    private String structureLevel = "";
    /**
     * Sent as the parent filter on every request; the code shown never changes it from "".
     */
    private String parentId = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerConstructListManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_construct_list_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        projectInfo = MMKVUtil.getInstance().getProjectInfo();
        // Defaults to 1 when no level extra is given. Only 1, 2 and 3 set a title, so other values
        // leave the title text unchanged.
        level = getIntent().getIntExtra("level", 1);

        if (level == 1) {
            topTvCenterText.setText("一级构建管理");
        } else if (level == 2) {
            topTvCenterText.setText("二级构建管理");
        } else if (level == 3) {
            topTvCenterText.setText("三级构建管理");
        }

        constructListAdapter = new ConstructListAdapter(true);
        constructListAdapter.setOnConstructListListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(constructListAdapter);

        // The presenter receives the level as a string, for example "2" for level 2.
        structureLevel = String.valueOf(level);

        if (level == 3) {
            // Level 3 hides the add-child button, so no child can be created below it here.
            tvAddChildBuild.setVisibility(View.GONE);
        }

        getConstructList();

    }

    @Subscribe
    public final void ConstructListEvent(ConstructListEvent event) {
        // Clears the selection before reloading, because the old entry may no longer match the
        // refreshed rows.
        if (constructItemInfo != null) {
            constructItemInfo = null;
        }
        getConstructList();
    }

    private void getConstructList() {
        mPresenter.constructList(projectInfo.getId(), structureLevel, "", "", parentId);
    }

    @Override
    public void constructListSuccess(List<ConstructEntity> data) {
        if (data != null) {
            // Resets the highlight to -1 before the new rows go in, so no row shows as selected
            // after a reload. A null result leaves the list unchanged.
            constructListAdapter.setSelectedPosition(-1);
            constructListAdapter.setNewData(data);
        }
    }

    @Override
    public void onConstructListItemClick(ConstructEntity info) {
        // Only stores the entry; the action starts when a bottom button is pressed.
        constructItemInfo = info;

    }

    @Override
    public void onUnsuccessful() {

    }

    @OnClick({R.id.top_iv_left_img, R.id.tv_build_set, R.id.tv_add_build, R.id.tv_add_child_build})
    public void onViewClicked(View view) {
        // Every case, back included, runs only when PracticalUtil.isFastClick() returns true. The
        // intent is created before the switch even when the case only finishes the activity.
        if (PracticalUtil.isFastClick()) {
            Intent intent = new Intent(this, AddConstructActivity.class);
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.tv_build_set:
                    // Returns before startActivity when nothing is selected, so
                    // AddConstructActivity always receives a buildInfo extra.
                    if (constructItemInfo == null) {
                        ToastUtils.showShort("请选择一条构建");
                        return;
                    }
                    intent.putExtra("level", constructItemInfo.getStructureLevel());
                    intent.putExtra("buildInfo", constructItemInfo);
                    // Type 3 edits the selected construct at its own structure level; type 1 adds
                    // one at this screen's level; type 2 adds a child one level below the
                    // selection.
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    break;
                case R.id.tv_add_build:
                    if (constructItemInfo == null) {
                        ToastUtils.showShort("请选择一条构建");
                        return;
                    }
                    intent.putExtra("level", level);
                    intent.putExtra("buildInfo", constructItemInfo);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.tv_add_child_build:
                    if (constructItemInfo == null) {
                        ToastUtils.showShort("请选择一条构建");
                        return;
                    }
                    intent.putExtra("level", constructItemInfo.getStructureLevel() + 1);
                    intent.putExtra("buildInfo", constructItemInfo);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }
}
