/*
 * Shows, full screen from the bottom, the people that are checked anywhere in a department tree,
 * lets each one be removed, and on confirm writes the removals back into that same tree. notify
 * walks the tree through search, blbm and getBmcy, gathers every checked user into a set, and
 * hands a list copy to the adapter. Deleting a row records the user id in delCyIds and the dept
 * ids of that user's matching entries in delBmIds. Confirm unchecks each recorded id through
 * getSelectCy, then passes the tree, the remaining count and delBmIds to the listener. notify can
 * only fill the list after onCreate has bound the views, which is why initRV calls it.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.work.DeptTreeEntity2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 选择联系人弹窗
 */

public class SelectCompanyPersonDialog extends Dialog {

    @BindView(R.id.rcyList)
    RecyclerView rcyList;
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
    @BindView(R.id.tvSelectNum)
    TextView tvSelectNum;

    /**
     * Scratch fields shared by blbm and getSelectCy at every recursion level; each loop reads them
     * right after assigning, because a deeper call overwrites them.
     */
    public List<DeptTreeEntity2.DataBean> tempChildren;
    public List<DeptTreeEntity2.DataBean.UsersBean> tempUsersBeans;



    @BindView(R.id.tvQr)
    TextView tvQr;
    private CommonRvAdapter mAdapter;

    /**
     * The set drops repeats by UsersBean's equals and hashCode. selectCyBeansListDef keeps every
     * checked user in walk order, repeats included, and row deletions never shrink it.
     * selectCyBeansList is the adapter's data and shrinks as rows are removed.
     */
    public HashSet<DeptTreeEntity2.DataBean.UsersBean> selectCyBeans = new HashSet<>();
    public List<DeptTreeEntity2.DataBean.UsersBean> selectCyBeansListDef = new ArrayList<>();
    public List<DeptTreeEntity2.DataBean.UsersBean> selectCyBeansList = new ArrayList<>();
    private Context context;
    public List<DeptTreeEntity2.DataBean> mDataBeans;

    private ClickListener clickListener;
    /**
     * Both are recreated by notify, so deletions that were never confirmed are dropped whenever
     * the data is reloaded.
     */
    private HashSet<String> delBmIds;
    private List<String> delCyIds;


    public interface ClickListener {
        /**
         * 确认
         */
        void click(List<DeptTreeEntity2.DataBean> dataBeans, int size,  HashSet<String> delBmIds);
    }

    /**
     * The same list object is kept, so the check flags that confirm clears land in the caller's
     * tree.
     */
    public SelectCompanyPersonDialog(Context context, List<DeptTreeEntity2.DataBean> dataBeans, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        mDataBeans = dataBeans;
        this.clickListener = clickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_company_person);
        ButterKnife.bind(this);

        // Makes the window fill the screen while keeping bottom gravity, so it opens in the
        // BottomDialog style.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        topTvCenterText.setText("已选择人员");
        initRV();

    }


    private void initRV() {
        (mAdapter = new CommonRvAdapter<DeptTreeEntity2.DataBean.UsersBean>(R.layout.item_select_company_person) {
            @Override
            protected void convert(CommonViewHolder holder, DeptTreeEntity2.DataBean.UsersBean bean, int position) {

                ImageView ivHead = holder.getView(R.id.ivHead);
                holder.setText(R.id.tvName, StringUtil.getString(bean.getRealName()));
                GlideUtil.loadImageHead(context, bean.getAvatar(), ivHead);

                holder.getView(R.id.tvDel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Removes by the position this row was bound with; notifyDataSetChanged
                        // rebinds every row, so the remaining rows get their new positions.
                        selectCyBeansList.remove(position);
                        notifyDataSetChanged();
                        if (selectCyBeansList.size() == 0) {
                            rcyList.setVisibility(View.GONE);
                        }
                        delCyIds.add(bean.getUserId());
                        setTvSelectNumText();
                        // A user may be listed under several departments, so every matching
                        // default entry adds its dept id; for example, a user under two
                        // departments adds both ids.
                        for (int i = 0; i< selectCyBeansListDef.size(); i++){
                            if (bean.getUserId().equals(selectCyBeansListDef.get(i).getUserId())){
                                delBmIds.add(selectCyBeansListDef.get(i).getDeptId() );
                            }
                        }
                    }
                });

            }
        }).setDefEmptyView(context);
        // A tap on the empty view does nothing.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(context));
        rcyList.setAdapter(mAdapter);


        // First fill, using the tree given to the constructor.
        notify( mDataBeans);

    }

    public void notify( List<DeptTreeEntity2.DataBean> dataBeans) {
        delBmIds = new HashSet<>();
        delCyIds = new ArrayList<>();
        selectCyBeansListDef = new ArrayList<>();
        mDataBeans = dataBeans;
        if (selectCyBeans != null) {
            selectCyBeans.clear();
        }
        if (selectCyBeansList != null) {
            selectCyBeansList.clear();
        }
        selectCyBeans.clear();
        // Before onCreate, mAdapter and rcyList are still null, so the list is left unfilled.
        if (mDataBeans != null && mAdapter != null && rcyList != null) {
            search();
            if (selectCyBeans.size() == 0) {
                rcyList.setVisibility(View.GONE);
            } else {
                rcyList.setVisibility(View.VISIBLE);
                // The list takes the set's iteration order, not the order of the tree.
                selectCyBeansList = new ArrayList<>(selectCyBeans);
                mAdapter.setNewData(selectCyBeansList);
            }
        }
        if (tvSelectNum != null) {
            setTvSelectNumText();
        }
    }

    /**
     * A top-level node is either a single person (getUsersBean is set) or a department whose
     * children and users are searched.
     */
    private void search() {
        DeptTreeEntity2.DataBean.UsersBean usersBean;
        for (int i = 0; i < mDataBeans.size(); i++) {
            usersBean = mDataBeans.get(i).getUsersBean();
            if (usersBean == null) {
                if (mDataBeans.get(i).getChildren() != null && mDataBeans.get(i).getChildren().size() > 0) {
                    blbm(mDataBeans.get(i).getChildren());
                }
                if (mDataBeans.get(i).getUsers() != null && mDataBeans.get(i).getUsers().size() > 0) {
                    getBmcy(mDataBeans.get(i).getUsers());
                }

            } else {

                if (usersBean.isCheck()) {
                    selectCyBeans.add(usersBean);
                    selectCyBeansListDef.add(usersBean);
                }
            }

        }
    }

    // 这是一个递归方法。和树遍历原理一样。传递进去一个list
    public void blbm(List<DeptTreeEntity2.DataBean> dataBeans) {
        // An exception is caught at the level where it is thrown, so it ends only this list's
        // loop; callers higher in the recursion keep walking.
        try {
            for (DeptTreeEntity2.DataBean bean : dataBeans) {
                tempChildren = bean.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {
                    // 再次调用 blbm() 方法本身
                    blbm(tempChildren);
                }
                tempUsersBeans = bean.getUsers();
                if (tempUsersBeans != null && tempUsersBeans.size() > 0) {
                    getBmcy(tempUsersBeans);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }


    }

    public void getBmcy(List<DeptTreeEntity2.DataBean.UsersBean> tempUsersBeans) {
        for (DeptTreeEntity2.DataBean.UsersBean bean : tempUsersBeans) {
            if (bean.isCheck()) {
                selectCyBeans.add(bean);
                selectCyBeansListDef.add(bean);

            }
        }
    }

    /**
     * Sets isCheck on every node in the whole subtree whose user id matches listStr, both
     * single-person nodes and users lists, and it does not stop at the first match.
     */
    public void getSelectCy(List<DeptTreeEntity2.DataBean> dataBeans, String listStr,boolean isCheck) {
        try {
            for (DeptTreeEntity2.DataBean bean : dataBeans) {
                tempChildren = bean.getChildren();
                if (tempChildren != null && tempChildren.size() > 0) {
                    getSelectCy(tempChildren, listStr,isCheck);
                }

                // 找到人员
                if (bean.getUsersBean() != null){
                    if (bean.getUsersBean().getUserId().equals(listStr)){
                        bean.getUsersBean().setCheck(isCheck);
                    }
                }
                if (bean.getUsers() != null && bean.getUsers().size() > 0) {
                    for (int i = 0; i<  bean.getUsers().size(); i ++){
                        if (bean.getUsers().get(i). getUserId().equals("" + listStr)){
                            bean.getUsers().get(i).setCheck(isCheck);
                        }
                    }
                }

            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }


    }

    /**
     * Counts selectCyBeansList, so removing one of three people shows "已选择（2）".
     */
    private void setTvSelectNumText() {
        tvSelectNum.setText("已选择（" +selectCyBeansList.size() + "）");
    }


    @OnClick({R.id.top_iv_left_img, R.id.tvQr})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing with the back icon leaves the tree unchanged and ignores pending deletions.
            case R.id.top_iv_left_img:
                dismiss();
                break;

            case R.id.tvQr:
                // Each removed id is unchecked throughout the tree before the listener sees it, so
                // the caller receives the tree already updated.
                if (delCyIds.size() > 0){
                    for (int i = 0; i < delCyIds.size(); i++){
                        getSelectCy( mDataBeans, delCyIds.get(i),false);
                    }
                }
                if (clickListener != null) {
                    clickListener.click(mDataBeans,selectCyBeansList.size(),delBmIds);
                }
                dismiss();
                break;
        }
    }
}
