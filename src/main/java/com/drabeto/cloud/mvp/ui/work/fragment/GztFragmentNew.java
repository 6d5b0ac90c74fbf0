/*
 * Hosts a two-page workspace screen: it restores the last chosen subject from local cache, fetches
 * the subject tree from the server and lets the user switch subjects through a drop-down popup.
 * Choosing a subject in setCompany saves it, applies its permission flag, then requests top
 * categories. That result renames or hides the two tabs and is broadcast as a sticky
 * SelectHomeCompanyEvent carrying type and isUp. The fields type and isUp are shared by tab
 * clicks, page swipes, the popup callback and the EventBus handlers, so each caller sets them
 * before getSubjectListTopCategorys reads them. EventBus registration spans onStart to onStop, so
 * an event posted while stopped arrives only if it is sticky.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.base.BaseFragmentOther;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.BkjfwEvent;
import com.drabeto.cloud.app.event.DeleteZjEvent;
import com.drabeto.cloud.app.event.SelectHomeCompanyEvent;
import com.drabeto.cloud.app.event.SelectInitSubjectNameEvent;
import com.drabeto.cloud.app.event.UpGztEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.NoScrollViewPager;
import com.drabeto.cloud.app.view.SelectCompanyPopupWindow;
import com.drabeto.cloud.app.view.tablayout.SlidingTabLayout;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.ui.contract.activity.GztSetActivityNew;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GztFragmentNew extends BaseFragmentOther {

    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.ivXjt)
    ImageView ivXjt;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivGztSetting)
    ImageView ivGztSetting;
    @BindView(R.id.clHead)
    ConstraintLayout clHead;
    @BindView(R.id.stlLayout)
    SlidingTabLayout stlLayout;
    @BindView(R.id.vpPage)
    NoScrollViewPager vpPage;
    @BindView(R.id.llChildTitle)
    LinearLayout llChildTitle;
    @BindView(R.id.tvChildTitle0)
    TextView tvChildTitle0;
    @BindView(R.id.tvChildTitle1)
    TextView tvChildTitle1;
    /**
     * Index of the current page, 0 or 1. It is passed to GztSetActivityNew and in
     * SelectHomeCompanyEvent, and reset to 0 when a new subject is picked in the popup.
     */
    private int type = 0;
    /**
     * Set by the BkjfwEvent and DeleteZjEvent handlers and cleared right after the next
     * SelectHomeCompanyEvent is posted, so only that one post carries true.
     */
    private boolean isUp = false;

    private ArrayList<Fragment> mFragmentList;
    private GztGsFragment gztGsFragment;
    private GztXmFragment gztXmFragment;
    private String[] mTitles;

    /**
     * The selected subject: read from cache in initWorkData, replaced by the first server item
     * when none is cached, or by the popup pick. setCompany and setQx dereference it, and every
     * call site runs them only after it has been set.
     */
    private WorkUserSelect workUserSelect;
    SelectCompanyPopupWindow selectCompanyPopupWindow;
    /**
     * Built only after a subject tree loads successfully while the fragment is added; until then
     * taps on the company name do nothing.
     */
    private PopupWindow popupWindow;

    public static GztFragmentNew newInstance() {
        return new GztFragmentNew();
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard stops a repeated onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        // Starts the subject-tree request first; the pager and tab setup below do not depend on
        // its result.
        initWorkData();
        /*切换监听*/
        vpPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps type in step with swipes as well as title taps; the selected title takes
                // the first color and the other title the second.
                type = position;
                tvChildTitle0.setTextColor(type == 0 ? Color.parseColor("#1389FF") : Color.parseColor("#999999"));
                tvChildTitle1.setTextColor(type == 0 ? Color.parseColor("#999999") : Color.parseColor("#1389FF"));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mFragmentList = new ArrayList<>();
        gztGsFragment = GztGsFragment.newInstance();
        mFragmentList.add(gztGsFragment);
        gztXmFragment = GztXmFragment.newInstance();
        mFragmentList.add(gztXmFragment);
        // Default titles, used until getSubjectListTopCategorys replaces them with the server's
        // category names.
        mTitles = new String[2];
        mTitles[0] = "全部";
        mTitles[1] = "项目";

        tvChildTitle0.setText(mTitles[0]);
        tvChildTitle1.setText(mTitles[1]);

        // Uses the child fragment manager, so both pages belong to this fragment rather than to
        // the activity.
        stlLayout.setViewPager(vpPage, mTitles, getActivity(), getChildFragmentManager(), mFragmentList);
    }

    public void initWorkData() {
        // The cache holds the JSON saved by setCompany. With nothing saved, the parse can give
        // null, and the tree request then chooses the first subject.
        String cachedJson = (String) LocalDataCacheUtil.getLocalData(Constant.workUserSelectNew);
        workUserSelect = HttpUtils.fromJson(cachedJson, WorkUserSelect.class);
        // A cached subject without an id counts as none: its label and permissions are not
        // applied, and the server list picks the default.
        if (workUserSelect != null && !StringUtil.isEmpty(workUserSelect.getId())) {
            if (!StringUtils.isTrimEmpty(workUserSelect.getLabel())) {
                tvCompany.setText(workUserSelect.getLabel());
            }
            setQx();
        }
        getWorkListAll();
    }

    /*获取所有体系信息*/
    private void getWorkListAll() {
        // A missing user sends an empty userId query parameter instead of aborting the request.
        UserEntity userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        String userId = userEntity != null ? StringUtil.getString(userEntity.getUserId()) : "";
        ArrayList datas_post = new ArrayList<>();
        MyOkHttp okHttp = new MyOkHttp();
        String url = "auth/subject/list/allTree" + "?userId=" + userId;
        HttpUtils.getBaseDataReturn(getContext(), okHttp, url, datas_post, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String data) {
                hideLoading();
                // A null body is ignored, leaving the title and popup unchanged.
                if (data == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(data);
                    int retCode = obj.getInt("code");
                    if (retCode == 200) {
                        String treeJson = obj.getString("data");
                        List<WorkUserSelect> workUserSelects = GsonUtil.toClsList(treeJson, WorkUserSelect[].class);
                        if (workUserSelects == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        // An empty list changes nothing; only a non-empty tree is stored as the
                        // full company list.
                        if (workUserSelects != null && workUserSelects.size() > 0) {
                            MMKVUtil.getInstance().putAllCompany(treeJson);
                            // Marks the cached subject wherever foreachItems finds its id in the
                            // tree. If the id is no longer present, nothing is checked and
                            // workUserSelect is kept as it was.
                            if (workUserSelect != null && !StringUtil.isEmpty(workUserSelect.getId())) {
                                String id = StringUtil.getString(workUserSelect.getId());
                                SelectCompanyPopupWindow.foreachItems(workUserSelects, select -> {
                                    if (id.equals(select.getId())) {
                                        select.setCheck(true);
                                    }
                                });
                            } else {
                                // Without a cached subject the first top-level entry becomes the
                                // selection; for example, a tree [A, B] selects A.
                                workUserSelects.get(0).setCheck(true);
                                workUserSelect = workUserSelects.get(0);
                            }
                            // Saves the selection and starts the top-category request even when
                            // the popup below is not built.
                            setCompany();

                            // Building the popup needs a context and resources, so it is skipped
                            // when the response arrives after the fragment was detached.
                            if (isAdded()) {
                                selectCompanyPopupWindow = new SelectCompanyPopupWindow();
                                // The size argument is twice the stored status-bar height plus
                                // dp_60; for example, 24 px and a 60 px dimension give (24*2)+60 =
                                // 108.
                                popupWindow = selectCompanyPopupWindow.getPopupWindow(getContext(),
                                        (int) ((MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0) * 2) + getResources().getDimension(R.dimen.dp_60)),
                                        workUserSelects, select -> {

                                            // Picking a subject returns to the first page and
                                            // blanks the stored project id and name before the new
                                            // subject is applied.
                                            type = 0;
                                            workUserSelect = select;
                                            MMKVUtil.getInstance().putValue(Constant.ProjectId, "");
                                            MMKVUtil.getInstance().putValue(Constant.ProjectName, "");
                                            setCompany();
                                        });
                                // Rotates the arrow back whenever the popup closes, whatever
                                // closed it.
                                popupWindow.setOnDismissListener(() -> xjtDh(false));

                                /*刷新选中的项*/
                                selectCompanyPopupWindow.notifyItem(workUserSelect);
                            }
                        }
                    } else {
                        // Any code other than 200 shows the server's msg text as a toast.
                        String msg = obj.getString("msg");
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    /**
     * Requests the top categories and reshapes the tab area by their count. Exactly two shows both
     * titles and allows swiping; any other non-zero count keeps only the first title and locks the
     * pager. An empty list changes nothing and posts no event.
     */
    private void getSubjectListTopCategorys() {
        MyOkHttp okHttp = new MyOkHttp();
        String url = "app/wbSubject/listTopCategorys";
        HttpUtils.getBaseDataReturn(getContext(), okHttp, url, null, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String data) {
                if (data == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(data);
                    int retCode = obj.getInt("code");
                    if (retCode == 200) {
                        // The result is dropped when the fragment has no activity.
                        if (getActivity() != null) {
                            WbSubjectListTopCategorysEntity wbSubjectListTopCategorysEntity = HttpUtils.fromJson(data, WbSubjectListTopCategorysEntity.class);
                            if (wbSubjectListTopCategorysEntity == null || wbSubjectListTopCategorysEntity.getData() == null) {
                                ToastUtils.showShort("加载数据失败！");
                                return;
                            }
                            List<WbSubjectListTopCategorysEntity.DataDTO> dto = wbSubjectListTopCategorysEntity.getData();
                            if (dto.size() > 0) {
                                mTitles = new String[2];
                                mTitles[0] = dto.get(0).getTopName();
                                // Only exactly two enables the second tab; three categories still
                                // take the else branch and hide the tabs, although all three go
                                // into the event.
                                if (dto.size() == 2) {
                                    mTitles[1] = dto.get(1).getTopName();
                                    vpPage.setScroll(true);
                                    stlLayout.setVisibility(View.VISIBLE);
                                    llChildTitle.setVisibility(View.VISIBLE);
                                    tvChildTitle0.setText(mTitles[0]);
                                    tvChildTitle1.setText(mTitles[1]);
                                } else {
                                    mTitles[1] = "";
                                    vpPage.setScroll(false);
                                    stlLayout.setVisibility(View.GONE);
                                    llChildTitle.setVisibility(View.GONE);
                                }
                                // Applies the type set by the caller, for example 1 from a
                                // BkjfwEvent, before subscribers receive the event.
                                setCurrentTab();
                                // Posted sticky, so a subscriber that registers later still gets
                                // the latest categories. isUp is cleared afterwards, so only the
                                // post that follows an event carries true.
                                new SelectHomeCompanyEvent(dto, isUp, type).postSticky();
                                isUp = false;
                            }
                        }
                    } else {
                        String msg = obj.getString("msg");
                        ToastUtils.showShort(msg);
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

    @OnClick({R.id.tvCompany, R.id.ivXjt, R.id.ivSetting, R.id.ivGztSetting, R.id.tvChildTitle0, R.id.tvChildTitle1})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tvCompany:
            case R.id.ivXjt:
                // Nothing opens until the tree request has built the popup.
                if (popupWindow != null) {
                    // The arrow turns up before the popup shows; the dismiss listener turns it
                    // back.
                    xjtDh(true);
                    popupWindow.showAsDropDown(clHead);
                }
                break;
            case R.id.ivSetting:
                Navigation.navigateToBusinessManager(workUserSelect);
                break;
            case R.id.ivGztSetting:
                bundle = new Bundle();
                // The settings screen receives the current page index.
                bundle.putInt("type", type);
                gotoActBundle(GztSetActivityNew.class, bundle);
                break;
            case R.id.tvChildTitle0:
                // type must be set first because setCurrentTab reads it.
                type = 0;
                setCurrentTab();
                break;
            case R.id.tvChildTitle1:
                type = 1;
                setCurrentTab();
                break;
        }
    }

    private void setCurrentTab() {
        stlLayout.setCurrentTab(type);
    }

    private ObjectAnimator animator;

    /**
     * Reuses one animator on ivXjt's rotation and swaps its endpoints: up turns 0 to 180 degrees
     * and down turns 180 to 0, each over 250 ms.
     */
    private void xjtDh(boolean isUp) {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(ivXjt, "rotation", 0, 180);
            animator.setDuration(250);
        }
        if (isUp) {
            animator.setFloatValues(0, 180);
        } else {
            animator.setFloatValues(180, 0);
        }
        animator.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_gzt_new;
    }

    /**
     * Order matters. The label is shown and broadcast, the selection is saved as JSON for the next
     * initWorkData, the subject id is stored and permissions are applied, and only then are top
     * categories requested for it.
     */
    private void setCompany() {
        tvCompany.setText(StringUtil.getString(workUserSelect.getLabel()));
        new SelectInitSubjectNameEvent(tvCompany.getText().toString()).post();
        MMKVUtil.getInstance().putIsSubject(true);
        Gson gson = new Gson();
        LocalDataCacheUtil.save(gson.toJson(workUserSelect), Constant.workUserSelectNew);
        MMKVUtil.getInstance().putValue(Constant.SubjectId, workUserSelect.getId());
        setQx();
        getSubjectListTopCategorys();
    }

    private void setQx() {
        // A subject with isNormal true stores "1" in the global IS_SUPER_ADMIN and hides the
        // settings icon; otherwise it stores "0" and the icon shows.
        Constant.IS_SUPER_ADMIN = workUserSelect.isNormal() ? "1" : "0";
        ivSetting.setVisibility(workUserSelect.isNormal() ? View.GONE : View.VISIBLE);
    }

    /**
     * Sticky, so EventBus keeps the event, and every later registration in onStart delivers it
     * again and refetches. type and isUp are set before the refetch reads them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void BkjfwEvent(BkjfwEvent event) {
        type = event.getType();
        isUp = true;
        getSubjectListTopCategorys();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void DeleteZjEvent(DeleteZjEvent event) {
        /*删除子集*/
        isUp = true;
        type = event.getType();
        getSubjectListTopCategorys();
    }

    /**
     * Not sticky, so a post made while the fragment is stopped is never delivered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpGztEvent(UpGztEvent event) {
        getSubjectListTopCategorys();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the popup so its window does not stay on screen after the fragment is
        // destroyed.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
