/*
 * Lists the user's frequently used apps (常用应用) on top of BaseZjListActivity. initData reads the
 * cached user and subject, then getIndexList fetches the menu tree from app/wb/perm/index. It
 * keeps only menus whose ids are saved in the local cache for this user and subject, and appends
 * an add entry. Tapping the add entry opens AddZjCyActivity, and any other entry is launched
 * through WorkGoUtil. An UpCyZjEvent repeats the fetch; EventBus registration lasts from initUI
 * until onDestroy.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.UpCyZjEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetWorkIndexListEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.work.Menu;
import com.drabeto.cloud.mvp.ui.contract.utils.WorkGoUtil;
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
 * @Desc: 常用应用
 */
public class CyZjListActivity extends BaseZjListActivity{

    //当前用户信息
    private UserEntity userEntity;
    /**
     * Stays null when no user is cached; it feeds both the request and the cache key.
     */
    private String userId;
    private String subjectId;
    /**
     * Rebuilt from scratch on every permission grant and handed straight to mAdapter.
     */
    private List<Menu> menuList;

    @Override
    protected void initUI() {
        // The guard is needed because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        topTvCenterText.setText("常用应用");
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
        }
        subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        // Runs after both ids are read, because both go into the request and into the cache key.
        getIndexList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zj_list;
    }

    /**
     * 获取首页列表
     */
    private void getIndexList() {
        List<JsonBean> params = new ArrayList<>();
        params.add(new JsonBean("subjectId", subjectId));
        params.add(new JsonBean("user_id", userId));
        MMKVUtil.getInstance().putIsSubject(true);
        // Every path through the callback below calls hideLoading: a null response, JSON errors,
        // error codes and network failure.
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/index", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A null response ends the load silently, with no toast.
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 200 builds the list; any other code shows the server's msg text.
                    if (object.getInt("code") == 200) {//获取列表成功
                        GetWorkIndexListEntity infoEntity = HttpUtils.fromJson(response, GetWorkIndexListEntity.class);
                        if (infoEntity != null && infoEntity.getData() != null) {
                            List<GetWorkIndexListEntity.DataDto> modelList = infoEntity.getData();
                            // Building the list waits for storage read and write permission. On
                            // denial, the app settings page opens and the list keeps its previous
                            // content.
                            PermissionUtil.requestPermission(CyZjListActivity.this, new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    //设置常用
                                    menuList = new ArrayList<>();
                                    // Saved favourite ids live under the key userId + subjectId +
                                    // "cy"; for example, "u1" and "s2" give "u1s2cy".
                                    List<String> cyIds = GsonUtil.toClsList((String) LocalDataCacheUtil.getLocalData(userId + subjectId + "cy"), String[].class);
                                    if(cyIds!=null){
                                        // The outer loop walks the saved ids, so the list follows
                                        // the saved order rather than the server's. Example: saved
                                        // ["b","a"] and a server group [a,b] yield [b,a]. A saved
                                        // id missing from the response is dropped, and an id that
                                        // matches menus in several groups is added once per match.
                                        for (int i = 0; i < cyIds.size(); i++) {
                                            for (int j = 0; j < modelList.size(); j++) {
                                                if(modelList.get(j).getMenuList()!=null){
                                                    for (int k = 0; k < modelList.get(j).getMenuList().size(); k++) {
                                                        if(cyIds.get(i).equals(modelList.get(j).getMenuList().get(k).getId())){
                                                            menuList.add(new Menu(modelList.get(j).getMenuList().get(k).getMenuName(),
                                                                    modelList.get(j).getMenuList().get(k).getSystemId(),
                                                                    modelList.get(j).getMenuList().get(k).getSystemName(),
                                                                    modelList.get(j).getMenuList().get(k).getCategoryId(),
                                                                    modelList.get(j).getMenuList().get(k).getCategoryId(),
                                                                    modelList.get(j).getMenuList().get(k).getAppRoute(),
                                                                    modelList.get(j).getMenuList().get(k).getH5Url(),
                                                                    modelList.get(j).getMenuList().get(k).getIcon()));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    //添加按钮
                                    menuList.add(new Menu("-1","","",categoryId));
                                    // The adapter gets the favourites followed by the trailing add
                                    // entry, so with no saved ids the screen shows the add entry
                                    // alone.
                                    mAdapter.setNewData(menuList);
                                }
                            }, new PermissionUtil.PermissionDenyCallback() {

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("请开启文件读写权限");
                                    // Opens this app's details page in system settings so the user
                                    // can grant storage access there.
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("加载数据失败！");
                }
                // Runs for every non-null response even while a permission prompt is still open,
                // so the spinner never waits on the user.
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A network failure shows the error text and clears the loading state.
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    @Override
    public void itemClick(Menu menu) {
        super.itemClick(menu);
        // An id of "-1" marks the add entry appended in getIndexList.
        if("-1".equals(menu.getId())){
            gotoAct(AddZjCyActivity.class);
        }else{
            WorkGoUtil.startActivity(this, menu.getId(), menu.getMenuName(), menu.getH5Url(), menu.getAppRoute());
        }

    }

    @Override
    public void findHeadViews(View view) {
        super.findHeadViews(view);
        TextView tvHead = view.findViewById(R.id.tvHead);
        tvHead.setText(StringUtil.getString(name));
        TextView tvRight = view.findViewById(R.id.tvRight);
        // The right-hand header action is hidden on this screen.
        tvRight.setVisibility(View.GONE);
        tvHead.setText("常用应用");
    }

    /**
     * Only the back arrow is handled; CyZjListActivity_ViewBinding routes its clicks here.
     */
    @OnClick({R.id.top_iv_left_img})
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.top_iv_left_img) {
            finish();
        }
    }

    /**
     * Runs on the main thread when favourites change. Reloading rereads the cache, so the list
     * shows the new selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpCyZjEvent(UpCyZjEvent event){
        getIndexList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initUI, so a destroyed activity stops receiving UpCyZjEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
