/*
 * Project tab of the workbench: shows the chosen project's name in the header, lets the user
 * switch projects through SelectGztXmDialog and draws the inherited category list for the stored
 * project. The project choice lives in MMKV (Constant.ProjectId, Constant.ProjectName and the
 * DataDTO read by getXmConstant), so it persists beyond this fragment. The sticky
 * SelectHomeCompanyEvent, delivered on each start while registered, saves the project DataDTO and
 * calls load. The load response picks a default project if none is stored, refreshes the dialog
 * and ends in setNewData, which feeds mCategories and topId into setData.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.event.SelectHomeCompanyEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListSubjectProjectsEntity;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectGztXmDialog;
import com.drabeto.cloud.okhttp.HttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GztXmFragment extends BaseGztChildFragment {
    @BindView(R.id.tvSgjd)
    TextView tvSgjd;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.ivSgjd)
    ImageView ivSgjd;
    @BindView(R.id.tvXmfzr)
    TextView tvXmfzr;
    @BindView(R.id.ivXmfzr)
    ImageView ivXmfzr;
    @BindView(R.id.tvXmxq)
    TextView tvXmxq;
    @BindView(R.id.ivXmxq)
    ImageView ivXmxq;

    @BindView(R.id.tvXmfzrHome)
    TextView tvXmfzrHome;
    private String dataGosn;


    @BindView(R.id.tvXmName)
    TextView tvXmName;
    @BindView(R.id.llHead)
    LinearLayout llHead;
    /**
     * Created on the first successful project list and reused after that; later responses only
     * replace its data. It stays null until then, so tapping the header before that does nothing.
     */
    private SelectGztXmDialog selectGztXmDialog;

    public static GztXmFragment newInstance() {
        return new GztXmFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化 View, 比如 RecyclerView,Button 的设置
     *
     * @param view               根布局，用于频繁使用 findViewById() 方法
     * @param savedInstanceState 缓存数据
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // type 1 marks the project tab; events are matched against it the same way the company tab
        // uses 0.
        type = 1;
        rcyList = view.findViewById(R.id.rcyList);
    }

    @Override
    protected void initData() {
        super.initData();
        initRv();
    }

    private void load() {
        getSubjectListTopSubjectProjects();
    }

    /**
     * 查询所有项目
     */
    private void getSubjectListTopSubjectProjects() {
        // The project list request sends no parameters.
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/wbSubject/list/subjectProjects", null, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        // The response is skipped when the fragment has no Activity, since the
                        // dialog is built from one.
                        if (getActivity() != null) {
                            WbSubjectListSubjectProjectsEntity entity = HttpUtils.fromJson(response, WbSubjectListSubjectProjectsEntity.class);
                            if (entity == null || entity.getData() == null) {
                                ToastUtils.showShort("加载数据失败！");
                                return;
                            }
                            // A stored project id wins: its saved name is shown and the list is
                            // used only for the dialog. Without one, the first project of the
                            // first group becomes the default and is saved; with no groups, the
                            // name and saved values are cleared. If the first group exists but has
                            // no projects, nothing is shown or saved.
                            if (!StringUtil.isEmpty(MMKVUtil.getInstance().getValue(Constant.ProjectId, ""))) {
                                tvXmName.setText(MMKVUtil.getInstance().getValue(Constant.ProjectName, ""));
                            } else {
                                if (entity.getData().size() > 0) {
                                    if (entity.getData().get(0).getProjects().size() > 0) {
                                        tvXmName.setText(entity.getData().get(0).getProjects().get(0).getLabel());
                                        MMKVUtil.getInstance().putValue(Constant.ProjectId, StringUtil.getString(entity.getData().get(0).getProjects().get(0).getId()));
                                        MMKVUtil.getInstance().putValue(Constant.ProjectName, StringUtil.getString(entity.getData().get(0).getProjects().get(0).getLabel()));
                                    }
                                } else {
                                    tvXmName.setText("");
                                    MMKVUtil.getInstance().putValue(Constant.ProjectId, "");
                                    MMKVUtil.getInstance().putValue(Constant.ProjectName, "");
                                }
                            }
                            if (selectGztXmDialog == null) {
                                // The dialog listener shows the string it is handed in the header
                                // and redraws the list from the stored project data.
                                selectGztXmDialog = new SelectGztXmDialog(getActivity(), entity.getData(), new SelectGztXmDialog.ClickListener() {
                                    @Override
                                    public void click(String selectName) {
                                        tvXmName.setText(StringUtil.getString(selectName));
                                        setNewData();
                                    }
                                });
                            }
                            selectGztXmDialog.setData(entity.getData());
                            // Redraws the list after every successful load from whatever project
                            // data is stored.
                            setNewData();
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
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
     * 选择编制公司事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void SelectHomeCompanyEvent(SelectHomeCompanyEvent event) {
        // As on the company tab, isUp events are handled only for type 1 and others regardless of
        // type. The event must carry exactly two DataDTOs; the second is the project entry and is
        // saved. With a project id already stored, the list is drawn at once and load then
        // refreshes it; without one, only load runs and its response picks a default before
        // setNewData. Any other size hides rcyList and skips load.
        if (event.isUp()) {
            if (event.getType() == 1) {
                dataDTOS = event.getDataDTOS();
                if (dataDTOS != null && dataDTOS.size() == 2) {
                    MMKVUtil.getInstance().putXmConstant(dataDTOS.get(1));
                    if (StringUtil.isEmpty(MMKVUtil.getInstance().getValue(Constant.ProjectId, ""))) {
                        load();
                    } else {
                        setNewData();
                        load();
                    }
                } else {
                    rcyList.setVisibility(View.GONE);
                }
            }
        } else {
            dataDTOS = event.getDataDTOS();
            if (dataDTOS != null && dataDTOS.size() == 2) {
                MMKVUtil.getInstance().putXmConstant(dataDTOS.get(1));
                if (StringUtil.isEmpty(MMKVUtil.getInstance().getValue(Constant.ProjectId, ""))) {
                    load();
                } else {
                    setNewData();
                    load();
                }
            } else {
                rcyList.setVisibility(View.GONE);
            }
        }
    }

    private void setNewData() {
        // Reads the project DataDTO saved by putXmConstant; null, meaning nothing is saved yet,
        // hides the list instead of drawing it.
        WbSubjectListTopCategorysEntity.DataDTO xmConstant = MMKVUtil.getInstance().getXmConstant();
        if (xmConstant != null) {
            mCategories = xmConstant.getCategories();
            topId = xmConstant.getTopId();
            setData();
        } else {
            rcyList.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新项目工作台列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AddZjGztEvent(AddZjGztEvent event) {
        // Only type 1 refreshes redraw the project list, using the categories and topId already
        // held.
        if (event.getType() == 1) {
            setData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gzt_xm;
    }

    @OnClick({R.id.ivXmfzr, R.id.tvXmxq, R.id.ivXmxq, R.id.tvSgjd, R.id.ivSgjd, R.id.tvXmfzr, R.id.llHead})
    public void onClick(View view) {
        // The six project-detail views only show the Constant.qyHint toast; the header opens the
        // project dialog once it exists.
        switch (view.getId()) {
            case R.id.ivXmfzr:
            case R.id.tvXmfzr:
            case R.id.tvSgjd:
            case R.id.ivSgjd:
            case R.id.ivXmxq:
            case R.id.tvXmxq:
                hint();
                break;
            case R.id.llHead:
                if (selectGztXmDialog != null) {
                    selectGztXmDialog.show();
                }
                break;
        }
    }

    private void hint() {
        ToastUtils.showShort(Constant.qyHint);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so no events arrive while the tab is stopped;
        // sticky ones are delivered again on the next start.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the project dialog through the inherited dismissDialog when the fragment is
        // destroyed.
        dismissDialog(selectGztXmDialog);
    }


}
