/*
 * Lets the user set who can see a category: either everyone, or a chosen set of departments and
 * members. getList loads the department tree for the current subject and flattens the top level
 * into one list of department items (type 0) and member items (type 1) for a two-layout
 * RecyclerView. Opening a department converts its users into child items once and shows them in
 * place. Every checkbox toggle calls getSelectBmCy, which rebuilds selectCyBeans from the members
 * under checked departments plus the individually checked members. save posts categoryId, the
 * scope flag and the member ids, then broadcasts a change event and closes.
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

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonRvMultipleItemAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.WorkFunAddOrDeleteEvent;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.work.DeptTreeEntity2;
import com.drabeto.cloud.mvp.model.entity.work.WorkModifyScope;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KjfwActivity extends BaseActivity {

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
    public CommonRvAdapter mAdapter;
    /**
     * Root list with departments first and then top-level members. It stays null until the first
     * successful load, and tapping tvHead returns the list to it.
     */
    public List<DeptTreeEntity2.DataBean> mData; //全部加载出来的部门数据
    /**
     * Scratch fields reassigned at every level of the recursive walks, so after a walk they hold
     * whatever was visited last.
     */
    public List<DeptTreeEntity2.DataBean> tempChildren;
    public List<DeptTreeEntity2.DataBean.UsersBean> tempUsersBeans;
    private String categoryId;
    /**
     * Member ids to pre-check after loading; null or empty means no preselection.
     */
    private List<String> userIds;
    /**
     * Breadcrumb prefix; opening a department appends only that department's name, not the full
     * path.
     */
    public String head = "全部 > ";
    /**
     * Text colour of a department's right-hand label while the department is checked;
     * selectColorNo is used while it is unchecked.
     */
    public int selectColor = Color.parseColor("#999999");
    public int selectColorNo = Color.parseColor("#FF1389FF");
    /**
     * Checked department beans in the order they were checked; unchecking removes the same object.
     */
    public List<DeptTreeEntity2.DataBean> selectBm = new ArrayList<>();//选中的部门数据
    /**
     * Rebuilt from scratch by getSelectBmCy. Whether a member reached through both a department
     * and a direct check counts once depends on UsersBean's equals and hashCode.
     */
    public HashSet<DeptTreeEntity2.DataBean.UsersBean> selectCyBeans = new HashSet<>();//选中的所有成员，不管是直接选的还是部门选线的都在这
    private SparseArray<Integer> mLayoutList;
    /**
     * True means the scope is everyone; save sends "0" for true and "1" for false.
     */
    private boolean isSelectQy = true;//是否选中全员

    private UserEntity userEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kjfw;
    }

    @Override
    protected void initUI() {
        // Fills every @BindView field and wires the @OnClick handler; all view access in this
        // class depends on it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            categoryId = extras.getString("categoryId");
            userIds = extras.getStringArrayList("userIds");
        }
        topTvCenterText.setText("可见范围");
        // Shows the initial "everyone" state before any data arrives.
        selectQb();
        initRV();
        // The request is asynchronous, so the header text and userEntity below are set before the
        // list appears.
        getList();
        tvHead.setText(head);

        // Read here because save compares selected ids against this user's id.
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
    }

    private void selectQb() {
        ivCheckQb.setImageResource(isSelectQy ? R.drawable.ic_check_select : R.drawable.rb_unselect);
    }

    private void initRV() {
        //加载不同的布局所需的代码
        mLayoutList = new SparseArray<>();
        // Keys must equal the getItemType values: 0 selects the department row layout, 1 the
        // member row layout.
        mLayoutList.put(0, R.layout.item_kjfw_list_bm);//部门，0
        mLayoutList.put(1, R.layout.item_kjfw_list_cy);//成员，1

        CommonRvMultipleItemAdapter<DeptTreeEntity2.DataBean> adapter = new CommonRvMultipleItemAdapter<DeptTreeEntity2.DataBean>(mLayoutList) {
            @Override
            protected void convert(CommonViewHolder holder, DeptTreeEntity2.DataBean bean, int position) {
                //如果多布局需要差异代码情况
                TextView textDesc = (TextView) holder.getView(R.id.tvName);
                ImageView ivCheck = (ImageView) holder.getView(R.id.ivCheck);
                //多布局差异代码处理
                switch (bean.getItemType()) {
                    case 0:
                        //多布局差异代码处理
                        TextView tvRight = (TextView) holder.getView(R.id.tvRight);
                        LinearLayout llRight = (LinearLayout) holder.getView(R.id.llRight);

                        textDesc.setText(StringUtil.getString(bean.getDeptName()));
                        ivCheck.setImageResource(bean.isCheck() ? R.drawable.ic_check_select : R.drawable.rb_unselect);
                        tvRight.setTextColor(bean.isCheck() ? selectColor : selectColorNo);
                        //点进下一级部门
                        llRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A checked department cannot be opened.
                                if (bean.isCheck()) return;
                                tvHead.setText(head + StringUtil.getString(bean.getDeptName()));
                                // The bl flag records that this department's users were already
                                // appended to its children. For example, a department with 2 users
                                // and 1 sub-department gets 3 children on the first open, and
                                // nothing is added on later opens.
                                if (!bean.isBl()) {
                                    //如果用户这部门章节还没有被点进去过，就的给处理一下
                                    if (bean.getUsers().size() > 0) {
                                        for (int i = 0; i < bean.getUsers().size(); i++) {
                                            bean.getChildren().add(new DeptTreeEntity2.DataBean(bean.getUsers().get(i)));
                                        }
                                    }
                                    bean.setBl(true);
                                }

                                // An empty department only shows the no-data panel; the adapter's
                                // data is not replaced.
                                if (bean.getChildren().size() == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                    mAdapter.setNewData(bean.getChildren());
                                }
                                // Opening any department turns the "everyone" scope off.
                                isSelectQy = false;
                                selectQb();
                            }
                        });
                        break;
                    case 1:
                        textDesc.setText(StringUtil.getString(bean.getUsersBean().getRealName()));
                        ivCheck.setImageResource(bean.getUsersBean().isCheck() ? R.drawable.ic_check_select : R.drawable.rb_unselect);
                        break;
                }
                //容错代码
                if (bean.getUsers() == null || bean.getUsers().size() == 0) bean.setBl(true);
                if (bean.getUsers() == null) bean.setUsers(new ArrayList<>());
                if (bean.getChildren() == null) bean.setChildren(new ArrayList<>());
                ivCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Member row: flips the member's flag, and the first entry with the same
                        // userId in this bean's users list is flipped to the same value.
                        if (bean.getItemType() != 0) {
                            //成员的选中事件
                            boolean checked = !bean.getUsersBean().isCheck();
                            //同步 users 列表里同一成员的选中状态
                            for (int i = 0; i < bean.getUsers().size(); i++) {
                                if (bean.getUsersBean().getUserId().equals(bean.getUsers().get(i).getUserId())) {
                                    bean.getUsers().get(i).setCheck(checked);
                                    break;
                                }
                            }
                            bean.getUsersBean().setCheck(checked);
                            mAdapter.notifyItemChanged(position);
                        } else {
                            //部门的选中事件
                            boolean checked = !bean.isCheck();
                            //如果是选中状态,就删除自己
                            if (!checked) {
                                // The match is by deptId, but the removal is of this exact bean.
                                // The loop breaks right after the removal, so iteration never
                                // continues over the changed list.
                                for (DeptTreeEntity2.DataBean dataBean : selectBm) {
                                    if (bean.getDeptId().equals(dataBean.getDeptId())) {
                                        selectBm.remove(bean);
                                        break;
                                    }
                                }
                            } else {
                                //如果是不选中，就加到集合里
                                selectBm.add(bean);
                            }
                            bean.setCheck(checked);
                            mAdapter.notifyItemChanged(position);
                        }
                        // Any toggle recomputes the totals and leaves "everyone" mode.
                        getSelectBmCy();
                        isSelectQy = false;
                        selectQb();
                    }
                });
            }
        };
        mAdapter = adapter;
        adapter.setDefEmptyView(this);
        // Clicks on the default empty view are deliberately ignored.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }

    @OnClick({R.id.top_iv_left_img, R.id.llQb, R.id.tvHead,R.id.tvQueDing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.llQb:
                // Only the scope flag flips; individual checks stay in place and are still sent by
                // save.
                isSelectQy = !isSelectQy;
                selectQb();
                break;
            case R.id.tvHead:
                // Before the first successful load there is no root list, so the tap does nothing.
                if (mData != null) {
                    mAdapter.setNewData(mData);
                    llNoData.setVisibility(View.GONE);
                    tvHead.setText(head);
                }
                break;
            case R.id.tvQueDing:
                // Confirming needs either "everyone" or at least one member. Checked departments
                // that contain no users give zero members and are rejected.
                boolean ok = isSelectQy;
                if (!ok) {
                    if (selectCyBeans != null && selectCyBeans.size() > 0) ok = true;
                }
                if (!ok) {
                    ToastUtils.showShort("请选择成员");
                } else {
                    // save runs only from the dialog's positive button.
                    showMessageOKCancel(this, "提示", "是否保存?", (dialog, which) -> {
                        save();
                    });
                }
        }
    }


    public void getList() {
        List<JsonBean> list = new ArrayList<>();
        // Subject id from local storage; an empty string is sent when none is stored.
        list.add(new JsonBean("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, "")));
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/deptTreeSubject", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String body) {
                if (body == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        // data is expected to be an object that may hold depts and users arrays.
                        String data = StringUtil.getString(jsonObject.getString("data"));
                        JSONObject dataObject = new JSONObject(data);

                        String depts = "";
                        // depts is read only when the raw text contains "depts"; otherwise an
                        // empty string goes to GsonUtil.
                        if (data.contains("depts")) depts = dataObject.getString("depts");
                        String users = "";//这个部门的所有人员
                        // A missing users key is swallowed, leaving an empty string.
                        try {
                            users = dataObject.getString("users");
                        } catch (Exception e) {
                        }

                        List<DeptTreeEntity2.DataBean> list = GsonUtil.toClsList(depts, DeptTreeEntity2.DataBean[].class);//部门
                        List<DeptTreeEntity2.DataBean.UsersBean> usersBeanList = GsonUtil.toClsList(users, DeptTreeEntity2.DataBean.UsersBean[].class);//成员

                        // Each load rebuilds the root list: department beans first, then every
                        // top-level user wrapped as a type-1 item.
                        mData = new ArrayList<>();
                        //部门
                        mData.addAll(list);
                        //成员
                        if (usersBeanList != null && usersBeanList.size() > 0) {
                            for (int j = 0; j < usersBeanList.size(); j++) {
                                mData.add(new DeptTreeEntity2.DataBean(usersBeanList.get(j)));
                            }
                        }
                        //反显选人
                        fxGetSelectBmCy();

                        // When nothing loaded, the adapter keeps its default empty view.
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
     * 获取选中的所有成员
     */
    private void getSelectBmCy() {
        // A fresh set on every call, so unchecked members drop out of the count.
        selectCyBeans = new HashSet<>();
        //拿到所有的部门
        for (int i = 0; i < selectBm.size(); i++) {
            blbm(selectBm);
        }
        //拿到勾选的成员加到当前数据里，一会儿和部门的那些人合并
        getSelectCy(mData);
        // For example, 2 departments covering 5 users plus 1 separately checked member show 2
        // departments and 6 members.
        tvSelect.setText("已选择" + selectBm.size() + "个部门，" + selectCyBeans.size() + "个成员");
    }

    /**
     * 获取所有部门的成员，（递归）
     */
    public void blbm(List<DeptTreeEntity2.DataBean> departmentTree) {
        // Adds every user of each department and of all its nested sub-departments, ignoring check
        // flags. Any exception is logged and ends the walk.
        try {
            for (DeptTreeEntity2.DataBean item : departmentTree) {
                tempChildren = item.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {
                    blbm(tempChildren);
                }
                tempUsersBeans = item.getUsers();
                if (tempUsersBeans != null && tempUsersBeans.size() > 0) {
                    getBmcy(tempUsersBeans);
                }
            }
        } catch (Exception ex) {
            LogUtil.e(ex.toString());
        }
    }

    /**
     * 挑出选中的成员
     */
    public void getSelectCy(List<DeptTreeEntity2.DataBean> departmentTree) {
        // Collects only checked members, both from departments' users lists and from member rows.
        // An exception is logged and stops the rest of the walk.
        try {
            for (DeptTreeEntity2.DataBean item : departmentTree) {
                tempChildren = item.getChildren();
                //有下一级就递归
                if (tempChildren != null && tempChildren.size() > 0) {
                    getSelectCy(tempChildren);
                }
                //判断他底下的部门的成员
                if (item.getUsers() != null && item.getUsers().size() > 0) {
                    for (int i = 0; i < item.getUsers().size(); i++) {
                        if (item.getUsers().get(i).isCheck()) selectCyBeans.add(item.getUsers().get(i));
                    }
                }
                //如果当前层级是成员，并且被选中的，加到hashset
                if (item.getUsersBean() != null && item.getUsersBean().isCheck())
                    selectCyBeans.add(item.getUsersBean());
            }
        } catch (Exception ex) {
            LogUtil.e(ex.toString());
        }
    }

    /**
     * 把部门的成员加入集合
     */
    public void getBmcy(List<DeptTreeEntity2.DataBean.UsersBean> users) {
        // Adds every member unconditionally; this is how a checked department contributes its
        // whole staff.
        for (DeptTreeEntity2.DataBean.UsersBean item : users) {
            selectCyBeans.add(item);
        }
    }

    /**
     * 反显选人
     */
    private void fxGetSelectBmCy() {
        // Without preselected ids, the loaded list is shown with nothing checked and scope left at
        // "everyone".
        if (userIds == null || userIds.size() <= 0) return;
        // Toggles rather than sets the flag; from its initial true, this switches "everyone" off
        // when preselected ids exist.
        isSelectQy = !isSelectQy;
        selectQb();

        for (int i = 0; i < userIds.size(); i++) {
            // Each id is marked wherever it occurs in the tree, both on member rows and inside
            // departments' users lists.
            getSelectCy(mData, userIds.get(i));
        }
        //拿到所有选中的人和部门人员
        getSelectBmCy();
    }

    public void getSelectCy(List<DeptTreeEntity2.DataBean> departmentTree, String userId) {
        try {
            for (DeptTreeEntity2.DataBean item : departmentTree) {
                tempChildren = item.getChildren();
                //有下一级就递归
                if (tempChildren != null && tempChildren.size() > 0) getSelectCy(tempChildren, userId);
                //如果当前层级是成员，并且id匹配，设为选中
                if (item.getUsersBean() != null && item.getUsersBean().getUserId().equals(userId))
                    item.getUsersBean().setCheck(true);
                //判断他底下的部门的成员,选人用
                if (item.getUsers() != null && item.getUsers().size() > 0) {
                    for (int i = 0; i < item.getUsers().size(); i++) {
                        // A null userId on a users entry throws here; the exception is logged and
                        // the remaining walk is skipped.
                        if (item.getUsers().get(i).getUserId().equals("" + userId))
                            item.getUsers().get(i).setCheck(true);
                    }
                }
            }
        } catch (Exception ex) {
            LogUtil.e(ex.toString());
        }
    }

    private void save() {
        // Hidden again in both callbacks.
        showLoading();
        List<String> ids = new ArrayList<>();
        // With "everyone" and no checked members, ids stays empty and the current user is not
        // added.
        if (selectCyBeans != null && selectCyBeans.size() > 0) {
            boolean isSj = false;
            for (DeptTreeEntity2.DataBean.UsersBean bean : selectCyBeans) {
                // The search for the current user stops once found, but every id is still added to
                // the list.
                if (!isSj) {
                    //判断选中的人里有没有自己
                    if (StringUtil.getString(bean.getUserId()).equals(userEntity.getUserId())) {
                        isSj = true;
                    }
                }
                ids.add(StringUtil.getString(bean.getUserId()));
            }
            // When the current user's id is absent, it is appended, so any non-empty selection
            // also includes the saver.
            if (!isSj) {
                //如果循环结束了也没找到，加上自己id
                ids.add(userEntity.getUserId());
            }
        }
        // Scope "0" means everyone and "1" a selection; the ids are sent in both cases.
        String json = GsonUtils.toJson(new WorkModifyScope(categoryId, isSelectQy ? "0" : "1", ids), WorkModifyScope.class);
        HttpUtils.postJsonBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/modifyScope", json, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String body) {
                hideLoading();
                if (body == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // On success, other screens are notified through the event before this one
                    // closes.
                    if (jsonObject.getInt("code") == 200) {
                        ToastUtils.showShort("修改成功");
                        //发送变更事件
                        new WorkFunAddOrDeleteEvent().post();
                        finish();
                    } else {
                        // A non-200 code keeps the screen open and shows the server's message.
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
}
