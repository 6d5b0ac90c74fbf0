/*
 * A person picker that searches one subject's department tree and lets the user tick people.
 * getList fetches departments and standalone users into mDataBeans, and fxGetSelectBmCy re-checks
 * people chosen earlier. Typing a keyword makes search, blbm and getBmcy walk the tree with type
 * 0, gathering matching users into usersBeans for the list. A row tap flips the check in
 * usersBeans, mirrors it into the tree through getSelectCy, and updates selectBm and the count.
 * Confirming reruns the walk with type 1 to gather every checked user into selectCyBeans, then
 * posts a SelectBmRyEvent with the chosen users and departments.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.event.SelectBmRyEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.model.entity.work.DeptTreeEntity2;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectCompanyPersonDialog;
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
 * description 选择公司人员
 * 　  二级页面 搜索 UI
 */
public class SearchCompanyPersonActivity extends BaseActivity {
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
    @BindView(R.id.et_personnel_search)
    ClearEditText etPersonnelSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSelectNum)
    TextView tvSelectNum;
    @BindView(R.id.tvQd)
    TextView tvQd;
    /**
     * 公司组织架构数据
     */
    public List<DeptTreeEntity2.DataBean> mDataBeans;
    private CommonRvAdapter mAdapter;
    //是否选择权益申请人
    private boolean isSelectQySqr;
    /**
     * Users chosen before this screen opened, read from the local cache in initData; each one is
     * checked again in the tree once it loads.
     */
    private List<DeptTreeEntity2.DataBean.UsersBean> blackIds;
    //课题id
    private String subjectId;
    /**
     * Count shown in tvSelectNum. It is set when the data loads, moves by one on each row tap, and
     * is replaced by the count the dialog returns.
     */
    private int selectNum;
    /**
     * 搜索的字段
     */
    private String keyWord;
    /**
     * Rows of the current search result. The adapter is handed this list, and row taps find their
     * entries here by userId.
     */
    private List<DeptTreeEntity2.DataBean.UsersBean> usersBeans = new ArrayList<>();
    /**
     * 已经选中的成员
     */
    public HashSet<DeptTreeEntity2.DataBean.UsersBean> selectCyBeans = new HashSet<>();
    private int type;//0 是搜索  1是获取选中成员
    /**
     * Scratch references that each recursive walk overwrites, nested calls included, so they only
     * hold the latest value stored.
     */
    public List<DeptTreeEntity2.DataBean.UsersBean> tempUsersBeans;
    public List<DeptTreeEntity2.DataBean> tempChildren;
    /**
     * 所有的部门
     */
    private HashSet<DeptTreeEntity2.DataBean> allBm;
    /**
     * Stays 0 until searchKeyWord or initSelectCyBeans first walks the loaded tree. While it is 0,
     * search and blbm add every department they visit to allBm, so allBm is filled only on that
     * first walk.
     */
    private int isGetAllBm = 0;
    /**
     * Departments treated as fully chosen. The set is seeded from the cache, grown by row taps,
     * shrunk by delBm, and posted back together with the chosen users.
     */
    public HashSet<DeptTreeEntity2.DataBean> selectBm = new HashSet<>();

    private SelectCompanyPersonDialog selectCompanyPersonDialog;
    /**
     * Iterator and current entry shared by the loops over allBm and selectBm.
     */
    private Iterator<DeptTreeEntity2.DataBean> iterator;
    private DeptTreeEntity2.DataBean dataBean;
    /**
     * Number already chosen on the previous screen. It is used as the starting count only in the
     * select-all case.
     */
    private int num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_company_person;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The extras are optional. Without them subjectId stays null and nothing is preselected.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subjectId = bundle.getString("subjectId");
            isSelectQySqr = bundle.getBoolean("isSelectQySqr");
            //此时已经选择的人数
            num = bundle.getInt("num");

            blackIds = GsonUtil.toClsList((String) LocalDataCacheUtil.getLocalData("selectUsersBeans"), DeptTreeEntity2.DataBean.UsersBean[].class);

            String selectBmStr = (String) LocalDataCacheUtil.getLocalData("selectBm");
            // An empty cache gives a fresh empty set, so later add and remove calls never hit
            // null.
            if (StringUtil.isEmpty(selectBmStr)) {
                selectBm = new HashSet<>();
            } else {
                //选中的部门
                selectBm = new HashSet<>(GsonUtil.toClsList(selectBmStr, DeptTreeEntity2.DataBean[].class));
            }

        }
        topTvCenterText.setText("搜索");
        initRV();
        getList();
        // A search runs only on the keyboard's search action, not on every keystroke.
        etPersonnelSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {//搜索框
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchCompanyPersonActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    searchKeyWord();
                }
                // Returning false leaves the action to the default handling as well.
                return false;
            }
        });
        // Filled later, during the first tree walk, while isGetAllBm is 0.
        allBm = new HashSet<>();//所有需要展示的部门
    }

    /**
     * Does nothing useful until the tree has loaded. In every no-result case it shows the
     * adapter's empty view with type 3 instead of calling setNewData.
     */
    private void searchKeyWord() {
        if (mDataBeans != null && mDataBeans.size() > 0) {
            // The keyword is trimmed and lowercased, so input "  Li " is matched as "li" against
            // name and pinyin.
            keyWord = etPersonnelSearch.getText().toString().trim().toLowerCase();
            usersBeans.clear();
            if (!StringUtil.isEmpty(keyWord)) {
                // Type 0 is set only for a non-empty keyword. An empty box therefore leaves type
                // as it was.
                type = 0;
                search();
                // From here on allBm is frozen at what the first walk collected.
                isGetAllBm = 1;
                if (usersBeans.size() > 0) {
                    mAdapter.setNewData(usersBeans);
                } else {
                    mAdapter.setDefEmptyViewErrorType(3);
                }
            } else {
                mAdapter.setDefEmptyViewErrorType(3);
            }
        } else {
            mAdapter.setDefEmptyViewErrorType(3);
        }
    }

    private void initRV() {
        // Each row shows a check icon from the user's isCheck flag, an avatar, a name, and a
        // department line.
        mAdapter = new CommonRvAdapter<DeptTreeEntity2.DataBean.UsersBean>(R.layout.item_search_company_person) {
            @Override
            protected void convert(CommonViewHolder holder, DeptTreeEntity2.DataBean.UsersBean data, int position) {
                ImageView ivCheck = holder.getView(R.id.ivCheck);
                ImageView ivHead = holder.getView(R.id.ivHead);
                TextView tvName = holder.getView(R.id.tvName);
                TextView tvBm = holder.getView(R.id.tvBm);
                TextView tvGly = holder.getView(R.id.tvGly);

                int temp = data.isCheck() ? R.mipmap.ic_check_select_lan : R.drawable.rb_unselect;

                ivCheck.setImageResource(temp);

                GlideUtil.loadImageHead(SearchCompanyPersonActivity.this,data.getAvatar(),ivHead);

                tvGly.setVisibility("0".equals(data.getMaster()) ? View.VISIBLE : View.GONE);
                tvName.setText(StringUtil.getString(data.getRealName()));
                tvBm.setText("部门: " + StringUtil.getString(data.getDeptName()));

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is the opposite of the tapped user's current flag.
                        boolean isCheck = !data.isCheck();
                        breakP:
                        for (int i = 0; i < usersBeans.size(); i++) {
                            // Matching by userId means every row for the same person is flipped
                            // together.
                            if (StringUtil.getString(data.getUserId()).equals(usersBeans.get(i).getUserId())) {
                                usersBeans.get(i).setCheck(isCheck);
                                if (isCheck) {//如果是选中，判断部门下的人是否全是选中
                                    iterator = allBm.iterator();
                                    while (iterator.hasNext()) {
                                        dataBean = iterator.next();
                                        // When a department in allBm matches this user's deptId
                                        // and its sub-departments and members are all checked, it joins selectBm.
                                        // "continue breakP" then moves the outer loop on without
                                        // scanning the rest of allBm.
                                        if (dataBean.getDeptId()
                                                .equals(usersBeans.get(i).getDeptId())) {//如果存在这个部门，判断是否下面的人全是选中
                                            //部门下面是否人全是选中
                                            boolean isBlbmIsSelect = blbmIsSelect(dataBean.getChildren())
                                                    && (dataBean.getUsers() == null || getBmcyIsSelect(dataBean.getUsers()));
                                            //如果是选中全部成员，把部门添加进去
                                            if (isBlbmIsSelect) {
                                                selectBm.add(dataBean);
                                            }
                                            continue breakP;

                                        }
                                    }
                                } else {//需要去掉这个人所在部门
                                    // Unchecking anyone removes their department from selectBm.
                                    delBm(usersBeans.get(i).getDeptId());
                                }
                            }
                        }
                        notifyDataSetChanged();
                        // The change is mirrored into the full tree so it survives a new search
                        // and is seen when initSelectCyBeans collects checked users.
                        getSelectCy(mDataBeans, data.getUserId(), isCheck);
                        // Example: with 3 chosen, ticking an unchecked row gives 4 and unticking
                        // gives 2.
                        selectNum += isCheck ? 1 : -1;
                        setNum();
                    }
                });
            }
        };
        mAdapter.setDefEmptyView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setDefEmptyViewErrorType(3);
    }

    public void getList() {
        List<JsonBean> list = new ArrayList<>();
        list.add(new JsonBean("subjectId", subjectId));
        // Fetches the department tree for subjectId. Only a body whose "code" is 200 is parsed,
        // and a failure shows the message as a toast.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/deptTreeSubject", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code2 = jsonObject.getInt("code");
                    if (code2 == 200) {
                        String data = StringUtil.getString(jsonObject.getString("data"));
                        JSONObject jsonObject2 = new JSONObject(data);
                        String depts = "", users = "";
                        // Checks the raw data text for "depts" before reading that key; otherwise
                        // depts stays "".
                        if (data.contains("depts")) {
                            depts = jsonObject2.getString("depts");
                        }
                        // A missing "users" key is swallowed, leaving users as "".
                        try {
                            users = jsonObject2.getString("users");
                        } catch (Exception e) {
                        }
                        List<DeptTreeEntity2.DataBean> clsList = GsonUtil.toClsList(depts, DeptTreeEntity2.DataBean[].class);
                        List<DeptTreeEntity2.DataBean.UsersBean> clsList1 = GsonUtil.toClsList(users, DeptTreeEntity2.DataBean.UsersBean[].class);
                        // The list is rebuilt with departments first, then each standalone user
                        // wrapped in a DataBean. Top-level entries are therefore either
                        // departments (usersBean null) or single users.
                        mDataBeans = new ArrayList<>();
                        mDataBeans.addAll(clsList);
                        if (clsList1 != null && clsList1.size() > 0) {
                            for (int i = 0; i < clsList1.size(); i++) {
                                mDataBeans.add(new DeptTreeEntity2.DataBean(clsList1.get(i)));
                            }
                        }

                        // Restores earlier selections only after the new tree is in place.
                        fxGetSelectBmCy();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
            }
        });
    }


    /**
     * Runs once per load, after getList has built mDataBeans.
     */
    private void fxGetSelectBmCy() {
        if (isSelectQySqr) {//如果是选择权益申请人
            // An empty userId checks every user in the tree.
            getSelectCy(mDataBeans, "", true);
            selectNum = num;
        } else if (blackIds != null && blackIds.size() > 0) {//如果存在已经选择的人
            for (int i = 0; i < blackIds.size(); i++) {
                getSelectCy(mDataBeans, blackIds.get(i).getUserId(), true);
            }
            // Example: three cached users give a count of 3, whether or not each is found in the
            // tree.
            selectNum = blackIds.size();
        }
        // Cleared so the select-all path applies only to the first load.
        isSelectQySqr = false;
        setNum();
    }

    private void setNum() {
        tvSelectNum.setText("已选择 (" + selectNum + ") 个成员");
    }


    /**
     * 循环结构，设置组成员的选中状态
     *
     * @param userId 如果为空,全部都设置成check,或者unCheck,如果指定人员，则设置此人
     * @param check  设置状态
     */
    public void getSelectCy(List<DeptTreeEntity2.DataBean> dateBeans, String userId, boolean check) {
        // Any exception during the walk is logged and ends the walk early.
        try {
            for (DeptTreeEntity2.DataBean data : dateBeans) {
                tempChildren = data.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {
                    // Child departments are handled before this entry's own user and member list.
                    getSelectCy(tempChildren, userId, check);
                }
                // Top-level standalone users carry their user in usersBean rather than in users.
                if (data.getUsersBean() != null) {
                    // An empty userId sets every user to check; otherwise only users with that
                    // exact userId change.
                    if (StringUtil.isEmpty(userId)) {
                        data.getUsersBean().setCheck(check);
                    } else {
                        if (data.getUsersBean().getUserId().equals(userId))
                            data.getUsersBean().setCheck(check);
                    }
                }
                if (data.getUsers() != null && data.getUsers().size() > 0) {//部门下是否有成员
                    for (int j = 0; j < data.getUsers().size(); j++) {
                        if (StringUtil.isEmpty(userId)) {
                            data.getUsers().get(j).setCheck(check);
                        } else {
                            if (data.getUsers().get(j).getUserId().equals("" + userId)) {
                                data.getUsers().get(j).setCheck(check);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }


    /**
     * 循环结构，搜索
     */
    private void search() {
        // 数据尚未加载时无可遍历的内容
        if (mDataBeans == null) return;

        // Only the keyword mode resets the result list. Type 1 adds to selectCyBeans, which
        // initSelectCyBeans clears beforehand.
        if (type == 0) usersBeans.clear();
        for (int i = 0; i < mDataBeans.size(); i++) {//列表项为成员时 usersBean 不为空
            DeptTreeEntity2.DataBean.UsersBean usersBean = mDataBeans.get(i).getUsersBean();
            if (usersBean == null) {//如果为空则是部门，需要展开其下的部门和成员
                // Top-level departments enter allBm here, and nested ones enter it in blbm.
                if (isGetAllBm == 0) allBm.add(mDataBeans.get(i));
                if (mDataBeans.get(i).getChildren() != null && mDataBeans.get(i).getChildren().size() > 0) {
                    blbm(mDataBeans.get(i).getChildren());
                }
                //部门下面的人
                if (mDataBeans.get(i).getUsers() != null && mDataBeans.get(i).getUsers().size() > 0) {
                    // Direct members are passed with their department's id and name so matches can
                    // be labelled.
                    getBmcy(StringUtil.getString(mDataBeans.get(i).getDeptId())
                            , StringUtil.getString(mDataBeans.get(i).getDeptName())
                            , mDataBeans.get(i).getUsers());
                }
            } else {
                // Type 0 keeps standalone users whose name or pinyin contains the keyword. Type 1
                // keeps checked users.
                if (type == 0) {
                    if (StringUtil.getString(usersBean.getRealName()).contains(keyWord)
                            || StringUtil.getString(usersBean.getAllPinyin()).contains(keyWord)) {
                        usersBeans.add(usersBean);
                    }
                } else {
                    if (usersBean.isCheck()) {
                        if(!selectCyBeans.contains(usersBean))selectCyBeans.add(usersBean);
                    }
                }
            }
        }

    }

    /**
     * Depth-first walk over nested departments, sending each one's members to getBmcy. Any
     * exception is logged and stops the walk.
     */
    public void blbm(List<DeptTreeEntity2.DataBean> dataBeans) {//遍历部门
        try {
            for (DeptTreeEntity2.DataBean data : dataBeans) {
                tempChildren = data.getChildren();
                if (isGetAllBm == 0) allBm.add(data);
                if (tempChildren != null && tempChildren.size() > 0) {//部门下是否有部门
                    blbm(tempChildren);
                }
                tempUsersBeans = data.getUsers();
                if (tempUsersBeans != null) {
                    if (tempUsersBeans.size() > 0) {
                        getBmcy(StringUtil.getString(data.getDeptId()), StringUtil.getString(data.getDeptName()), tempUsersBeans);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }


    /**
     * The usersBeans parameter shadows the field, so results go to this.usersBeans.
     */
    public void getBmcy(String deptId, String deptName, List<DeptTreeEntity2.DataBean.UsersBean> usersBeans) {
        for (DeptTreeEntity2.DataBean.UsersBean usersBean : usersBeans) {
            if (type == 0) {
                if (StringUtil.getString(usersBean.getRealName()).contains(keyWord)
                        || StringUtil.getString(usersBean.getAllPinyin()).contains(keyWord)) {
                    // A match without its own department is given the enclosing one. This supplies
                    // the row's department label and the deptId that a row tap looks up in allBm.
                    if (StringUtil.isEmpty(usersBean.getDeptName())) {
                        usersBean.setDeptName(deptName);
                        usersBean.setDeptId(deptId);
                    }
                    this.usersBeans.add(usersBean);
                }
            } else {
                if (usersBean.isCheck()) {
                    if(!selectCyBeans.contains(usersBean))selectCyBeans.add(usersBean);
                }
            }
        }
    }

    /**
     * 部门下面是否连同子部门所有人都是选中的
     * return true :都是选中的
     */
    public boolean blbmIsSelect(List<DeptTreeEntity2.DataBean> dataBeans) {
        // The flag becomes false when any entry in the given list is unchecked.
        boolean getIsBk = true;
        try {
            for (DeptTreeEntity2.DataBean data : dataBeans) {
                if (!data.isCheck()) getIsBk = false;
                tempChildren = data.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {//部门下是否有部门
                    if (!blbmIsSelect(tempChildren)) getIsBk = false;
                }
                tempUsersBeans = data.getUsers();
                if (tempUsersBeans != null) {
                    if (tempUsersBeans.size() > 0) {
                        if (!getBmcyIsSelect(tempUsersBeans)) getIsBk = false;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        return getIsBk;
    }


    /**
     * True when every user in the list is checked, including an empty list.
     */
    public boolean getBmcyIsSelect(List<DeptTreeEntity2.DataBean.UsersBean> usersBeans) {
        boolean getIsBk = true;
        for (DeptTreeEntity2.DataBean.UsersBean usersBean : usersBeans) {
            if (!usersBean.isCheck()) getIsBk = false;
        }
        return getIsBk;
    }


    @OnClick({R.id.top_iv_left_img, R.id.tvQd, R.id.tvSelectNum, R.id.ivSelectNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvQd://确定，返回已选的成员和部门
                //已经选择人
                initSelectCyBeans();
                // selectCyBeans is rebuilt just before posting, so it reflects the current checks
                // in mDataBeans.
                new SelectBmRyEvent(selectCyBeans, selectBm).post();
                finish();
                break;
            case R.id.ivSelectNum:
            case R.id.tvSelectNum:
                initSelectCyBeans();
                // The dialog is built once. Later opens hand it the current tree through notify.
                if (selectCompanyPersonDialog == null) {
                    selectCompanyPersonDialog = new SelectCompanyPersonDialog(this, mDataBeans, new SelectCompanyPersonDialog.ClickListener() {
                        @Override
                        public void click(List<DeptTreeEntity2.DataBean> dataBeans, int selectNum2, HashSet<String> deptIds) {
                            // The dialog's tree replaces mDataBeans, and the visible results are
                            // then redone from the current keyword.
                            mDataBeans = dataBeans;
                            searchKeyWord();
                            selectNum = selectNum2;
                            setNum();

                            if (deptIds != null && deptIds.size() > 0) {//如果部门的全部都取消了，需要去掉这些部门
                                for (String deptId : deptIds) {
                                    delBm(deptId);
                                }
                            }

                        }
                    });
                } else {
                    selectCompanyPersonDialog.notify(mDataBeans);
                }
                selectCompanyPersonDialog.show();
                break;

        }
    }

    /**
     * Clears the collected set, then walks the whole tree in type 1 to gather every checked user.
     * This leaves type at 1 until a non-empty keyword search sets it back to 0.
     */
    private void initSelectCyBeans() {
        if (selectCyBeans != null) selectCyBeans.clear();
        type = 1;
        search();
        if (mDataBeans != null) isGetAllBm = 1;
    }

    /**
     * Removes only the first department with this deptId. iterator.remove lets it delete while
     * iterating.
     */
    private void delBm(String deptId) {
        iterator = selectBm.iterator();
        while (iterator.hasNext()) {
            dataBean = iterator.next();
            if (dataBean.getDeptId().equals(deptId)) {
                iterator.remove();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog may never have been created, so it may still be null here.
        dismissDialog(selectCompanyPersonDialog);
    }
}
