/*
 * Loads the users available for the subjectId intent extra, lets the user filter them by label and
 * tick any number of them, and on confirm posts the ticked users as a SelectQzrEvent before
 * closing. The isJf extra decides which signer DTO type the ticked rows become and which slot of
 * the event carries them. Select flags live on DataDto objects that list and searchList share, so
 * ticks persist when the filter text changes. isSelect checks the adapter's current data and
 * selectJfQzr reassigns list to it, so confirming works only on the rows currently displayed.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.drabeto.cloud.app.event.SelectQzrEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.model.entity.GetCompanyListEntity;
import com.drabeto.cloud.mvp.model.entity.GetHtDetailEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe 选择签字人
 */
public class SelectQzr2Activity extends BaseActivity {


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
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    /**
     * This holds the full user list from the server and is null until loaded. The confirm path
     * later replaces it with the adapter's current data.
     */
    private List<GetCompanyListEntity.DataDto> list;
    /**
     * The filtered subset, rebuilt on each edit from the same objects held in list.
     */
    private List<GetCompanyListEntity.DataDto> searchList = new ArrayList<>();
    private CommonRvAdapter mAdapter;
    private boolean isSearch = false;
    private String subjectId;
    /**
     * When true the event carries SignUsersDto items, otherwise PartySignUsersDto items; it is
     * false when the extra is absent.
     */
    private boolean isJf;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_glzb;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
        // The selected-name header is hidden on this screen, so the text the watcher sets is never
        // visible.
        tvSelect.setVisibility(View.INVISIBLE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the template screen, edits do not clear select flags, so ticks survive
                // changes to the filter.
                tvSelect.setText("已选择 ");
                searchList.clear();
                // 列表尚未加载时不过滤
                if(list==null){
                    return;
                }
                if(StringUtil.isEmpty(s.toString())){
                    if(list.size()>0){
                        mAdapter.setNewData(list);
                    }else{
                        mAdapter.setDefEmptyViewErrorType(3);
                    }
                    isSearch = false;
                }else{
                    for(GetCompanyListEntity.DataDto map : list){
                        // Rows are kept when their label contains the query as a case-sensitive
                        // substring.
                        if(map.getLabel()!=null && map.getLabel().contains(s.toString())){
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
        topTvCenterText.setText("选择签字人");
        initRV();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            subjectId = b.getString("subjectId");
            isJf = b.getBoolean("isJf");
        }
        //加载列表
        getList();
    }

    /**
     * 初始化rv
     */
    private void initRV(){
        (mAdapter = new CommonRvAdapter<GetCompanyListEntity.DataDto>(R.layout.item_glzb) {
            @Override
            protected void convert(CommonViewHolder holder, GetCompanyListEntity.DataDto bean, int position) {
                ImageView ivSelect = holder.getView(R.id.ivSelect);
                ivSelect.setImageResource(bean.isSelect()?R.mipmap.ico_xz_yuan:R.mipmap.ico_wxz_yuan);

                // Each row shows the user as the label and phone number joined by " - ".
                holder.setText(R.id.tvName,StringUtil.getString(bean.getLabel()) +" - "+StringUtil.getString(bean.getPhonenumber()));

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //多选
                        bean.setSelect(!bean.isSelect());
                        if(isSearch){
                            for(int i = 0 ; i<list.size(); i++){
                                if(bean.getId().equals(list.get(i).getId())){
                                    list.get(i).setSelect(bean.isSelect());
                                    break;
                                }
                            }
                        }
                        // Only the tapped row is redrawn, because toggling never changes any other
                        // row's flag.
                        mAdapter.notifyItemChanged(position);
                    }
                });

            }
        }).setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }

    /**
     * 列表
     */
    private void getList() {
        //参数设置
        List<JsonBean> params = new ArrayList<>();

        params.add(new JsonBean("subjectId", subjectId));

        // The request is asynchronous. A code of 200 is parsed into GetCompanyListEntity and
        // stored in list; any other code shows the server's msg as a toast, and a parse error is
        // only logged.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/user/listUserSelect", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                if(response == null){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getInt("code") == 200){
                        GetCompanyListEntity getCompanyListEntity = HttpUtils.fromJson(response, GetCompanyListEntity.class);
                        if(getCompanyListEntity == null || getCompanyListEntity.getData()==null){
                            ToastUtils.showShort("加载数据失败！");
                        }else{
                            List<GetCompanyListEntity.DataDto> dataList = getCompanyListEntity.getData();
                            if(dataList!=null){
                                list = dataList;
                                if(list.size()>0){
                                    mAdapter.setNewData(list);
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
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }

    @OnClick({R.id.top_iv_left_img,R.id.tvQueDing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvQueDing:
                // Confirming needs at least one ticked row among those on screen; otherwise a
                // toast is shown and the screen stays open.
                if(!isSelect()){
                    ToastUtils.showShort("请选择签字人");
                    return;
                }
                selectJfQzr();
                break;
        }
    }

    /**
     * 签字人是否选择
     */
    private boolean isSelect(){
        // Only the adapter's current rows are checked. For example, if user A is ticked and the
        // filter then hides A, this returns false.
        List<GetCompanyListEntity.DataDto> data = mAdapter.getData();
        for(int i = 0 ; i<data.size(); i++){
            if(data.get(i).isSelect()){
                return true;
            }
        }
        return false;
    }

    /**
     * 选择签字人
     */
    private void selectJfQzr(){
        // Ticked rows are turned into signer DTOs built from their id, label and phone number. The
        // event carries a null in the slot for the other party type.
        list = mAdapter.getData();
        if(isJf){
            //甲方员工
            List<GetHtDetailEntity.DataDto.SignUsersDto> jfQzr = new ArrayList<>();
            for(GetCompanyListEntity.DataDto map : list){
                if(map.isSelect()){
                    GetHtDetailEntity.DataDto.SignUsersDto members = new GetHtDetailEntity.DataDto.SignUsersDto(map.getId(), map.getLabel(), map.getPhonenumber());
                    jfQzr.add(members);
                }
            }
            new SelectQzrEvent(isJf,jfQzr,null).post();
        }else{
            //乙方员工
            List<GetHtDetailEntity.DataDto.PartySignUsersDto> yfQzr = new ArrayList<>();
            for(GetCompanyListEntity.DataDto map : list){
                if(map.isSelect()){
                    GetHtDetailEntity.DataDto.PartySignUsersDto members = new GetHtDetailEntity.DataDto.PartySignUsersDto(map.getId(), map.getLabel(), map.getPhonenumber());
                    yfQzr.add(members);
                }
            }
            new SelectQzrEvent(isJf,null,yfQzr).post();
        }
        // The screen closes only after the event has been posted.
        finish();
    }
}
