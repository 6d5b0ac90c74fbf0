/*
 * Shows a department tree and its members for one subject, lets the user tick departments or
 * people, and posts the result as a SelectBmRyEvent. initData reads the subject id, a preselect
 * flag and cached selections, then getList fetches the tree. The response is flattened into mData:
 * department rows first, then one wrapper row per top-level user. The previous selection is
 * reapplied to mData before it is shown. Clicks keep two shared sets, selectBm (departments) and
 * selectCyBeans (users), in step with the check flags on the tree objects; getSelectBmCy rebuilds
 * the user set and the summary text after each change.
 */
package com.drabeto.cloud.mvp.ui.message;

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
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonRvMultipleItemAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.event.SelectBmRyEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.StringUtil;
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
 * Rows of mData are DataBean objects; a row whose getUsersBean() is null is handled as a
 * department, otherwise as a wrapped member, and getItemType() 0 or 1 picks the matching layout.
 */
public class SelectBmRyActivity extends BaseActivity {
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.tvHead)
    TextView tvHead;
    @BindView(R.id.ivCheckQb)
    ImageView ivCheckQb;
    @BindView(R.id.llQb)
    LinearLayout llQb;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvQueDing)
    TextView tvQueDing;

    /**
     * Shared by the row click handlers, which swap its data between mData and a department's
     * children when drilling in or out.
     */
    public CommonRvAdapter mAdapter;
    private SparseArray<Integer> mLayoutList;

    private String subjectId;
    /**
     * Top-level rows built by getList; stays null until the first successful response, which is
     * why the click handlers test it before use.
     */
    public List<DeptTreeEntity2.DataBean> mData;

    public String head = "全部 > ";
    public int selectColor = Color.parseColor("#999999");
    public int selectColorNo = Color.parseColor("#FF1389FF");
    /**
     * Selected departments; every add or remove cascades through the whole subtree, and removal
     * matches by deptId rather than object identity.
     */
    public HashSet<DeptTreeEntity2.DataBean> selectBm = new HashSet<>();
    /**
     * Selected users; getSelectBmCy replaces it with a new set each time, so it only reflects the
     * last rebuild.
     */
    public HashSet<DeptTreeEntity2.DataBean.UsersBean> selectCyBeans = new HashSet<>();
    /**
     * Scratch fields shared by the recursive walks; each recursive call overwrites them, so a
     * value read here must be used before the next recursive call.
     */
    public List<DeptTreeEntity2.DataBean.UsersBean> tempUsersBeans;
    public List<DeptTreeEntity2.DataBean> tempChildren;
    /**
     * Also shared scratch state, reused by getList, removeBm and removeBlbm for their set walks.
     */
    private Iterator<DeptTreeEntity2.DataBean> iterator;
    private DeptTreeEntity2.DataBean dataBean;
    /**
     * Every department in the tree, collected once on the first top-level select-all and reused
     * afterwards.
     */
    private List<DeptTreeEntity2.DataBean> allBm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kjfw;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    /**
     * Users restored from the "selectUsersBeans" cache; their userIds are matched against both
     * department and user ids in getSelectCy(list, dept).
     */
    private List<DeptTreeEntity2.DataBean.UsersBean> blackIds;
    /**
     * Select-all state of the top level; any single row click resets it to false.
     */
    private boolean isSelectQy = false;
    /**
     * Select-all state inside the department currently drilled into; reset to false every time a
     * department is opened.
     */
    private boolean isSelectBm = false;

    /**
     * When true, fxGetSelectBmCy ticks every top-level row instead of restoring the cached user
     * ids.
     */
    private boolean isSelectQySqr = false;

    /**
     * The extras are read before getList because the request needs subjectId and the response
     * handler needs isSelectQySqr, blackIds and selectBm; initRV must also run first so the
     * response has an adapter to fill.
     */
    @Override
    protected void initData() {
        Bundle bundleData = getIntent().getExtras();
        if (bundleData != null) {
            subjectId = bundleData.getString("subjectId");
            isSelectQySqr = bundleData.getBoolean("isSelectQySqr");
            String selectCy = (String) LocalDataCacheUtil.getLocalData("selectUsersBeans");
            blackIds = GsonUtil.toClsList(selectCy, DeptTreeEntity2.DataBean.UsersBean[].class);

            String users = (String) LocalDataCacheUtil.getLocalData("selectBm");
            // With no cached department list the set starts empty; otherwise it is seeded from the
            // cached JSON, and getList later ticks the matching rows.
            if (StringUtil.isEmpty(users)) {
                selectBm = new HashSet<>();
            } else {
                List<DeptTreeEntity2.DataBean> dataBeans = GsonUtil.toClsList(users, DeptTreeEntity2.DataBean[].class);
                selectBm = new HashSet<>(dataBeans);
            }
        }
        topTvCenterText.setText("申请人选择");
        initRV();
        getList();
        tvHead.setText(head);

    }

    /**
     * Updates only the select-all icon: at the top level (currentChildBm null) it mirrors
     * isSelectQy, inside a department it mirrors isSelectBm.
     */
    private void selectQb() {
        // 部门选择 全贝 未选择 全选
        // 选人 全贝 未选择 全选
        if (currentChildBm == null) {
            int icon = R.mipmap.ic_check_select_lan;
            if (!isSelectQy) {
                icon = R.drawable.rb_unselect;
            }
            ivCheckQb.setImageResource(icon);

        } else {
            int icon = R.mipmap.ic_check_select_lan;
            if (!isSelectBm) {
                icon = R.drawable.rb_unselect;
            }
            ivCheckQb.setImageResource(icon);

        }

    }

    /**
     * 初始化适配器
     */
    private void initRV() {
        // Layout keys 0 and 1 match getItemType(), so department rows use the department layout
        // and member rows use the member layout.
        mLayoutList = new SparseArray<>();
        mLayoutList.put(0, R.layout.item_kjfw_list_bm); //部门
        mLayoutList.put(1, R.layout.item_kjfw_list_cy); //成员

        mAdapter = new CommonRvMultipleItemAdapter<DeptTreeEntity2.DataBean>(mLayoutList) {
            @Override
            protected void convert(CommonViewHolder holder, DeptTreeEntity2.DataBean bean, int position) {
                TextView tvName = holder.getView(R.id.tvName);
                ImageView ivCheck = holder.getView(R.id.ivCheck);
                LinearLayout llLayout = holder.getView(R.id.llLayout);
                //部门
                if (bean.getItemType() == 0) {
                    // The right-hand drill-in control is greyed (alpha 0.4 and the first colour)
                    // when the department is already ticked, and its click is then ignored.
                    TextView tvRight = holder.getView(R.id.tvRight);
                    LinearLayout llRight = holder.getView(R.id.llRight);
                    ImageView ivRight = holder.getView(R.id.ivRight);

                    tvName.setText(StringUtil.getString(bean.getDeptName()) + "(" + bean.getTotalUser() + ")");
                    int icon = R.mipmap.ic_check_select_lan;
                    if (!bean.isCheck()) {
                        icon = R.drawable.rb_unselect;
                    }
                    ivCheck.setImageResource(icon);
                    ivRight.setAlpha(bean.isCheck() ? 0.4f : 1);
                    tvRight.setTextColor(bean.isCheck() ? selectColor : selectColorNo);
                    llRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (bean.isCheck()) {
                                return;
                            }
                            tvHead.setText(head + StringUtil.getString(bean.getDeptName()));
                            //判断时候查询部门下面部门的成员(bl)

                            if (!bean.isBl()) {
                                // Users are appended to children as member rows only once, guarded
                                // by bl; e.g. a department with 2 sub-departments and 3 users
                                // shows 5 rows on every later visit instead of growing to 8.
                                if (bean.getUsers().size() > 0) {
                                    for (int i = 0; i < bean.getUsers().size(); i++) {
                                        bean.getChildren().add(new DeptTreeEntity2.DataBean(bean.getUsers().get(i)));
                                    }
                                }
                                bean.setBl(true);
                            }
                            // An empty department shows the no-data view and gives the adapter
                            // its empty list.
                            if (bean.getChildren().size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                mAdapter.setNewData(bean.getChildren());
                            } else {
                                llNoData.setVisibility(View.GONE);
                                mAdapter.setNewData(bean.getChildren());
                            }
                            // Entering a department always starts with its select-all off;
                            // currentChildBm then makes selectQb and llQb work on this level.
                            isSelectBm = false;
                            currentChildBm = bean;
                            selectQb();

                        }
                    });
                } else if (bean.getItemType() == 1) {//成员
                    ImageView ivHead = holder.getView(R.id.ivHead);
                    TextView tvGly = holder.getView(R.id.tvGly);
                    // The badge is shown only when the member's master value is "0".
                    tvGly.setVisibility("0".equals(bean.getUsersBean().getMaster()) ? View.VISIBLE : View.GONE);
                    tvName.setText(StringUtil.getString(bean.getUsersBean().getRealName()));


                    GlideUtil.loadImageHead(SelectBmRyActivity.this, bean.getUsersBean().getAvatar(), ivHead);

                    int icon = R.mipmap.ic_check_select_lan;
                    if (!bean.getUsersBean().isCheck()) {
                        icon = R.drawable.rb_unselect;
                    }
                    ivCheck.setImageResource(icon);

                }

                // Runs on every bind: a department with no users needs no appending, so bl is set
                // to skip that step, and null lists become empty ones so the click handlers can
                // call size() and add() safely.
                if (bean.getUsers() == null || bean.getUsers().size() == 0) {//部门没有用户也不查询 直接置为true
                    bean.setBl(true);
                }
                //避免空指针情况出现
                if (bean.getUsers() == null) {
                    bean.setUsers(new ArrayList<>());
                }
                if (bean.getChildren() == null) {
                    bean.setChildren(new ArrayList<>());
                }

                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //部门
                        if (bean.getItemType() == 0) {

                            // Ticking a department cascades three ways: getSelectCy(bean, select)
                            // sets every nested user flag, addBm or removeBm updates selectBm for
                            // the whole subtree, and the row's own flag flips last.
                            boolean select = !bean.isCheck();

                            //修改部门下面的成员选择情况
                            getSelectCy(bean, select);

                            if (select) {
                                addBm(bean);
                            } else {
                                removeBm(bean);
                            }

                            bean.setCheck(select);
                            mAdapter.notifyItemChanged(position);
                        } else {//成员

                            // A member row keeps its flag on its wrapped UsersBean; the first
                            // entry in this row's users list with the same userId is updated too,
                            // so walks that read getUsers() see the same state.
                            boolean select = !bean.getUsersBean().isCheck();

                            for (int i = 0; i < bean.getUsers().size(); i++) {
                                if (bean.getUsersBean().getUserId().equals(bean.getUsers().get(i).getUserId())) {
                                    bean.getUsers().get(i).setCheck(select);
                                    break;
                                }
                            }

                            bean.getUsersBean().setCheck(select);
                            mAdapter.notifyItemChanged(position);

                        }


                        //查找所有部门选择的成员 返回出去
                        getSelectBmCy();
                        // After any single row change the counts are rebuilt and the top-level
                        // select-all is switched off, since the selection may no longer be
                        // complete.
                        isSelectQy = false;
                        selectQb();


                    }
                });

            }
        };
        // The empty view gets a click listener that does nothing.
        mAdapter.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }

    /**
     * Posts subjectId to the dept-tree endpoint; the callback builds mData, reapplies the saved
     * selection and only then hands mData to the adapter, so the first render already shows the
     * ticks.
     */
    public void getList() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        jsonBeans.add(new JsonBean("subjectId", subjectId));
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/deptTreeSubject", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        String data = StringUtil.getString(jsonObject.getString("data"));
                        JSONObject jsonObjectData = new JSONObject(data);
                        // The "depts" check tests for the key in the data object; when it fails
                        // the department list is parsed from an empty string.
                        boolean bm = jsonObjectData.has("depts");//判断是否有部门

                        String bmData = "";
                        if (bm)
                            bmData = jsonObjectData.getString("depts");

                        String cyData = "";
                        //判断是否有成员
                        try {
                            // A missing "users" key makes getString throw, which is caught here so
                            // a tree without loose users still loads.
                            cyData = jsonObjectData.getString("users");
                        } catch (Exception e) {
                            cyData = "";
                        }
                        List<DeptTreeEntity2.DataBean> dataBeans = GsonUtil.toClsList(bmData, DeptTreeEntity2.DataBean[].class);
                        List<DeptTreeEntity2.DataBean.UsersBean> cyBeans = GsonUtil.toClsList(cyData, DeptTreeEntity2.DataBean.UsersBean[].class);

                        // Departments go first and top-level users are appended as wrapper rows,
                        // so mData mixes both row types in that order.
                        mData = new ArrayList<>();
                        mData.addAll(dataBeans);
                        if (cyBeans != null && cyBeans.size() > 0) {
                            for (int i = 0; i < cyBeans.size(); i++) {
                                mData.add(new DeptTreeEntity2.DataBean(cyBeans.get(i)));
                            }
                        }

                        // Restores the selection (all or the cached user ids) before cached
                        // departments are ticked, because the select-all branch also fills
                        // selectBm.
                        fxGetSelectBmCy();

                        //已选部门————————————
                        if (selectBm != null && selectBm.size() > 0) {
                            // Each cached department is ticked in mData by deptId; the cached
                            // objects themselves stay in selectBm.
                            iterator = selectBm.iterator();
                            //标记已选部门
                            while (iterator.hasNext()) {
                                dataBean = iterator.next();
                                fxSearchBm(dataBean.getDeptId());
                            }
                        }

                        // An empty result leaves both the adapter and the no-data view untouched.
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
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }

    /**
     * Rebuilds selectCyBeans: blbm adds every user under every selected department, then
     * getSelectCy(mData) adds any other ticked users; the set collapses repeats. E.g. 2 selected
     * departments holding 5 distinct users give "已选择2个部门，5个成员".
     */
    private void getSelectBmCy() {
        selectCyBeans = new HashSet<>();
        for (int i = 0; i < selectBm.size(); i++) {
            blbm(selectBm);
        }
        getSelectCy(mData);


        tvSelect.setText("已选择" + selectBm.size() + "个部门，" + selectCyBeans.size() + "个成员");
    }

    /**
     * Depth-first walk that adds every user of each department and of all its sub-departments to
     * selectCyBeans; a failure is logged and ends the walk.
     */
    public void blbm(HashSet<DeptTreeEntity2.DataBean> data) {
        try {
            for (DeptTreeEntity2.DataBean section : data) {
                tempChildren = section.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {
                    blbm(new HashSet<>(tempChildren));
                }

                //成员

                tempUsersBeans = section.getUsers();
                if (tempUsersBeans != null && tempUsersBeans.size() > 0) {
                    getBmcy(tempUsersBeans);
                }

            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Adds the department and, through addChildBlbm, every department below it, so selectBm always
     * holds whole subtrees.
     */
    private void addBm(DeptTreeEntity2.DataBean bean) {
        // 添加部门 同时添加子部门到selectBm中

        selectBm.add(bean);

        addChildBlbm(bean.getChildren());

    }

    /**
     * Recursive helper for addBm; walks children before nothing else is touched, and logs rather
     * than throws on failure.
     */
    public void addChildBlbm(List<DeptTreeEntity2.DataBean> data) {
        try {
            for (DeptTreeEntity2.DataBean section : data) {
                selectBm.add(section);

                tempChildren = section.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {
                    addChildBlbm(tempChildren);
                }

            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }


    /**
     * Collects ticked users from the whole tree: each department's users list is scanned after its
     * children, and wrapper rows add their own UsersBean when ticked.
     */
    public void getSelectCy(List<DeptTreeEntity2.DataBean> list) {
        try {
            for (DeptTreeEntity2.DataBean item : list) {
                tempChildren = item.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {
                    getSelectCy(tempChildren);
                }

                if (item.getUsers() != null && item.getUsers().size() > 0) {
                    for (int i = 0; i < item.getUsers().size(); i++) {
                        if (item.getUsers().get(i).isCheck()) {
                            selectCyBeans.add(item.getUsers().get(i));
                        }
                    }
                }

                if (item.getUsersBean() != null && item.getUsersBean().isCheck()) {
                    selectCyBeans.add(item.getUsersBean());
                }


            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Adds every user in the list, ticked or not, because a selected department counts all of its
     * members.
     */
    public void getBmcy(List<DeptTreeEntity2.DataBean.UsersBean> list) {
        // 部门下的成员全部加入已选成员
        for (DeptTreeEntity2.DataBean.UsersBean bean : list) {
            selectCyBeans.add(bean);
        }
    }

    /**
     * Sets one check state on every user under the item: children first, then the item's wrapped
     * user, then its users list.
     */
    public void getSelectCy(DeptTreeEntity2.DataBean item, boolean isSelect) {
        try {
            if (item.getChildren() != null) {
                for (DeptTreeEntity2.DataBean bean : item.getChildren()) {
                    getSelectCy(bean, isSelect);
                }
            }

            if (item.getUsersBean() != null) {
                item.getUsersBean().setCheck(isSelect);
            }
            if (item.getUsers() != null) {
                for (DeptTreeEntity2.DataBean.UsersBean bean : item.getUsers()) {
                    bean.setCheck(isSelect);
                }
            }

        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Applies the initial selection: with isSelectQySqr every top-level row is ticked and
     * top-level departments enter selectBm; otherwise each cached userId is looked up in the tree.
     * The counts and icon are refreshed only when one of these runs.
     */
    private void fxGetSelectBmCy() {
        //判断是否是全选或者部分选
        if (isSelectQySqr) {//true全选
            isSelectQy = true;
            //查找所有部门选择的成员 返回出去
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getUsersBean() == null) {//部门
                    mData.get(i).setCheck(isSelectQy);
                    if (isSelectQy) {
                        selectBm.add(mData.get(i));
                    }
                } else {//成员
                    mData.get(i).getUsersBean().setCheck(isSelectQy);
                }

            }
            //查找所有部门选择的成员 返回出去
            getSelectBmCy();
            // 部门选择 全贝 未选择 全选
            // 选人 全贝 未选择 全选
            selectQb();
        } else {//部分选择
            isSelectQy = false;
            if (blackIds != null && blackIds.size() > 0) {
                for (int i = 0; i < blackIds.size(); i++) {
                    getSelectCy(mData, blackIds.get(i).getUserId());
                }
                //查找所有部门选择的成员 返回出去
                getSelectBmCy();
                // 部门选择 全贝 未选择 全选
                // 选人 全贝 未选择 全选
                selectQb();
            }
        }
    }

    /**
     * Ticks the first top-level department whose deptId matches, stopping there; non-matching
     * departments have their direct children checked by fxBlbm, which goes one level deep only.
     */
    private void fxSearchBm(String dept) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUsersBean() == null) {//部门
                if (mData.get(i).getDeptId().equals(dept)) {
                    mData.get(i).setCheck(true);
                    break;
                } else {
                    if (mData.get(i).getChildren() != null && mData.get(i).getChildren().size() > 0) {
                        fxBlbm(mData.get(i).getChildren(), dept);
                    }
                }
            }

        }
    }

    /**
     * Scans one list for the first matching deptId and ticks it; nested children are not searched.
     */
    public void fxBlbm(List<DeptTreeEntity2.DataBean> list, String dept) {
        try {
            for (DeptTreeEntity2.DataBean item : list) {
                if (item.getDeptId().equals(dept)) {
                    item.setCheck(true);
                    break;
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Matches one cached id against department ids, wrapped users and users lists across the whole
     * tree; a department match is ticked and added to selectBm, user matches are ticked.
     */
    public void getSelectCy(List<DeptTreeEntity2.DataBean> list, String dept) {
        try {
            for (DeptTreeEntity2.DataBean item : list) {
                if (dept.equals(item.getDeptId())) {
                    item.setCheck(true);
                    selectBm.add(item);
                }

                tempChildren = item.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {
                    getSelectCy(tempChildren, dept);
                }

                if (item.getUsersBean() != null && item.getUsersBean().getUserId().equals(dept)) {
                    item.getUsersBean().setCheck(true);
                }

                if (item.getUsers() != null && item.getUsers().size() > 0) {
                    for (int i = 0; i < item.getUsers().size(); i++) {
                        if (item.getUsers().get(i).getUserId().equals(dept + "")) {
                            item.getUsers().get(i).setCheck(true);
                        }
                    }
                }


            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Department currently drilled into; null means the top level is shown.
     */
    private DeptTreeEntity2.DataBean currentChildBm;
    /**
     * Department selected through the select-all control inside currentChildBm; tvHead uses it to
     * tick the matching top-level row.
     */
    private DeptTreeEntity2.DataBean childBm;

    /**
     * Handles the header (back to the top level), the back arrow, select-all and confirm;
     * select-all behaves differently at the top level and inside a department.
     */
    @OnClick({R.id.tvHead, R.id.top_iv_left_img, R.id.llQb, R.id.tvQueDing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvHead://回到总部门
                //取消子层级部门选择
                currentChildBm = null;
                // Only top-level departments are compared with childBm, so a sub-department
                // selected this way leaves no top-level tick.
                if (mData != null && childBm != null) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getUsersBean() == null) {//部门
                            if (mData.get(i).getDeptId().equals(childBm.getDeptId())) {
                                mData.get(i).setCheck(true);
                                break;
                            }
                        }
                    }
                }
                childBm = null;

                mAdapter.setNewData(mData);
                llNoData.setVisibility(View.GONE);

                tvHead.setText(head);
                selectQb();
                break;
            case R.id.top_iv_left_img://返回
                finish();
                break;
            case R.id.llQb://全选
                //currentChildBm == null 一级
                if (currentChildBm == null && mData != null) {
                    // 切换全选状态
                    isSelectQy = !isSelectQy;
                    //清空现有选择
                    selectBm.clear();

                    // Select-all replaces selectBm with allBm and ticks only the top-level rows;
                    // nested departments are represented by allBm rather than by their flags.
                    if (isSelectQy) {//全选
                        if (allBm == null) {
                            allBm = new ArrayList<>();
                            getAllBm(0, true);
                        }
                        selectBm.addAll(allBm);
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getUsersBean() == null) {//部门
                                mData.get(i).setCheck(isSelectQy);
                            } else {//成员
                                mData.get(i).getUsersBean().setCheck(isSelectQy);
                            }

                        }
                    } else {//清空
                        // Clearing walks the whole tree with edit 1, unticking departments, their
                        // users and member rows.
                        getAllBm(1, false);
                    }

                } else if (currentChildBm != null) {
                    // Inside a department the select-all adds or removes that department's subtree
                    // and ticks or unticks every row currently shown.
                    isSelectBm = !isSelectBm;
                    if (isSelectBm) {
                        childBm = currentChildBm;
                        addBm(currentChildBm);
                    } else {
                        removeBm(childBm);
                        childBm = null;
                    }


                    List<DeptTreeEntity2.DataBean> data = mAdapter.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getUsersBean() == null) {//部门
                                data.get(i).setCheck(isSelectBm);
                            } else {//成员
                                data.get(i).getUsersBean().setCheck(isSelectBm);
                            }
                        }
                    }

                }

                // Redraw happens before the counts are rebuilt; getSelectBmCy only touches the
                // summary text, not the rows.
                mAdapter.notifyDataSetChanged();

                selectQb();
                getSelectBmCy();


                break;
            case R.id.tvQueDing://确定
                // Posts both sets as they stand and closes the screen.
                SelectBmRyEvent event = new SelectBmRyEvent(selectCyBeans, selectBm);
                event.post();
                finish();

                break;
        }
    }

    /**
     * Removes by deptId so entries restored from the cache, which are separate objects, are
     * removed as well; the subtree is then removed through removeBlbm.
     */
    private void removeBm(DeptTreeEntity2.DataBean bean) {
        // 移除部门 同时从selectBm中移除子部门
        if (selectBm == null) return;
        iterator = selectBm.iterator();
        while (iterator.hasNext()) {
            dataBean = iterator.next();
            if (dataBean.getDeptId().equals(bean.getDeptId())) {
                iterator.remove();
            }
        }
        removeBlbm(bean.getChildren());
    }

    /**
     * For each child, every selectBm entry with the same deptId is removed before its own children
     * are walked.
     */
    public void removeBlbm(List<DeptTreeEntity2.DataBean> data) {
        try {
            for (DeptTreeEntity2.DataBean section : data) {

                iterator = selectBm.iterator();
                while (iterator.hasNext()) {
                    dataBean = iterator.next();
                    if (dataBean.getDeptId().equals(section.getDeptId())) {
                        iterator.remove();
                    }
                }
                tempChildren = section.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {
                    removeBlbm(tempChildren);
                }

            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Mode 0 collects every department of the tree into allBm; mode 1 sets isSelect on every
     * department, its users and member rows. Top-level member rows are only touched in mode 1.
     */
    private void getAllBm(int edit, boolean isSelect) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUsersBean() == null) {//部门
                if (edit == 0) {
                    allBm.add(mData.get(i));
                } else {
                    mData.get(i).setCheck(isSelect);
                }

                if (mData.get(i).getChildren() != null && mData.get(i).getChildren().size() > 0) {
                    getChildBlbm(edit, mData.get(i).getChildren(), isSelect);
                }

                //成员
                if (edit == 1 && mData.get(i).getUsers() != null && mData.get(i).getUsers().size() > 0) {
                    getBmcy(mData.get(i).getUsers(), isSelect);
                }


            } else {//成员
                if (edit == 1) {
                    mData.get(i).getUsersBean().setCheck(isSelect);
                }
            }

        }
    }

    /**
     * Recursive counterpart of getAllBm for sub-departments, with the same two modes and the same
     * handling of users.
     */
    public void getChildBlbm(int edit, List<DeptTreeEntity2.DataBean> data, boolean isSelect) {
        try {
            for (DeptTreeEntity2.DataBean section : data) {
                if (edit == 0) {
                    allBm.add(section);
                } else {
                    section.setCheck(isSelect);
                }

                tempChildren = section.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {
                    getChildBlbm(edit, tempChildren, isSelect);
                }

                //成员
                if (edit == 1) {
                    tempUsersBeans = section.getUsers();
                    if (tempUsersBeans != null && tempUsersBeans.size() > 0) {
                        getBmcy(tempUsersBeans, isSelect);
                    }
                }

            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Only sets flags; unlike getBmcy(list) it does not touch selectCyBeans.
     */
    public void getBmcy(List<DeptTreeEntity2.DataBean.UsersBean> list, boolean isSelect) {
        // 设置成员的选择状态
        for (DeptTreeEntity2.DataBean.UsersBean bean : list) {
            bean.setCheck(isSelect);
        }
    }


}
