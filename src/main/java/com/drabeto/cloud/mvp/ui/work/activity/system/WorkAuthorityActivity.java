/*
 * Manages the functions of one system category. It lists them grouped by category and shows
 * whether the system is open to all or only some members. From here the user can open KjfwActivity
 * to change that, delete functions, or hide the category. initData reads the intent extras, sets
 * up WorkAuthorityManagerAdapter and asks the presenter for data with "0". getWorkAuthority
 * receives the groups, appends an add entry to each, and records the scope and user ids. Deletions
 * go through delectFunction to the presenter, and both addOrDeleteSuccess and the
 * WorkFunAddOrDeleteEvent subscriber repeat the same load so the list stays current.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.event.WorkFunAddOrDeleteEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerWorkAuthorityComponent;
import com.drabeto.cloud.mvp.contract.WorkAuthorityContract;
import com.drabeto.cloud.mvp.model.entity.work.Menu;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;
import com.drabeto.cloud.mvp.presenter.WorkAuthorityPresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.WorkAuthorityManagerAdapter;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：权限管理
 */
@Route(path = "/work/authority")
public class WorkAuthorityActivity extends CloudBaseActivity<WorkAuthorityPresenter> implements WorkAuthorityContract.View {


    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.tv_system_name)
    TextView tvSystemName;
    @BindView(R.id.tv_system_authority)
    TextView tvSystemAuthority;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvYc)
    TextView tvYc;
    private WorkAuthorityManagerAdapter mAdapter;
    private String useScope;
    private List<String> idList = new ArrayList<>();
    /**
     * Replaced by the first group's user ids on each non-empty load. onClick passes them to
     * KjfwActivity only when the list is non-empty.
     */
    private List<String> userIds = new ArrayList<>();

    /**
     * Set from the intent in initData and reused for every reload, for the add entries and for
     * hideCategory.
     */
    private String systemId, systemName, categoryId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_work_authority;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWorkAuthorityComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            systemId = getIntent().getStringExtra("systemId");
            categoryId = getIntent().getStringExtra("categoryId");
            systemName = getIntent().getStringExtra("systemName");
            // isYc defaults to false, so the tvYc hide option appears only when the caller passes
            // true.
            boolean isYc = getIntent().getBooleanExtra("isYc", false);
            tvYc.setVisibility(isYc ? View.VISIBLE : View.GONE);
        }
        topTvCenterText.setText("权限管理");
        // The name is written only when it has non-whitespace text. Otherwise the layout's own
        // text stays.
        if (!StringUtils.isTrimEmpty(systemName)) {
            tvSystemName.setText(systemName);
        }
        mAdapter = new WorkAuthorityManagerAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        showLoading();
        mPresenter.getWorkAuthority(systemId, categoryId, "0");
        // The hide request is sent only after the user confirms the dialog.
        tvYc.setOnClickListener(v -> {
            showMessageOKCancel(WorkAuthorityActivity.this, "提示", "是否隐藏该分类?", (dialog, which) -> {
                hideCategory();
            });
        });
    }

    /**
     * Reached through the view binding's debounced listeners for the back image and the authority
     * text, and switches on the clicked view's id.
     */
    @OnClick({R.id.top_iv_left_img, R.id.tv_system_authority})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img://返回键
                finish();
                break;
            case R.id.tv_system_authority://系统授权
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", categoryId);
                // The extra is left out when the list is null or empty, so KjfwActivity then
                // receives only categoryId.
                if (userIds != null && userIds.size() > 0) {
                    bundle.putStringArrayList("userIds", (ArrayList<String>) userIds);
                }
                startActivity(new Intent(WorkAuthorityActivity.this, KjfwActivity.class).putExtras(bundle));
                break;
        }
    }


    /**
     * Sends categoryId to the hide endpoint. A code of 200 shows a toast, posts AddZjGztEvent and
     * closes this screen. Any other code shows the server's msg. A null body is ignored, and a
     * body that is not JSON or lacks code or msg only prints the exception.
     */
    public void hideCategory() {
        List<JsonBean> list = new ArrayList<>();
        list.add(new JsonBean("categoryId", categoryId));
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/hide/category", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        ToastUtils.showShort("操作成功");
                        new AddZjGztEvent().post();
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
                // Failures show the failure text after passing it through StringUtil.getString.
                ToastUtils.showShort(StringUtil.getString(errorMsg));
            }
        });
    }

    @Override
    public void getWorkAuthority(List<WorkAuthorityWithAddFun> workAuthorities) {
        // With no groups, one group is built whose only menu is the add entry with an empty
        // category name, so the screen still offers adding.
        if (workAuthorities == null || workAuthorities.size() == 0) {
            workAuthorities = new ArrayList<>();
            WorkAuthorityWithAddFun authorityWithAddFun = new WorkAuthorityWithAddFun();
            authorityWithAddFun.setMenuList(new ArrayList<>());
            authorityWithAddFun.getMenuList().add(new Menu("添加", systemId, systemName, categoryId, "", "/work/add"));
            workAuthorities.add(authorityWithAddFun);
        } else {
            // Each group with menus gets an add entry at its end carrying its first menu's
            // category name. Groups with a null or empty menu list get none.
            for (WorkAuthorityWithAddFun authoritie : workAuthorities) {
                if (authoritie.getMenuList() != null && authoritie.getMenuList().size() != 0) {
                    authoritie.getMenuList().add(new Menu("添加", systemId, systemName, categoryId, authoritie.getMenuList().get(0).getCategoryName(), "/work/add"));
                }
                // Scope and user ids are read from the first group on every pass. A useScope of
                // "0" picks the all-members label, and any other value, including null, picks the
                // partial one.
                tvSystemAuthority.setText("0".equals(workAuthorities.get(0).getUseScope()) ? "全体成员" : "部分成员");
                userIds = workAuthorities.get(0).getUserIds();
            }
        }

        // The adapter receives the groups including the appended add entries.
        mAdapter.setNewData(workAuthorities);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void addOrDeleteSuccess() {
        // Reloads with the same arguments as initData. The posted event also reaches this
        // activity's own subscriber when it is registered, which starts one more load.
        mPresenter.getWorkAuthority(systemId, categoryId, "0");
        ToastUtils.showShort("操作成功");
        new WorkFunAddOrDeleteEvent().post();
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered when it
     * registers. MAIN runs the reload on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void WorkFunAddOrDeleteEvent(WorkFunAddOrDeleteEvent workAddFun) {
        mPresenter.getWorkAuthority(systemId, categoryId, "0");
    }

    /**
     * Forwards only the menu id to the presenter's addOrDelete. Reloading and the toast happen in
     * addOrDeleteSuccess.
     */
    public void delectFunction(String menuId) {
        mPresenter.addOrDelete(menuId);
    }

}
