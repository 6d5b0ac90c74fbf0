/*
 * Shows the current project's contracts as a paged list and lets the user delete, edit or view a
 * row, or open its signing page. Pull-to-refresh, load-more, the LoadSir reload callback and an
 * UpHtListEvent with flag 1 all set pageNum and call loadData, which sends the page request
 * through the injected presenter. The presenter answers through getPartContractListSuccess or
 * onUnsuccessful, and both end in stopView. Deletion goes from deleteContract to presenter.deleteA
 * and then to deleteASuccess or deleteAFailed, with the deleting dialog shown in between. initView
 * must run before initData, because the listeners that initData installs use loadService.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.QMUITipDialog;
import com.drabeto.cloud.app.event.UpHtListEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerPartContractListFragmentComponent;
import com.drabeto.cloud.mvp.contract.PartContractListFragmentContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.presenter.PartContractListFragmentPresenter;
import com.drabeto.cloud.mvp.ui.contract.activity.AddFbhtXsActivity;
import com.drabeto.cloud.mvp.ui.contract.activity.AddFbhtXxActivity;
import com.drabeto.cloud.mvp.ui.contract.adapter.ContractAdapter;
import com.drabeto.cloud.mvp.ui.contract.adapter.ContractOperateInterface;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PartContractListFragment extends CloudBaseFragment<PartContractListFragmentPresenter> implements PartContractListFragmentContract.View, ContractOperateInterface {

    @BindView(R.id.contract_customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.contract_recyclerView)
    RecyclerView mRecyclerView;
    private ContractAdapter mAdapter;

    /**
     * One-based page index sent under the pageNum key. Refresh and the event reset it to 1, and
     * load-more increments it.
     */
    private int pageNum = 1;
    /**
     * Number of rows requested per page, sent under the key pagSize.
     */
    private int pagSize = 10;

    /**
     * Wraps the refresh layout so that a loading overlay can cover it. It is created in initView
     * and switched back to the content in stopView.
     */
    private LoadService loadService;
    /**
     * Collects the rows of every page since the last page-1 reply. This same list is passed to the
     * adapter each time.
     */
    private List<ContractOwnerEntity> mList;
    /**
     * Built once and reused for every delete. It stays null until initData calls
     * initDeletingDialog.
     */
    private QMUITipDialog mDeletingDialog;

    /**
     * Takes no arguments, because the project id is read from MMKV on every load.
     */
    public static PartContractListFragment newInstance() {
        return new PartContractListFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter. loadData and deleteContract skip their work while it is
        // still null.
        DaggerPartContractListFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_list, container, false);
        // The reload listener shows the loading overlay and requests the current pageNum again
        // without resetting it.
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.contract_customRefreshLayout),
                (Callback.OnReloadListener) v -> {
                    loadService.showCallback(LoadingCallback.class);
                    loadData();
                });
        return view;
    }


    /**
     * Takes the lazily built instance from LoadingDialog and turns off background dimming. It also
     * stops touches outside the dialog from dismissing it, so hideDeletingDialog is what closes
     * it.
     */
    private void initDeletingDialog() {
        mDeletingDialog = LoadingDialog();
        if (mDeletingDialog.getWindow() != null) {
            mDeletingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mDeletingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public QMUITipDialog LoadingDialog() {
        if (mDeletingDialog == null) {
            mDeletingDialog = new QMUITipDialog.Builder(getContext()).setIconType(1).setTipWord("删除中...").create();
        }
        return mDeletingDialog;
    }

    /**
     * Returns without doing anything when the dialog is missing or already showing, when the
     * fragment is detached, or when no activity is attached. Otherwise it posts show to the UI
     * thread so the caller's thread does not matter.
     */
    private void showDeletingDialog() {
        if (mDeletingDialog != null && !mDeletingDialog.isShowing()) {
            if (isDetached()) {
                return;
            }
            Activity context = getActivity();
            if (context != null) {
                context.runOnUiThread(() -> mDeletingDialog.show());
            }
        }
    }


    /**
     * Uses the same guards as showDeletingDialog, but dismisses only a dialog that is currently
     * showing.
     */
    private void hideDeletingDialog() {
        if (mDeletingDialog != null && mDeletingDialog.isShowing()) {
            if (isDetached()) {
                return;
            }
            Activity context = getActivity();
            if (context != null) {
                context.runOnUiThread(() -> mDeletingDialog.dismiss());
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The dialog is prepared before the adapter can deliver any delete request.
        initDeletingDialog();
        mList = new ArrayList<>();
        // The fragment is passed as the adapter's ContractOperateInterface, so the adapter's row
        // actions arrive in deleteContract, editContract and showDetail.
        mAdapter = new ContractAdapter(this, 1);
        // Receives a contract id and opens that contract's signing page through getSignUrl.
        mAdapter.setOnGoQsListener(new ContractAdapter.OnGoQsListener() {
            @Override
            public void goQs(String id) {
                getSignUrl(id);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Refresh shows the loading overlay and restarts at page 1. The page-1 reply then clears
        // mList.
        mCustomRefreshLayout.setOnRefreshListener(refreshlayout -> {
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });
        // Load-more advances pageNum before the request, so the reply's rows are appended to
        // mList.
        mCustomRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            pageNum++;
            loadData();
        });
        pageNum = 1;
        loadData();
    }

    /**
     * Sends pageNum, pagSize and the stored project id to the presenter, using an empty string
     * when no id is saved. Results come back asynchronously through getPartContractListSuccess or
     * onUnsuccessful.
     */
    private void loadData() {
        if (mPresenter != null) {
            String projectId = MMKVUtil.getInstance().getValue(Constant.ProjectId, "");

            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNum);
            params.put("pagSize", pagSize);
            params.put("projectId", projectId);
            mPresenter.getContractTemplateList(params);
        }
    }

    @Override
    public void getPartContractListSuccess(CloudApiRowsResult<ContractOwnerEntity> listTData) {
        if (listTData.getPageNum() == 1) {
            mList.clear();
        }
        if (listTData.getRows() != null) {
            mList.addAll(listTData.getRows());
        }

        if (mList != null && mList.size() > 0) {
            mAdapter.setList(mList);
            // Example: with pages equal to 3, the reply for page 3 turns load-more off.
            if (listTData.getPageNum() == listTData.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            }
        } else {
            mAdapter.setList(mList);
        }
        // Runs on every reply, even an empty one, so the indicators always stop.
        stopView();
    }

    @Override
    public void onUnsuccessful() {
        if (pageNum > 1) {
            pageNum--;
        }
        stopView();
    }

    @Override
    public void deleteASuccess(CloudApiResult bean) {
        hideDeletingDialog();
        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
        Iterator<ContractOwnerEntity> it = mList.iterator();
        while (it.hasNext()) {
            ContractOwnerEntity contractEntity = it.next();
            if (contractEntity.id.equals(bean.getBizId())) {
                it.remove();
                break;
            }
        }
        mAdapter.setList(mList);
    }

    @Override
    public void deleteAFailed() {
        hideDeletingDialog();
        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void deleteContract(ContractOwnerEntity bean) {
        if (mPresenter != null) {
            mPresenter.deleteA(bean.id);
            showDeletingDialog();
        }
    }

    @Override
    public void editContract(ContractOwnerEntity bean) {
        Bundle bundle = new Bundle();
        bundle.putString("infoId", bean.id);
        Intent it = new Intent(getContext(), bean.signType == 0 ? AddFbhtXsActivity.class : AddFbhtXxActivity.class);
        it.putExtras(bundle);
        startActivity(it);
    }

    @Override
    public void showDetail(ContractOwnerEntity bean) {
        Bundle bundle = new Bundle();
        bundle.putString("infoId", bean.id);
        bundle.putBoolean("isCk", true);
        Intent it = new Intent(getContext(), bean.signType == 0 ? AddFbhtXsActivity.class : AddFbhtXxActivity.class);
        it.putExtras(bundle);
        startActivity(it);
    }

    /**
     * Switches LoadSir back to the content and ends both the refresh and load-more animations. The
     * null checks allow calls after the views have been unbound.
     */
    private void stopView() {
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }

    /**
     * EventBus handler that reloads from page 1 only for flag 1. TemplateListFragment reacts to
     * flag 0.
     */
    @Subscribe
    public final void UpHtListEvent(UpHtListEvent event) {
        if (event.getFlag() == 1) {
            pageNum = 1;
            loadData();
        }
    }


    /**
     * Requests the signing URL for the id with an empty parameter list and a new MyOkHttp, and
     * shows the loading indicator until a reply arrives. On code 200 it opens the web activity
     * with data as webUrl and isWork set to false. Any other code shows msg.
     */
    public void getSignUrl(String id) {
        ArrayList list = new ArrayList<>();
        showLoading();
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/contract/info/signUrl/" + id, list,
                new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int StatusCode, String Response) {

                        hideLoading();
                        // A null body ends here and opens nothing.
                        if (Response == null) {
                            hideLoading();
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(Response);
                            if (jsonObject.getInt("code") == 200) {
                                String data = jsonObject.getString("data");
                                if (data != null) {
                                    Intent intent = new Intent(getContext(), VertexCloundWebActivity.class);
                                    intent.putExtra("webTitle", "合同签署");
                                    intent.putExtra("webUrl", data);
                                    intent.putExtra("isWork", false);
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                            }


                        } catch (JSONException e) {
                            // Malformed JSON is only printed, and the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int StatusCode, String body) {
                        hideLoading();
                        // StringUtil.getString turns the failure body into the text that is shown.
                        ToastUtils.showShort(StringUtil.getString(body));
                    }
                });
    }
}
