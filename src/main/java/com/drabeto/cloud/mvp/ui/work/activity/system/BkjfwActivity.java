/*
 * Lets the user pick which departments and members are barred from seeing one menu, then saves
 * that list to the server. The department tree is loaded once into mData and fed to a two-layout
 * list adapter, with top-level departments and loose members as rows. Tapping a department's
 * right-hand link drills into its children. Each check change rewrites the shared check flags, the
 * selectBm list and the selectCyBeans set, then rebuilds selectBlackIds and the summary text.
 * isSelectQy marks the whole subject as barred and replaces the list with a single entry on save.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonRvMultipleItemAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.BkjfwEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetWbSubjectMenuDetailEntity;
import com.drabeto.cloud.mvp.model.entity.WbPermModifyScopeData;
import com.drabeto.cloud.mvp.model.entity.work.DeptTreeEntity2;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 不可见范围选择
 */
public class BkjfwActivity extends BaseActivity {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.tvHead)
    TextView tvHead;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvQueDing)
    TextView tvQueDing;
    /**
     * Maps adapter item type to row layout: 0 is a department row, 1 is a member row.
     */
    private SparseArray<Integer> mLayoutList;
    public CommonRvAdapter mAdapter;
    /**
     * Root level of the tree as loaded: top-level departments first, then the subject's loose
     * members wrapped as DataBean rows.
     */
    public List<DeptTreeEntity2.DataBean> mData;
    /**
     * Breadcrumb prefix; drilling into a department appends its name, for example "全部 > " plus
     * "销售" gives "全部 > 销售".
     */
    public String head = "全部 > ";
    /**
     * Grey used for the drill-in text when the department is checked; selectColorNo, blue, is used
     * when it is not.
     */
    public int selectColor = Color.parseColor("#999999");
    public int selectColorNo = Color.parseColor("#FF1389FF");
    @BindView(R.id.ivCheckQb)
    ImageView ivCheckQb;
    @BindView(R.id.llQb)
    LinearLayout llQb;
    /**
     * childBm holds the drilled-into department only after the select-all toggle has checked it
     * inside that view. currentChildBm is the department whose children are on screen, or null at
     * the root.
     */
    private DeptTreeEntity2.DataBean childBm;
    private DeptTreeEntity2.DataBean currentChildBm;

    @Override
    protected void initUI() {
        // Fills every @BindView field; initData and the adapter's click handlers use these views.
        ButterKnife.bind(this);

    }

    private String menuId;
    /**
     * Ids already barred for this menu, read from the intent; fxGetSelectBmCy turns them into
     * check marks after the tree loads.
     */
    private List<GetWbSubjectMenuDetailEntity.DataDTO.BlackIdsDTO> blackIds;
    /**
     * Passed back unchanged in the BkjfwEvent posted after a successful save.
     */
    private int type;

    @Override
    protected void initData() {
        // With no extras, menuId and blackIds stay null, so nothing is preselected.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            menuId = bundle.getString("menuId");
            type = bundle.getInt("type");
            blackIds = bundle.getParcelableArrayList("ids");
        }

        topTvCenterText.setText("不可见范围");
        initRV();
        getList();
        tvHead.setText(head);
    }

    /**
     * Draws the select-all icon from whichever flag fits the current view: isSelectQy at the root,
     * isSelectBm inside a department.
     */
    private void selectQb() {
        if (currentChildBm == null) {//当前没有选择查看成员，是全选还是全部的情况
            ivCheckQb.setImageResource(!isSelectQy ? R.drawable.rb_unselect
                    : R.drawable.ic_check_select);
        } else {//当前选择查看成员，是全选还是成员的情况
            ivCheckQb.setImageResource(!isSelectBm ? R.drawable.rb_unselect
                    : R.drawable.ic_check_select);
        }
    }

    /**
     * The adapter keeps no selection state of its own; every row reads and writes the check flags
     * on the shared DataBean objects, so rows and the tree always agree.
     */
    private void initRV() {
        mLayoutList = new SparseArray<>();
        mLayoutList.put(0, R.layout.item_kjfw_list_bm);
        mLayoutList.put(1, R.layout.item_kjfw_list_cy);
        mAdapter = new CommonRvMultipleItemAdapter<DeptTreeEntity2.DataBean>(mLayoutList) {
            @Override
            protected void convert(CommonViewHolder holder, DeptTreeEntity2.DataBean bean, int position) {
                TextView tvName = holder.getView(R.id.tvName);
                ImageView ivCheck = holder.getView(R.id.ivCheck);
                LinearLayout llLayout = holder.getView(R.id.llLayout);
                switch (bean.getItemType()) {
                    // Shows name and member count, for example "销售(12)". A checked department's
                    // drill-in link is dimmed to 0.4 alpha and turned grey, and its click returns
                    // at once.
                    case 0://部门
                        TextView tvRight = holder.getView(R.id.tvRight);
                        LinearLayout llRight = holder.getView(R.id.llRight);
                        ImageView ivRight = holder.getView(R.id.ivRight);
                        tvName.setText(StringUtil.getString(bean.getDeptName()) + "("
                                + bean.getTotalUser() + ")");
                        ivCheck.setImageResource(
                                !bean.isCheck() ? R.drawable.rb_unselect : R.drawable.ic_check_select);
                        ivRight.setAlpha(bean.isCheck() ? 0.4f : 1);
                        tvRight.setTextColor(bean.isCheck() ? selectColor : selectColorNo);
                        llRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (bean.isCheck()) return;
                                tvHead.setText(head + StringUtil.getString(bean.getDeptName()));
                                // isBl records that the department's users were already appended
                                // to its children, so drilling in again does not add them twice.
                                if (!bean.isBl()) {
                                    if (bean.getUsers().size() > 0) {
                                        for (int i = 0; i < bean.getUsers().size(); i++) {
                                            bean.getChildren()
                                                    .add(new DeptTreeEntity2.DataBean(bean.getUsers().get(i)));
                                        }
                                    }
                                    bean.setBl(true);
                                }
                                // With no children the adapter is emptied and the no-data view is
                                // shown.
                                if (bean.getChildren().size() == 0) {
                                    mAdapter.setNewData(bean.getChildren());
                                    llNoData.setVisibility(View.VISIBLE);
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                    mAdapter.setNewData(bean.getChildren());
                                }
                                // A newly opened department view always starts with its select-all
                                // toggle off, whatever was chosen before.
                                isSelectBm = false;
                                currentChildBm = bean;
                                selectQb();
                            }
                        });

                        break;
                    case 1://成员
                        ImageView ivHead = holder.getView(R.id.ivHead);
                        TextView tvGly = holder.getView(R.id.tvGly);
                        // The admin tag shows only when master is the string "0".
                        tvGly.setVisibility("0".equals(bean.getUsersBean().getMaster())? View.VISIBLE : View.GONE);

                        tvName.setText(StringUtil.getString(bean.getUsersBean().getRealName()));
                        GlideUtil.loadImageHead(BkjfwActivity.this, bean.getUsersBean().getAvatar(), ivHead);
                        ivCheck.setImageResource(
                                !bean.getUsersBean().isCheck() ? R.drawable.rb_unselect : R.drawable.ic_check_select);
                        break;
                }
                // A department without users is marked as already expanded, since there is nothing
                // to append.
                if (bean.getUsers() == null || bean.getUsers().size() == 0) {
                    bean.setBl(true);
                }
                if (bean.getUsers() == null) bean.setUsers(new ArrayList<>());
                if (bean.getChildren() == null) bean.setChildren(new ArrayList<>());
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Member row: flips the member's own check and the first entry with the
                        // same userId in the bean's users list, then redraws just this row.
                        if (bean.getItemType() != 0) {//成员
                            boolean checked = !bean.getUsersBean().isCheck();
                            for (int i = 0; i < bean.getUsers().size(); i++) {
                                if (bean.getUsersBean().getUserId().equals(bean.getUsers().get(i).getUserId())) {
                                    bean.getUsers().get(i).setCheck(checked);
                                    break;
                                }
                            }
                            bean.getUsersBean().setCheck(checked);
                            mAdapter.notifyItemChanged(position);
                        } else {
                            boolean checked = !bean.isCheck();
                            // Department row: cascades the new state to every member under it,
                            // then adds it to or removes it from selectBm by deptId.
                            getSelectCy(bean, checked);
                            if (checked) {//完全选择
                                addBm(bean);
                            } else {//取消选择
                                removeBm(bean);
                            }
                            bean.setCheck(checked);
                            mAdapter.notifyItemChanged(position);
                        }
                        // Unchecking a row inside a department chosen with select-all drops that
                        // department, so its other members stay chosen one by one.
                        if (childBm != null && !(bean.getItemType() != 0 ? bean.getUsersBean().isCheck() : bean.isCheck())) {
                            removeBm(childBm);
                            childBm = null;
                            isSelectBm = false;
                        }
                        // The summary is rebuilt from scratch on each tap. Any single tap ends
                        // whole-subject mode, so isSelectQy is cleared.
                        getSelectBmCy();

                        isSelectQy = false;
                        selectQb();
                    }
                });
            }
        }
        ;
        mAdapter.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);

    }

    /**
     * Scratch field shared by the recursive walks. A nested call overwrites it, so each level
     * reads it only right before recursing.
     */
    public List<DeptTreeEntity2.DataBean> tempChildren;

    /**
     * Fetches the subject's department tree, using the subjectId stored in MMKV, and builds mData
     * from it.
     */
    public void getList() {
        List<JsonBean> jsonObjects = new ArrayList();
        jsonObjects.add(new JsonBean("subjectId", MMKVUtil.getInstance()
                .getValue(Constant.SubjectId, "")));
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/deptTreeSubject",
                jsonObjects, new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // A null response or any code other than 200 leaves the list as it was,
                        // with no message.
                        if (response == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                String data = StringUtil.getString(jsonObject.getString("data"));
                                JSONObject object = new JSONObject(data);
                                // depts is read only when the data text contains that word, and a
                                // missing users key is swallowed so user stays empty.
                                String dept = data.contains("depts") ? object.getString("depts")
                                        : "";
                                String user = "";
                                try {
                                    user = object.getString("users");
                                } catch (Exception e) {
                                }
                                List<DeptTreeEntity2.DataBean> clsList = GsonUtil.toClsList(dept,
                                        DeptTreeEntity2.DataBean[].class);
                                List<DeptTreeEntity2.DataBean.UsersBean> listCy
                                        = GsonUtil.toClsList(user,
                                        DeptTreeEntity2.DataBean.UsersBean[].class);
                                // Department rows come before member rows. Each member is wrapped
                                // so one adapter list can hold both kinds.
                                mData = new ArrayList<>();
                                mData.addAll(clsList);
                                if (listCy != null && listCy.size() > 0) {
                                    for (int i = 0; i < listCy.size(); i++) {
                                        mData.add(new DeptTreeEntity2.DataBean(listCy.get(i)));
                                    }
                                }
                                // Preselection runs before the data goes to the adapter, so the
                                // first draw already shows the saved checks.
                                fxGetSelectBmCy();//筛选已选择的
                                // An empty tree leaves the adapter and the no-data view untouched.
                                if (mData.size() > 0) {
                                    mAdapter.setNewData(mData);
                                    llNoData.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        ToastUtils.showShort(StringUtil.getString(errorMsg));
                    }
                });
    }

    /**
     * The ids to submit: type 1 for a department, 2 for a member. save adds type 3 for the whole
     * subject. It stays null until getSelectBmCy first runs.
     */
    private List<GetWbSubjectMenuDetailEntity.DataDTO.BlackIdsDTO> selectBlackIds;
    private GetWbSubjectMenuDetailEntity.DataDTO.BlackIdsDTO blackIdsDTO;

    /**
     * Rebuilds the chosen members from two sources. All users under every selected department are
     * added by blbm, then every checked user anywhere in mData by getSelectCy. The set is then
     * turned into selectBlackIds and the summary text. With selectBm empty, only checked users are
     * counted.
     */
    private void getSelectBmCy() {
        //选择的成员
        selectCyBeans = new HashSet<>();
        for (int i = 0; i < selectBm.size(); i++) {
            blbm(selectBm);
        }

        //重新循环一遍账户
        getSelectCy(mData);

        // The list object is reused when it exists, so earlier entries are cleared before
        // refilling.
        if (selectBlackIds == null) {
            selectBlackIds = new ArrayList<>();
        } else {
            selectBlackIds.clear();
        }

        if (selectBm != null && selectBm.size() > 0) {
            for (DeptTreeEntity2.DataBean bm : selectBm) {
                // Each selected department becomes one id entry of type 1.
                blackIdsDTO = new GetWbSubjectMenuDetailEntity.DataDTO.BlackIdsDTO(bm.getDeptId(), 1);
                selectBlackIds.add(blackIdsDTO);
                blackIdsDTO = null;
            }
        }

        if (selectCyBeans != null && selectCyBeans.size() > 0) {
            for (DeptTreeEntity2.DataBean.UsersBean usersBean : selectCyBeans) {
                String userId = usersBean.getUserId();
                // Each chosen member becomes one id entry of type 2. The department ids are added
                // first, so they always lead the list.
                blackIdsDTO = new GetWbSubjectMenuDetailEntity.DataDTO
                        .BlackIdsDTO(usersBean.getUserId(), 2);
                selectBlackIds.add(blackIdsDTO);
                blackIdsDTO = null;
            }
        }
        // For example, 2 departments and 5 members gives "已选择2个部门，5个成员".
        tvSelect.setText(
                "已选择" + selectBm.size() + "个部门，" + selectCyBeans.size() + "个成员");
    }


    /**
     * Depth-first walk that adds every user of every department in the given subtree, whether
     * checked or not. Any exception is logged and ends the walk early.
     */
    public void blbm(List<DeptTreeEntity2.DataBean> departmentTree) {
        try {
            for (DeptTreeEntity2.DataBean department : departmentTree) {
                tempChildren = department.getChildren();
                if (tempChildren != null && tempChildren.size() > 0)
                    blbm(tempChildren);

                tempUsersBeans = department.getUsers();
                if (tempUsersBeans != null && tempUsersBeans.size() > 0) getBmcy(tempUsersBeans);
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }

    }

    /**
     * Adds a department to selectBm unless one with the same deptId is already there, so selectBm
     * holds at most one entry per deptId from this path.
     */
    private void addBm(DeptTreeEntity2.DataBean bm) {
        //添加选中了的部门
        if (selectBm != null && selectBm.size() > 0) {
            boolean isCz = false;
            for (int i = 0; i < selectBm.size(); i++) {//检查是否重复
                if (bm.getDeptId().equals(selectBm.get(i).getDeptId())) {
                    isCz = true;
                    break;
                }
            }
            if (!isCz) selectBm.add(bm);
        } else {
            selectBm.add(bm);
        }
    }

    //选择的成员
    public HashSet<DeptTreeEntity2.DataBean.UsersBean> selectCyBeans = new HashSet<>();
    /**
     * Scratch list for blbm, overwritten at each level like tempChildren.
     */
    public List<DeptTreeEntity2.DataBean.UsersBean> tempUsersBeans;

    //选择的部门
    public List<DeptTreeEntity2.DataBean> selectBm = new ArrayList<>();

    /**
     * Depth-first walk that adds to selectCyBeans each checked entry in a department's users list
     * and each checked wrapped member.
     */
    public void getSelectCy(List<DeptTreeEntity2.DataBean> departmentTree) {
        try {
            for (DeptTreeEntity2.DataBean department : departmentTree) {
                tempChildren = department.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) getSelectCy(tempChildren);
                if (department.getUsers() != null && department.getUsers().size() > 0) {
                    for (int i = 0; i < department.getUsers().size(); i++) {
                        if (department.getUsers().get(i).isCheck()) {
                            selectCyBeans.add(department.getUsers().get(i));
                        }
                    }
                }

                if (department.getUsersBean() != null && department.getUsersBean().isCheck()) {
                    selectCyBeans.add(department.getUsersBean());
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }

    }


    /**
     * isSelectQy means the whole subject is barred; isSelectBm means the open department view was
     * toggled with select-all.
     */
    private boolean isSelectQy = false;//是否是全域
    private boolean isSelectBm = false;//是否是部门


    /**
     * Removes every entry whose deptId equals the given department's, so duplicates are dropped
     * too.
     */
    private void removeBm(DeptTreeEntity2.DataBean bm) {
        //删除
        iterator = selectBm.iterator();
        while (iterator.hasNext()) {
            DeptTreeEntity2.DataBean next = iterator.next();
            String deptId = next.getDeptId();
            if (deptId.equals(bm.getDeptId())) {
                iterator.remove();
            }
        }
    }

    /**
     * Iterator field reused by removeBm.
     */
    private Iterator<DeptTreeEntity2.DataBean> iterator;

    /**
     * Adds every given user to selectCyBeans with no check test.
     */
    public void getBmcy(List<DeptTreeEntity2.DataBean.UsersBean> cy) {
        for (DeptTreeEntity2.DataBean.UsersBean usersBean : cy) {
            selectCyBeans.add(usersBean);
        }
    }

    /**
     * Recursively sets the check flag on every member under a department: wrapped members and the
     * entries of each users list. Department rows below it keep their own check flags.
     */
    public void getSelectCy(DeptTreeEntity2.DataBean departmentTree, boolean checked) {
        try {
            if (departmentTree.getChildren() != null) {
                for (DeptTreeEntity2.DataBean department : departmentTree.getChildren()) {
                    getSelectCy(department, checked);
                }
            }

            if (departmentTree.getUsersBean() != null) {
                departmentTree.getUsersBean().setCheck(checked);
            }
            if (departmentTree.getUsers() != null) {
                for (DeptTreeEntity2.DataBean.UsersBean usersBean : departmentTree.getUsers()) {
                    usersBean.setCheck(checked);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }

    }

    /**
     * Turns the saved blackIds into check marks. If the first id equals the current subjectId, the
     * whole subject was barred: every root row is checked and every root department goes into
     * selectBm. Otherwise each id is matched against the tree.
     */
    private void fxGetSelectBmCy() {
        //筛选已选择的
        if (blackIds != null && blackIds.size() > 0) {
            if (blackIds.get(0).getBizId().equals(MMKVUtil.getInstance()
                    .getValue(Constant.SubjectId, ""))) {//全域
                isSelectQy = true;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getUsersBean() == null) {
                        mData.get(i).setCheck(isSelectQy);
                        // isSelectQy was just set true here, so every root department is added.
                        if (isSelectQy) selectBm.add(mData.get(i));
                    } else {
                        mData.get(i).getUsersBean().setCheck(isSelectQy);
                    }
                }
            } else {
                isSelectQy = false;
                // Each id is matched against department ids and user ids alike, so one id may mark
                // either kind.
                for (int j = 0; j < blackIds.size(); j++) {
                    getSelectCy(mData, blackIds.get(j).getBizId());
                }
            }
            // Builds the summary and selectBlackIds from the marks just set, so saving without
            // changes resubmits the same selection.
            getSelectBmCy();
            selectQb();
        } else {
            // No saved ids: nothing is checked and the select-all icon is drawn empty.
            isSelectQy = false;
            selectQb();
        }
    }

    //成员是否选择
    public void getSelectCy(List<DeptTreeEntity2.DataBean> departmentTree, String selectId) {
        // Depth-first walk: a department whose deptId equals selectId is checked and appended to
        // selectBm without the duplicate test addBm uses. A member is checked in a wrapped row or
        // users list when its userId matches.
        try {
            for (DeptTreeEntity2.DataBean department : departmentTree) {
                if (selectId.equals(department.getDeptId())) {
                    department.setCheck(true);
                    selectBm.add(department);
                }
                tempChildren = department.getChildren();
                if (tempChildren != null && tempChildren.size() > 0)
                    getSelectCy(tempChildren, selectId);
                if (department.getUsersBean() != null
                        && department.getUsersBean().getUserId().equals(selectId)) {
                    department.getUsersBean().setCheck(true);
                }

                if (department.getUsers() != null && department.getUsers().size() > 0) {
                    for (int i = 0; i < department.getUsers().size(); i++) {
                        if (department.getUsers().get(i).getUserId().equals("" + selectId)) {
                            department.getUsers().get(i).setCheck(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Handles back, select-all, save and the breadcrumb, which returns to the root.
     */
    @OnClick({R.id.top_iv_left_img, R.id.llQb, R.id.tvQueDing, R.id.tvHead})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvHead:
                // Going back to the root: if the select-all toggle checked the viewed department,
                // the matching root row is checked too. The match is by deptId among root
                // departments only.
                currentChildBm = null;
                if (mData != null && childBm != null) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getUsersBean() == null && mData.get(i).getDeptId()
                                .equals(childBm.getDeptId())) {
                            mData.get(i).setCheck(true);
                            break;
                        }
                    }
                }
                childBm = null;
                mAdapter.setNewData(mData);
                llNoData.setVisibility(View.GONE);
                tvHead.setText(head);
                selectQb();
                break;
            case R.id.llQb://全部
                // At the root, select-all flips whole-subject mode. selectBm is rebuilt to hold
                // either every root department or nothing, and every root member follows.
                if (currentChildBm == null && mData != null) {//当前没有选择查看成员，是全选还是全部的情况
                    isSelectQy = !isSelectQy;
                    selectBm.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getUsersBean() == null) {
                            mData.get(i).setCheck(isSelectQy);
                            getSelectCy(mData.get(i), isSelectQy);
                            if (isSelectQy) {
                                selectBm.add(mData.get(i));
                            }
                        } else {
                            mData.get(i).getUsersBean().setCheck(isSelectQy);
                        }
                    }
                } else {//当前选择查看成员，是全选还是成员的情况
                    // Inside a department, select-all adds or removes that department in selectBm
                    // and sets every visible row to match.
                    isSelectBm = !isSelectBm;
                    if (isSelectBm) {
                        childBm = currentChildBm;
                        addBm(childBm);
                    } else {
                        removeBm(childBm);
                        childBm = null;
                    }
                    // getData returns what is on screen now, which is the opened department's
                    // children.
                    List<DeptTreeEntity2.DataBean> data = mAdapter.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getUsersBean() == null) {
                                data.get(i).setCheck(isSelectBm);
                            } else {
                                data.get(i).getUsersBean().setCheck(isSelectBm);
                            }
                        }
                    }
                }
                // Each toggle redraws all rows, then updates the icon and the summary.
                mAdapter.notifyDataSetChanged();
                selectQb();
                getSelectBmCy();

                break;
            case R.id.tvQueDing:
                // Saving waits for the user to confirm the dialog.
                showMessageOKCancel(BkjfwActivity.this, "提示"
                        , "是否保存?", (dialog, which) -> {
                            save();
                        }
                );
                break;
        }
    }

    /**
     * Sends the chosen ids for menuId. In whole-subject mode the list is replaced by one entry of
     * type 3 carrying the subjectId.
     */
    private void save() {
        showLoading();
        // A fresh list is made here, so the departments and members gathered by getSelectBmCy are
        // not sent in this mode.
        if (isSelectQy) {
            selectBlackIds = new ArrayList();
            selectBlackIds.add(
                    new GetWbSubjectMenuDetailEntity.DataDTO.BlackIdsDTO(MMKVUtil.getInstance()
                            .getValue(Constant.SubjectId, ""), 3));
        }
        // If no selection was ever built, selectBlackIds is still null and is passed as it is.
        WbPermModifyScopeData permModifyScopeData = new WbPermModifyScopeData(menuId,
                selectBlackIds);
        String json = new Gson().toJson(permModifyScopeData);
        HttpUtils.postJsonBaseDataReturn(this, new MyOkHttp(), "app/wbSubject/master/opsMenu",
                json, new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        hideLoading();
                        if (response == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // Only code 200 counts as success. Any other code shows the server's
                            // msg and keeps the screen open.
                            if (code == 200) {
                                ToastUtils.showShort("修改成功");
                                // Tells other screens the scope changed, carrying the type
                                // received in the intent, before closing.
                                new BkjfwEvent(type).post();
                                finish();
                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        ToastUtils.showShort(StringUtil.getString(errorMsg));
                        hideLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kjfw;
    }
}
