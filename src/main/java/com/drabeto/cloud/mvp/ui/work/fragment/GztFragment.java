/*
 * Serves as the work-bench home. It hosts GztAllFragment in a frame, shows the current subject or
 * project name in the header, and requests user status, category and banner data from the server.
 * initData registers on EventBus, restores the selection (a subject from the local cache, a
 * project from MMKV), and calls initWorkData. That call either queries user status for the stored
 * selection or, when there is no label, loads all subjects and adopts the first. load then fetches
 * category and banners. A WorkSelectEvent replaces the selection and repeats the status and load
 * requests, and the response callbacks share the selection, banner and category fields.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.base.BaseFragmentOther;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.GetUserStatusSuccessEvent;
import com.drabeto.cloud.app.event.GetWorkBanaerListEvent;
import com.drabeto.cloud.app.event.SelectInitSubjectNameEvent;
import com.drabeto.cloud.app.event.WorkSelectEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetCategoryEntity;
import com.drabeto.cloud.mvp.model.entity.work.GetUserStatusBean;
import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.ui.contract.activity.GztSetActivity;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, and onClick dispatches on the clicked view's id.
 */
public class GztFragment extends BaseFragmentOther implements View.OnClickListener {
    private ConstraintLayout clHead;
    private TextView tvCompany;
    private ImageView ivSetting;
    private ImageView ivGztSetting;
    private LinearLayout mainFrameView;
    private LinearLayout llQb;
    private TextView tvQb;
    private View viewQb;
    private LinearLayout llGcgl;
    private TextView tvGcgl;
    private View viewGcgl;
    private FrameLayout flGztAll;
    private GztAllFragment gztAllFragment;
    /**
     * Set only by a successful getCategory response. While it is null, a click on the project tab
     * with a stored project does nothing.
     */
    private GetCategoryEntity.DataDto gcglData;

    /**
     * Binds the header and tab views, then registers this fragment as click listener on the
     * company label, both settings icons and the project tab.
     */
    private void findViews(View view) {
        clHead = (ConstraintLayout) view.findViewById(R.id.clHead);
        tvCompany = (TextView) view.findViewById(R.id.tvCompany);
        ivSetting = (ImageView) view.findViewById(R.id.ivSetting);
        ivGztSetting = (ImageView) view.findViewById(R.id.ivGztSetting);
        mainFrameView = (LinearLayout) view.findViewById(R.id.mainFrameView);
        llQb = (LinearLayout) view.findViewById(R.id.llQb);
        tvQb = (TextView) view.findViewById(R.id.tvQb);
        viewQb = view.findViewById(R.id.viewQb);
        llGcgl = (LinearLayout) view.findViewById(R.id.llGcgl);
        tvGcgl = (TextView) view.findViewById(R.id.tvGcgl);
        viewGcgl = view.findViewById(R.id.viewGcgl);
        flGztAll = (FrameLayout) view.findViewById(R.id.fl_gzt_all);
        tvCompany.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivGztSetting.setOnClickListener(this);
        llGcgl.setOnClickListener(this);
    }

    /**
     * Holds the id last sent to the user-status request: a subject's own id, or a project's parent
     * id.
     */
    private String reqId;
    /**
     * Holds the current subject or project. It may be null until a selection is restored, fetched
     * or delivered by an event.
     */
    private WorkUserSelect workUserSelect;
    /**
     * Decides how workUserSelect is read: by id and label in subject mode, by parent id and parent
     * name in project mode.
     */
    private boolean isSubject;
    /**
     * Holds the last banner list, or null when the last response had none. It is forwarded to the
     * work-system screen.
     */
    private List<WorkBanner> mWorkBanners;

    public static GztFragment newInstance() {
        return new GztFragment();
    }

    @Override
    public void initUI(View v, Bundle savedInstanceState) {
        findViews(v);
    }


    /**
     * Registers on EventBus first so WorkSelectEvent can reach this fragment. The registration
     * check prevents registering twice when data is initialised again. It then installs the child
     * fragment and restores workUserSelect before initWorkData reads it.
     */
    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        gztAllFragment = new GztAllFragment();
        fragments.put(0, gztAllFragment);
        setFragmentContentId(R.id.fl_gzt_all);
        defaultFragment(0);
        isSubject = MMKVUtil.getInstance().isSubject();
        if (isSubject) {
            // The subject selection is cached as a JSON string under this key, the same key
            // getWorkListAll writes.
            String workUserSelectNewStr = (String) LocalDataCacheUtil.getLocalData(Constant.workUserSelectNew);

            workUserSelect = HttpUtils.fromJson(workUserSelectNewStr, WorkUserSelect.class);
        } else {
            workUserSelect = MMKVUtil.getInstance().getWorkUserSelectProjectInfo();
        }
        initWorkData();
        load();
    }

    private void load() {
        getCategory();
        getBanner();
    }

    /**
     * Uses the stored selection when it has an id or a parent id, and fills the header from it
     * when it has a label. With no selection, or a blank label, it falls back to loading the full
     * subject list.
     */
    public void initWorkData() {
        if (workUserSelect != null) {
            if (!StringUtils.isTrimEmpty(workUserSelect.getId()) || !StringUtils.isTrimEmpty(workUserSelect.getParentsID())) {

                // a subject is queried by its own id, a project by its parent's id
                reqId = isSubject ? workUserSelect.getId() : workUserSelect.getParentsID();
                getUserStatus(reqId);
            }
            // The label decides the branch even in project mode, where the parent's name is what
            // gets displayed.
            if (!StringUtils.isTrimEmpty(workUserSelect.getLabel())) {
                if (isSubject) {
                    tvCompany.setText(workUserSelect.getLabel());
                } else {
                    tvCompany.setText(workUserSelect.getParentsName());
                }
            } else {
                getWorkListAll();
            }
        } else {
            getWorkListAll();
        }
    }

    /**
     * Requests every subject with no parameters. On code 200 with a non-empty list, the first
     * subject becomes current and is persisted in subject mode. An empty list changes nothing
     * apart from hiding the loading indicator.
     */
    private void getWorkListAll() {
        ArrayList<JsonBean> nameValuePairs = new ArrayList<>();
        showLoading();
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/subject/listAll", nameValuePairs,
                new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int code, String data) {

                        // Each exit path of this callback calls hideLoading to balance the
                        // showLoading made before the request.
                        if (data == null) {
                            hideLoading();
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.getInt("code") == 200) {
                                List<WorkUserSelect> workUserSelectList = GsonUtil.toClsList(object.getString("data"), WorkUserSelect[].class);
                                if (workUserSelectList == null) {
                                    ToastUtils.showShort("加载数据失败！");
                                    hideLoading();
                                    return;
                                }
                                if (workUserSelectList != null && workUserSelectList.size() > 0) {
                                    workUserSelect = workUserSelectList.get(0);
                                    tvCompany.setText(StringUtil.getString(workUserSelect.getLabel()));
                                    // Posts the header text so that other subscribers learn the
                                    // initial subject name.
                                    new SelectInitSubjectNameEvent(tvCompany.getText().toString()).post();
                                    reqId = workUserSelect.getId();
                                    getUserStatus(reqId);
                                    // Persists subject mode, the cached selection JSON and
                                    // SubjectId. The adapter reads SubjectId when building H5
                                    // URLs.
                                    MMKVUtil.getInstance().putIsSubject(true);
                                    String workUserSelectNewStr = new Gson().toJson(workUserSelect);
                                    LocalDataCacheUtil.save(workUserSelectNewStr, Constant.workUserSelectNew);
                                    MMKVUtil.getInstance().putValue(Constant.SubjectId, workUserSelect.getId());
                                }
                            } else {
                                ToastUtils.showShort(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        ToastUtils.showShort(StringUtil.getString(errorMsg));
                        hideLoading();
                    }
                });
    }

    /**
     * Sends the id as subjectId and copies the response's master value into the global
     * Constant.IS_SUPER_ADMIN. The value "1" hides both settings icons and any other value shows
     * them.
     */
    private void getUserStatus(String subId) {
        List<JsonBean> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new JsonBean("subjectId", subId));
        showLoading();
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/wbSubject/userStatus", nameValuePairs,
                new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int code, String data) {

                        if (data == null) {
                            hideLoading();
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.getInt("code") == 200) {
                                GetUserStatusBean getUserStatusBean = HttpUtils.fromJson(data, GetUserStatusBean.class);
                                // A response with no bean or no data leaves IS_SUPER_ADMIN
                                // unchanged and posts no event.
                                if (getUserStatusBean == null || getUserStatusBean.getData() == null) {
                                    ToastUtils.showShort("加载数据失败！");
                                    hideLoading();
                                    return;
                                }
                                Constant.IS_SUPER_ADMIN = StringUtil.getString(getUserStatusBean.getData().getMaster());
                                // Posted after IS_SUPER_ADMIN is assigned, so subscribers read the
                                // new value.
                                new GetUserStatusSuccessEvent().post();
                                if (Constant.IS_SUPER_ADMIN.equals("1")) {
                                    ivSetting.setVisibility(View.GONE);
                                    ivGztSetting.setVisibility(View.GONE);
                                } else {
                                    ivSetting.setVisibility(View.VISIBLE);
                                    ivGztSetting.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showShort(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        ToastUtils.showShort(StringUtil.getString(errorMsg));
                        hideLoading();
                    }
                });
    }

    /**
     * Fetches the first page of ads without a loading indicator and reads the list from "rows",
     * not "data". Each banner's image URL goes into imageUrls. With no banners, one bundled
     * placeholder image URI is sent and mWorkBanners becomes null.
     */
    private void getBanner() {
        List<JsonBean> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new JsonBean("pageNum", "1"));
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/news/ad/list", nameValuePairs,
                new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int code, String data) {

                        if (data == null) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.getInt("code") == 200) {
                                List<WorkBanner> workBannerList = GsonUtil.toClsList(object.getString("rows"), WorkBanner[].class);
                                List<String> imageUrls = new ArrayList<>();
                                if (workBannerList != null && workBannerList.size() > 0) {
                                    mWorkBanners = workBannerList;
                                    for (WorkBanner workBanner : workBannerList) {
                                        imageUrls.add(StringUtil.getString(workBanner.getImgs()));
                                    }
                                } else {
                                    mWorkBanners = null;
                                    imageUrls.add(StringUtil.getMipmapToUri(BaseApp.getApplication(), R.mipmap.ic_banner));
                                }
                                // The event carries both lists, and its banner list is null
                                // whenever the placeholder is used.
                                new GetWorkBanaerListEvent(mWorkBanners, imageUrls).post();
                            } else {
                                ToastUtils.showShort(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        ToastUtils.showShort(StringUtil.getString(errorMsg));
                    }
                });
    }

    /**
     * Fetches the "subject" type category and keeps its data for the project tab. A failed or
     * empty response leaves any previous gcglData in place.
     */
    private void getCategory() {
        List<JsonBean> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new JsonBean("type", "subject"));
        showLoading();
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/wb/perm/getCategory", nameValuePairs,
                new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int code, String data) {

                        if (data == null) {
                            hideLoading();
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.getInt("code") == 200) {
                                GetCategoryEntity getCategoryEntity = HttpUtils.fromJson(data, GetCategoryEntity.class);
                                if (getCategoryEntity == null || getCategoryEntity.getData() == null) {
                                    ToastUtils.showShort("加载数据失败！");
                                    hideLoading();
                                    return;
                                }
                                gcglData = getCategoryEntity.getData();

                            } else {
                                ToastUtils.showShort(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        ToastUtils.showShort(StringUtil.getString(errorMsg));
                        hideLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gzt;
    }

    /**
     * The project tab opens the selection screen in non-subject mode when no project with a
     * non-empty id is stored. Otherwise it opens the work-system screen with the category's system
     * id and name, the banners and the admin flag. The company label opens selection in subject
     * mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llQb:
                changeTab(0);
                break;
            case R.id.llGcgl:
                WorkUserSelect workUserSelectProjectInfo = MMKVUtil.getInstance().getWorkUserSelectProjectInfo();
                if (workUserSelectProjectInfo == null || StringUtil.isEmpty(workUserSelectProjectInfo.getId())) {
                    Navigation.navigateToWorkSelect(false, workUserSelectProjectInfo);
                } else {
                    if (gcglData != null) {
                        Navigation.navigateToWorkSystem(gcglData.getSystemId(), gcglData.getName(), mWorkBanners, Constant.IS_SUPER_ADMIN);
                    }
                }
                break;
            case R.id.tvCompany:
                if (workUserSelect != null) {
                    Navigation.navigateToWorkSelect(true, workUserSelect);
                }
                break;
            case R.id.ivGztSetting:
                gotoAct(GztSetActivity.class);
                break;
            case R.id.ivSetting:
                if (workUserSelect != null) {
                    Navigation.navigateToBusinessManager(workUserSelect);
                }
                break;
        }
    }

    /**
     * Runs on the main thread because it updates the header text directly. A subject choice
     * queries status by its own id and overwrites the stored project with an empty WorkUserSelect,
     * so the project tab will then ask for a selection. A project choice queries by its parent id.
     * Both paths then refetch category and banners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WorkSelectEvent(WorkSelectEvent event) {
        isSubject = event.getSubject();
        workUserSelect = event.getWorkUserSelect();
        if (isSubject) {
            tvCompany.setText(workUserSelect.getLabel());
            getUserStatus(workUserSelect.getId());
            MMKVUtil.getInstance().putWorkUserSelectProjectInfo(new WorkUserSelect());
        } else {
            tvCompany.setText(workUserSelect.getParentsName());
            getUserStatus(workUserSelect.getParentsID());
        }
        load();
    }

    /**
     * Unregisters to match the registration in initData, so events stop reaching a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
