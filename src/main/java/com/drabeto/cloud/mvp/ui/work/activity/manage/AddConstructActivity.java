/*
 * Screen for creating a construct at level 1, 2 or 3, or, when the intent's type is 3, for editing
 * or deleting an existing one. initData reads the project from MMKVUtil and the type, level and
 * buildInfo extras, fills the header and fields, and in most modes asks the presenter for
 * candidate parent constructs. The presenter answers through constructSelectSuccess, which builds
 * the parent picker popup, and a pick in that popup rewrites parentId through selectItem. Save and
 * delete go to the presenter, and the success callbacks post a refresh event and close the screen.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.MessageDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.ConstructEvent;
import com.drabeto.cloud.app.event.ConstructListEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.di.component.DaggerAddConstructComponent;
import com.drabeto.cloud.mvp.contract.AddConstructContract;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.presenter.AddConstructPresenter;
import com.drabeto.cloud.mvp.ui.work.pop.TextSelectPop;

import java.util.List;

/**
 * @apiNote 添加构建
 */
public class AddConstructActivity extends CloudBaseActivity<AddConstructPresenter>
        implements
        AddConstructContract.View,
        TextSelectPop.CallBack {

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
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_build_number)
    EditText etBuildNumber;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    @BindView(R.id.et_build_name)
    EditText etBuildName;
    @BindView(R.id.et_build_sort)
    EditText etBuildSort;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_build_level)
    TextView tvBuildLevel;
    @BindView(R.id.tv_build_level_select)
    TextView tvBuildLevelSelect;
    @BindView(R.id.ll_build_level)
    LinearLayout llBuildLevel;
    @BindView(R.id.ll_build_level_bottom)
    View llBuildLevelBottom;

    /**
     * Current project from MMKVUtil. Its id scopes both the parent lookup and creation, so those
     * calls need initData to have run first.
     */
    private ProjectListEntity projectInfo;

    private String buildId = "";
    /**
     * Parent construct id sent on save. It is empty for a level 1 construct, seeded from buildInfo
     * in initData, and replaced whenever the user picks an item in the popup.
     */
    private String parentId = "";
    /**
     * number, buildName and buildSort hold the trimmed field texts captured on each save press,
     * and addConstruct reads them afterwards.
     */
    private String number = "";
    private String buildName = "";
    private String buildSort = "";
    /**
     * Intent mode, default 1. A value of 3 edits or deletes buildInfo, while 1 and 2 create a
     * construct and differ only in which id of buildInfo becomes the parent.
     */
    private int type;
    /**
     * Construct depth, default 1. It picks the title and labels, and it is passed on to the list
     * screen after creation.
     */
    private int level;
    /**
     * Parent picker. It stays null until the presenter returns a non-empty list; until then,
     * tapping the parent field only shows a toast.
     */
    private TextSelectPop mConstructPop;
    /**
     * buildInfo extra. It is read without a null check in type 3 and in level 2 or 3 creation, so
     * callers must supply it in those modes.
     */
    private ConstructEntity constructInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which sets
        // mPresenter through AddConstructActivity_MembersInjector. Every presenter call below
        // needs this to have happened.
        DaggerAddConstructComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_construct;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        projectInfo = MMKVUtil.getInstance().getProjectInfo();
        // Missing extras fall back to 1, so a bare intent opens level 1 creation, the one mode
        // that needs no buildInfo.
        type = getIntent().getIntExtra("type", 1);
        level = getIntent().getIntExtra("level", 1);
        constructInfo = getIntent().getParcelableExtra("buildInfo");

        if (type == 3) { // 构建设置(修改/删除)
            topTvCenterText.setText("构建设置");
            topTvRight.setVisibility(View.VISIBLE);
            topTvRight.setText("删除构建");

            // A first-level construct has no parent, so the parent row is hidden there and shown
            // for deeper levels.
            if (level == 1) {
                llBuildLevel.setVisibility(View.GONE);
            } else {
                llBuildLevel.setVisibility(View.VISIBLE);
            }

            etBuildNumber.setText(constructInfo.getNumber());
            etBuildName.setText(constructInfo.getStructureName());
            etBuildSort.setText(constructInfo.getSortNum() + "");
            tvBuildName.setText("构建名称");
            tvBuildLevel.setText("上级构建");

            // Edit mode keeps the existing parent unless the user picks another one. The lookup
            // below asks for the list without children.
            parentId = constructInfo.getParentId();
            tvBuildLevelSelect.setText(constructInfo.getStructureName());
            constructSelect(false);
        } else {
            // Creation levels outside 1 to 3 match no branch, which leaves the layout defaults, an
            // empty parentId and no lookup.
            if (level == 1) { //添加一级构建
                topTvCenterText.setText("添加一级构建");
                // Level 1 skips the parent lookup, so mConstructPop stays null and the picker only
                // toasts.
                parentId = "";
            } else if (level == 2) { //添加二级构建
                topTvCenterText.setText("添加二级构建");
                // 展示上级构建布局
                llBuildLevel.setVisibility(View.VISIBLE);
                tvBuildLevel.setText("上级构建");
                tvBuildName.setText("二级构建名称");
                // 通过传递过来的构建信息的id判断上级id和上级名称
                if (type == 1) {
                    // 从上级id跳转而来
                    parentId = constructInfo.getParentId();
                    tvBuildLevelSelect.setText(constructInfo.getStructureName());
                } else if (type == 2) {
                    // 从构建信息id跳转而来
                    parentId = constructInfo.getId();
                    tvBuildLevelSelect.setText(constructInfo.getStructureName());
                }
                // Asks for candidate parents including children, passing the seeded parentId; the
                // answer arrives in constructSelectSuccess.
                constructSelect(true);
            } else if (level == 3) { //添加三级构建
                topTvCenterText.setText("添加三级构建");
                // 展示上级构建布局
                llBuildLevel.setVisibility(View.VISIBLE);
                tvBuildLevel.setText("上级构建");
                tvBuildName.setText("三级构建名称");
                // 通过传递过来的构建信息的id判断上级id和上级名称
                if (type == 1) {
                    // 从上级id跳转而来
                    parentId = constructInfo.getParentId();
                    tvBuildLevelSelect.setText(constructInfo.getStructureName());
                } else if (type == 2) {
                    // 从构建信息id跳转而来
                    parentId = constructInfo.getId();
                    tvBuildLevelSelect.setText(constructInfo.getStructureName());
                }
                // Same lookup as level 2; the two branches differ only in title and name label.
                constructSelect(true);
            }
        }
    }

    /**
     * Passes the project id, the children flag and the current parentId to the presenter.
     * projectInfo is read without a check, so it must be non-null here.
     */
    private void constructSelect(boolean withChildren) {
        mPresenter
                .constructSelect(projectInfo.getId(), withChildren, parentId);
    }

    @Override
    public void selectItem(Object data) {
        AffiliationEntity item = (AffiliationEntity) data;
        parentId = item.getId();
        tvBuildLevelSelect.setText(item.getLabel());
    }

    @Override
    public void onUnsuccessful() {
        LoadingDialog()
                .dismiss();
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right, R.id.btn_save, R.id.tv_build_level_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.top_tv_right:
                // Deletion waits for confirmation. Both buttons return false, which lets the
                // dialog close. The loading dialog stays up until delConstructSuccess or
                // onUnsuccessful.
                MessageDialog
                        .build(this)
                        .setTitle("提示")
                        .setMessage("是否确认删除此构建?")
                        .setOkButton("确定", (baseDialog, v) -> {
                            LoadingDialog()
                                    .show();
                            mPresenter
                                    .delConstruct(constructInfo.getId());
                            return false;
                        })
                        .setCancelButton("取消", (baseDialog, v) -> false)
                        .show();
                break;
            case R.id.btn_save:
                // Input is trimmed before the checks, so a field holding only spaces counts as
                // empty.
                number = etBuildNumber.getText()
                        .toString()
                        .trim();
                buildName = etBuildName.getText()
                        .toString()
                        .trim();
                buildSort = etBuildSort.getText()
                        .toString()
                        .trim();

                // Number and name are required. Sort order may be empty and is then sent as an
                // empty string.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showShort("请输入编号");
                    return;
                }
                if (TextUtils.isEmpty(buildName)) {
                    ToastUtils.showShort("请输入构建名称");
                    return;
                }
                LoadingDialog()
                        .show();
                // Type 3 updates the existing construct by its id, with the possibly re-picked
                // parentId; other types create a new one.
                if (type == 3) {
                    mPresenter
                            .modifyConstruct(constructInfo.getId(), parentId, number, buildName, buildSort);
                } else {
                    addConstruct();
                }
                break;
            case R.id.tv_build_level_select:
                // 选择上级构建
                if (mConstructPop != null) {
                    mConstructPop.setPopupGravity(Gravity.BOTTOM)
                            .setAlignBackground(true)
                            .showPopupWindow(llBuildLevelBottom);
                } else {
                    // Reached when no lookup was made, when the lookup returned nothing, or when
                    // it has not answered yet.
                    ToastUtils.showShort("暂无类型数据");
                }
                break;
        }
    }

    /**
     * Sends the values captured by the latest save press, so onViewClicked must fill number,
     * buildName and buildSort first.
     */
    private void addConstruct() {
        mPresenter
                .addConstruct(projectInfo.getId(), number, buildName, parentId, buildSort);
    }

    @Override
    public void constructSelectSuccess(List<AffiliationEntity> constructList) {
        // A null or empty list leaves mConstructPop unchanged. A non-empty one replaces the popup
        // and hands it this activity as the selectItem callback.
        if (constructList !=
                null &&
                constructList.size() >
                        0) {
            mConstructPop =
                    new TextSelectPop<>(this, constructList, this, false);
        }
    }

    @Override
    public void addConstructSuccess(String msg) {
        LoadingDialog()
                .dismiss();
        ToastUtils.showShort("操作成功");
        //调用构建信息刷新
        new ConstructEvent().post();
        Intent intent =
                new Intent(this, ConstructListManageActivity.class);
        intent.putExtra("level", level);
        startActivity(intent);
        finish();
    }

    @Override
    public void modifyConstructSuccess(String msg) {
        LoadingDialog()
                .dismiss();
        // 调用构建刷新列表
        new ConstructListEvent().post();
        ToastUtils.showShort("操作成功");
        finish();
    }

    @Override
    public void delConstructSuccess(String msg) {
        LoadingDialog()
                .dismiss();
        // 调用构建刷新列表
        new ConstructListEvent().post();
        ToastUtils.showShort("操作成功");
        finish();
    }
}
