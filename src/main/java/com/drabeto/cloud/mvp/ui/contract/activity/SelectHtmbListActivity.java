/*
 * Shows the contract templates the server returns for the contractType intent extra, lets the user
 * filter them by name and pick exactly one, and posts the pick as a SelectHtmbEvent before
 * closing. The full result is kept in list, and each search rebuilds searchList from it; isSearch
 * records which of the two the adapter is showing. defSelect is an index into that displayed list.
 * Every search clears it, so a stale index never points into a list that was swapped. The search
 * watcher uses mAdapter, which initData creates through initRV before the load request is sent.
 * Tapping a row's view link fetches a preview URL through getHtZw and opens it in
 * VertexCloundWebActivity without changing the selection.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.SelectHtmbEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.model.entity.GetHtZwEntity;
import com.drabeto.cloud.mvp.model.entity.GetHtmbListEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe 选择合同模板
 */
public class SelectHtmbListActivity extends BaseActivity {


    /**
     * These view fields are assigned by SelectHtmbListActivity_ViewBinding when ButterKnife.bind
     * runs in initUI, so they must not be touched before initUI.
     */
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;

    @BindView(R.id.etSearch)
    ClearEditText etSearch;

    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvQueDing)
    TextView tvQueDing;

    /**
     * This is the full template list from the last successful load. It stays null until that load
     * arrives, and the search watcher relies on that null to skip filtering.
     */
    private List<GetHtmbListEntity.DataDto> list;
    /**
     * This list is cleared and refilled on every text change with the same DataDto objects held in
     * list, so a select flag set through either list is seen by both.
     */
    private List<GetHtmbListEntity.DataDto> searchList = new ArrayList<>();
    private CommonRvAdapter mAdapter;
    /**
     * When true, the adapter shows searchList, and defSelect and the row-click loop index into
     * searchList instead of list.
     */
    private boolean isSearch = false;
    private String contractType;
    /**
     * Loaded from MMKV in initData; getHtZw sends its user id with every preview request.
     */
    public UserEntity userEntity;

    @Override
    protected int getLayoutId() {
        // This layout is the same one SelectQzr2Activity uses.
        return R.layout.activity_glzb;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before the first load finishes does nothing, because list.size() below
                // would fail on a null list.
                if(list==null){
                    return;
                }
                //默认取消选中
                for(int i = 0 ; i<list.size(); i++){
                    if(list.get(i).isSelect()){
                        list.get(i).setSelect(false);
                    }
                }
                defSelect = -1;
                tvSelect.setText("已选择 ");
                searchList.clear();
                // An empty query restores the full list. Any other text keeps the templates whose
                // name contains it as a case-sensitive substring, so "Lease" does not match
                // "office lease".
                if(StringUtil.isEmpty(s.toString())){
                    if(list.size()>0){
                        mAdapter.setNewData(list);
                    }else{
                        // When nothing is left to show, the adapter gets empty-view error type 3
                        // rather than an empty list.
                        mAdapter.setDefEmptyViewErrorType(3);
                    }
                    isSearch = false;
                }else{
                    for(GetHtmbListEntity.DataDto map : list){
                        if(map.getContractName()!=null && map.getContractName().contains(s.toString())){
                            searchList.add(map);
                        }
                    }
                    if(searchList.size()>0){
                        mAdapter.setNewData(searchList);
                    }else{
                        mAdapter.setNewData(searchList);
                        mAdapter.setDefEmptyViewErrorType(3);
                    }
                    isSearch = true;
                }

            }
        });
    }

    @Override
    protected void initData() {
        // initRV must run before getHtListlist, because the response callback writes straight into
        // mAdapter.
        topTvCenterText.setText("合同模板");
        initRV();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            contractType = b.getString("contractType");
        }
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        getHtListlist();
    }

    /**
     * 模板列表
     */
    private void getHtListlist() {
        //参数设置
        List<JsonBean> params = new ArrayList<>();
        params.add(new JsonBean("contractType", contractType));
        // The request is asynchronous and sends contractType. A code of 200 is parsed into
        // GetHtmbListEntity and stored in list; any other code shows the server's msg text as a
        // toast.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/contract/template/listSubjectTemplate", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                if(response == null){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getInt("code") == 200){
                        GetHtmbListEntity getHtmbListEntity = HttpUtils.fromJson(response, GetHtmbListEntity.class);
                        if(getHtmbListEntity == null || getHtmbListEntity.getData()==null){
                            ToastUtils.showShort("加载数据失败！");
                        }else{
                            List<GetHtmbListEntity.DataDto> list =  getHtmbListEntity.getData();
                            if(list!=null){
                                // The local variable shadows the field, so the field is assigned
                                // through the outer-class reference.
                                SelectHtmbListActivity.this.list = list;
                                if(SelectHtmbListActivity.this.list.size()>0){
                                    mAdapter.setNewData(SelectHtmbListActivity.this.list);
                                }else{
                                    mAdapter.setDefEmptyViewErrorType(3);
                                }
                            }else{
                                mAdapter.setDefEmptyViewErrorType(3);
                            }
                        }
                    }else{
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged, so list stays as it was and the screen
                    // is not updated.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error_msg) {
                // On network failure list stays null, so the search box keeps ignoring input.
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }

    /**
     * 初始化rv
     */
    private void initRV(){
        (mAdapter = new CommonRvAdapter<GetHtmbListEntity.DataDto>(R.layout.item_select_htmb_list) {
            @Override
            protected void convert(CommonViewHolder holder, GetHtmbListEntity.DataDto bean, int position) {
                ImageView ivSelect = holder.getView(R.id.ivSelect);
                // The icon is drawn from the bean's flag, so every flag change below is followed
                // by notifyItemChanged to redraw that row.
                ivSelect.setImageResource(bean.isSelect()?R.mipmap.ico_xz_yuan:R.mipmap.ico_wxz_yuan);

                holder.setText(R.id.tvName,StringUtil.getString(bean.getContractName()));

                // A new listener is attached on each bind and captures the bean and the adapter
                // position from that bind.
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //单选
                        if(bean.isSelect()){
                            defSelect = -1;
                            bean.setSelect(false);
                            mAdapter.notifyItemChanged(position);
                            tvSelect.setText("已选择 ");
                        }else{
                            defSelect = position;
                            // The loop walks whichever list the adapter is showing, so that
                            // position lines up with the list index.
                            if(isSearch){
                                for(int i = 0; i<searchList.size(); i++){
                                    if(i==position){
                                        searchList.get(i).setSelect(true);
                                        mAdapter.notifyItemChanged(i);
                                    }else{
                                        if(searchList.get(i).isSelect()){
                                            searchList.get(i).setSelect(false);
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }else{
                                for(int i = 0; i<list.size(); i++){
                                    if(i==position){
                                        list.get(i).setSelect(true);
                                        mAdapter.notifyItemChanged(i);
                                    }else{
                                        if(list.get(i).isSelect()){
                                            list.get(i).setSelect(false);
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                            tvSelect.setText("已选择 "+StringUtil.getString(bean.getContractName()));
                        }
                    }
                });

                // The view link only opens a preview of this template by its id and leaves the
                // selection as it is.
                holder.getView(R.id.tvCk).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        //查看
                        getHtZw(bean.getId());
                    }
                });
            }
        }).setDefEmptyView(this);
        // Tapping the empty view does nothing on purpose; the listener body is empty.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }



    /**
     * 合同正文
     */
    public void getHtZw(String contractId){
        //参数设置
        List<JsonBean> params = new ArrayList<>();
        params.add(new JsonBean("bizId", contractId));
        // The request carries the template id as bizId, the current user id and fixed read-only
        // permission values.
        params.add(new JsonBean("userId", userEntity.getUserId()));
        params.add(new JsonBean("wpsType", "1"));
        params.add(new JsonBean("permission", "read"));

        // The loading indicator is hidden in both callbacks. On success it is hidden before the
        // null check, so it also goes away when the response is null.
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "official/v1/api/file/testDbPathEmpty", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                hideLoading();
                if(response == null){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getInt("code") == 200){
                        GetHtZwEntity getHtZwEntity = HttpUtils.fromJson(response, GetHtZwEntity.class);
                        if(getHtZwEntity == null || getHtZwEntity.getData()==null){
                            ToastUtils.showShort("加载数据失败！");
                        }else{
                            GetHtZwEntity.DataDto dataDto = getHtZwEntity.getData();
                            //跳转
                            Intent intent = new Intent(SelectHtmbListActivity.this, VertexCloundWebActivity.class);
                            intent.putExtra("webTitle", "合同模板");
                            intent.putExtra("webUrl", dataDto.getWpsUrl());
                            intent.putExtra("isWork", false);
                            startActivity(intent);

                        }
                    }else{
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    // Loading has already been hidden at this point, so a parse error only leaves
                    // a log entry.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    /**
     * This is the index of the selected row in the displayed list, or -1 when nothing is selected.
     * Row taps set it and every search edit resets it.
     */
    private int defSelect = -1;
    @OnClick({R.id.top_iv_left_img,R.id.tvQueDing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvQueDing:
                // With no selection the confirm button only shows a toast and the screen stays
                // open.
                if(defSelect==-1){
                    ToastUtils.showShort("请选择合同模板");
                }else{
                    // The template is read from whichever list was on screen when defSelect was
                    // set, posted as a SelectHtmbEvent, and then the screen closes.
                    if(isSearch){
                        new SelectHtmbEvent(searchList.get(defSelect)).post();
                    }else{
                        new SelectHtmbEvent(list.get(defSelect)).post();
                    }
                    finish();
                }
                break;
        }
    }


}
