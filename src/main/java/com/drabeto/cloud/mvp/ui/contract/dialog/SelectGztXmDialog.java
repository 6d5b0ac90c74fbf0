/*
 * Shows a full-screen bottom dialog that lists project groups, with each group's status as a
 * heading and its projects nested below it. Typing in the search box filters the groups down to
 * those with matching project labels. Tapping a project saves its id and name to MMKV, updates the
 * header, reports the name through ClickListener and closes the dialog. show() reads the stored id
 * back so the chosen row carries a check mark. setData may be called before or after onCreate;
 * before, it only stores the list, and onCreate then loads it.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListSubjectProjectsEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SelectGztXmDialog extends Dialog implements View.OnClickListener {
    /**
     * Full group list, and always the source the search filters; each entry carries a status used
     * as the heading and its list of projects.
     */
    private List<WbSubjectListSubjectProjectsEntity.DataDTO> data;  //项目数据
    /**
     * Reused across searches: it is created on the first non-empty query, then cleared and
     * refilled, so the adapter may hold this same list instance.
     */
    private List<WbSubjectListSubjectProjectsEntity.DataDTO> seachData;  //搜索结果数据
    private CommonRvAdapter mAdapter;
    private Context context;
    private ClickListener clickListener;
    private String selectName;  //选中项目Name
    /**
     * Id of the project that gets a check mark; show() refreshes it from MMKV, and it starts empty
     * so the equals() call in child rows never has a null receiver before the first show.
     */
    private String projectId ="";  //选中项目Id

    //控件
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvXmName)
    TextView tvXmName;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;

    /**
     * Scratch list reassigned for every group during a search; each matching group keeps the list
     * it was built with.
     */
    List<WbSubjectListSubjectProjectsEntity.DataDTO.ProjectsDTO> projects;

    public SelectGztXmDialog(@NonNull Context context, List<WbSubjectListSubjectProjectsEntity.DataDTO> data, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.data = data;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_gzt_xm);
        ButterKnife.bind(this);
        // Full-width, full-height window anchored to the bottom of the screen.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ActionBar.LayoutParams.MATCH_PARENT;
        layoutParams.height = ActionBar.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        // initName runs before the TextWatcher is attached, so clearing the search box here does
        // not start a filter pass.
        initName();
        initRV();

        //监听输入框变化
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no data loaded, typing changes nothing.
                if (data != null && data.size() > 0) {
                    // An empty query restores the full list and makes it visible again, even if an
                    // earlier query had hidden it.
                    if (StringUtil.isEmpty(s.toString())) {
                        mAdapter.setNewData(data);
                        rcyList.setVisibility(View.VISIBLE);
                    } else {
                        if (seachData == null) {
                            seachData = new ArrayList<>();
                        } else {
                            seachData.clear();
                        }
                        for (int i = 0; i < data.size(); i++) {
                            boolean isHave = false;
                            // A fresh list per group is required because each new DataDTO keeps
                            // its list; reusing one list would make every group show the same
                            // projects.
                            projects = new ArrayList<>();
                            // Groups with no project list are skipped entirely.
                            if (data.get(i).getProjects() == null) {
                                continue;
                            }
                            for (int m = 0; m < data.get(i).getProjects().size(); m++) {
                                // Case-sensitive substring match on the label. Example: groups
                                // A[Road, Bridge] and B[Roadside] with query "Road" give A[Road]
                                // and B[Roadside], while "Bridge" gives only A[Bridge].
                                if (data.get(i).getProjects().get(m).getLabel().contains(s.toString())) {
                                    isHave = true;
                                    projects.add(data.get(i).getProjects().get(m));

                                }
                            }
                            if (isHave) {
                                // Copies only the status and the matching projects into a new
                                // group, leaving the original data untouched.
                                seachData.add(new WbSubjectListSubjectProjectsEntity.DataDTO(data.get(i).getStatus(), projects));
                            }
                        }
                        if (seachData.size() > 0) {
                            mAdapter.setNewData(seachData);
                            rcyList.setVisibility(View.VISIBLE);
                        } else {
                            // When no group matches, the list is hidden but keeps its space in the
                            // layout.
                            rcyList.setVisibility(View.INVISIBLE);
                        }

                    }
                }
            }
        });
    }


    private void initRV() {

        (mAdapter = new CommonRvAdapter<WbSubjectListSubjectProjectsEntity.DataDTO>(R.layout.item_select_gzt_xm) {
            @Override
            protected void convert(CommonViewHolder holder, WbSubjectListSubjectProjectsEntity.DataDTO bean, int pos) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                RecyclerView rcyListChild = (RecyclerView) holder.getView(R.id.rcyListChild);
                tvName.setText(StringUtil.getString(bean.getStatus()));
                if (bean.getProjects() != null && bean.getProjects().size() > 0) {
                    // A new child adapter is built on every bind, so a recycled row never keeps
                    // the previous group's projects.
                    initAdapter(rcyListChild, bean.getProjects());
                    rcyListChild.setVisibility(View.VISIBLE);
                } else {
                    rcyListChild.setVisibility(View.GONE);
                }
            }
        }).setDefEmptyView(context);

        // setData now fills the adapter because mAdapter exists; calls made before onCreate only
        // stored the list.
        rcyList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcyList.setAdapter(mAdapter);
        setData(data);
    }


    private void initAdapter(RecyclerView rcyListChild, List<WbSubjectListSubjectProjectsEntity.DataDTO.ProjectsDTO> dataDTOList) {
        CommonRvAdapter<WbSubjectListSubjectProjectsEntity.DataDTO.ProjectsDTO> mAdapternew = null;
        mAdapternew = new CommonRvAdapter<WbSubjectListSubjectProjectsEntity.DataDTO.ProjectsDTO>(R.layout.item_select_gzt_xm_child) {
            @Override
            protected void convert(CommonViewHolder holder, WbSubjectListSubjectProjectsEntity.DataDTO.ProjectsDTO bean, int pos) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                ImageView ivGx = (ImageView) holder.getView(R.id.ivGx);
                // The check mark shows on the row whose id matches projectId, which show() reads
                // from MMKV.
                ivGx.setVisibility(projectId.equals(bean.getId())?View.VISIBLE:View.INVISIBLE);
                tvName.setText(StringUtil.getString(bean.getLabel()));

                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves both id and name to MMKV so initName and the next show() pick up
                        // this choice, then reports the name and closes.
                        selectName = StringUtil.getString(bean.getLabel());
                        MMKVUtil.getInstance().putValue(Constant.ProjectId, StringUtil.getString(bean.getId()));
                        MMKVUtil.getInstance().putValue(Constant.ProjectName, selectName);
                        tvXmName.setText("当前项目：" + selectName);
                        if (clickListener != null)
                            clickListener.click(selectName);
                        dismiss();
                    }
                });
            }
        };
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(context);
        // The child list is set with scrolling turned off inside the outer list.
        myLinearLayoutManager.setScrollEnabled(false);
        mAdapternew.setDefEmptyView(context);
        mAdapternew.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        rcyListChild.setLayoutManager(myLinearLayoutManager);
        rcyListChild.setAdapter(mAdapternew);
        mAdapternew.setNewData(dataDTOList);


    }

    /**
     * Replaces the group list. data is assigned first because initName clears the search box,
     * which fires the watcher, and the watcher must restore from the new list.
     */
    public void setData(List<WbSubjectListSubjectProjectsEntity.DataDTO> list) {
        data = list;
        if (mAdapter != null) {
            initName();
            if (data!=null&&data.size() > 0) {
                rcyList.setVisibility(View.VISIBLE);
                mAdapter.setNewData(data);
            } else {
                // An empty or null list hides the old rows without removing them from the adapter.
                rcyList.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void show() {
        // Read before super.show(), which runs onCreate on first display, so the first bind
        // already sees the stored id; notifyDataSetChanged redraws the check marks on later shows.
        projectId = MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        super.show();
    }

    @OnClick({R.id.ivClose,R.id.tvXmName})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    /**
     * Clears the search box and shows the stored name only when a stored id exists; otherwise the
     * header shows just its prefix.
     */
    private void initName() {
        etSearch.setText("");
        if (!StringUtil.isEmpty(MMKVUtil.getInstance().getValue(Constant.ProjectId, ""))) {
            tvXmName.setText("当前项目：" + MMKVUtil.getInstance().getValue(Constant.ProjectName, ""));
        } else {
            tvXmName.setText("当前项目：");
        }

    }

    /**
     * Receives the label of the tapped project after it has been saved to MMKV.
     */
    public interface ClickListener {
        void click(String selectName);
    }

}
