/*
 * Lets the user pick one company from a list that can be narrowed by a local text search, then
 * posts the choice as a SelectCompanyEvent and closes. At start the type value qylyType goes to
 * the presenter, which may answer through getCompanyListSuccess, and is also sent in a direct
 * request. Whichever response arrives replaces list and the adapter's contents. The search watcher
 * clears all selection flags and shows either list or the filtered searchList, and isSearch
 * records which of the two the adapter is showing. defSelect is an index into that same shown
 * list, and confirming reads it from there.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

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
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.event.SelectCompanyEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.contract.CompanyListContract;
import com.drabeto.cloud.mvp.model.entity.GetCompanyListEntity;
import com.drabeto.cloud.mvp.presenter.CompanyListPresenter;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyListActivity extends BaseActivity<CompanyListPresenter> implements CompanyListContract.View {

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


    private CommonRvAdapter mAdapter;
    /**
     * list stays null until a response arrives, and the search watcher checks for that. searchList
     * is created once and cleared on every text change.
     */
    private List<GetCompanyListEntity.DataDto> list, searchList = new ArrayList<>();
    private String qylyType;
    private boolean isSearch = false;
    /**
     * A value of -1 means no row is selected. Any other value is a position in whichever list
     * isSearch says is on screen.
     */
    private int defSelect = -1;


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
                // the list has not been loaded yet
                if (list == null) {
                    return;
                }
                // Every edit clears all selection flags, so a row picked in one view does not stay
                // marked after the filter changes.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        list.get(i).setSelect(false);
                    }
                }
                tvSelect.setText("已选择 ");
                defSelect = -1;

                searchList.clear();
                // When the text is empty, the full list is shown again and search mode ends.
                if (StringUtil.isEmpty(s.toString())) {
                    if (list.size() > 0) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setDefEmptyViewErrorType(3);
                    }
                    isSearch = false;
                } else {
                    for (GetCompanyListEntity.DataDto dataDto : list) {
                        // The filter keeps labels that contain the typed text as a case-sensitive
                        // substring. For example, typing "A" keeps "ABC" but not "abc".
                        if (dataDto.getLabel() != null && dataDto.getLabel().contains(s.toString())) {
                            searchList.add(dataDto);
                        }

                    }
                    if (searchList.size() > 0) {
                        mAdapter.setNewData(searchList);
                    } else {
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
        topTvCenterText.setText("公司列表");
        initRV();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qylyType = bundle.getString("qylyType");

        }
        // The presenter may be null. The direct request below runs either way.
        if (mPresenter != null) {
            mPresenter.getCompanyList(qylyType);
        }
        getcompanylist();
    }

    private void getcompanylist() {
        List<JsonBean> params = new ArrayList<>();
        // The only parameter is type=qylyType, which is null when the screen was opened without
        // extras.
        params.add(new JsonBean("type", qylyType));
        MyOkHttp myOkHttp = new MyOkHttp();
        HttpUtils.getBaseDataReturn(this, myOkHttp, "app/contract/new/list/subject/select", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String data) {
                // A null body is ignored silently; this screen shows no loading indicator.
                if (data == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        GetCompanyListEntity entity = HttpUtils.fromJson(data, GetCompanyListEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        List<GetCompanyListEntity.DataDto> companies = entity.getData();
                        if (companies != null) {
                            // The same list object is given to the adapter, so selection flags set
                            // on its items show directly in the rows.
                            list = companies;
                            if (list.size() > 0) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.setDefEmptyViewErrorType(3);
                            }
                        } else {
                            mAdapter.setDefEmptyViewErrorType(3);
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showShort(StringUtil.getString(error));
            }
        });
    }

    private void initRV() {
        mAdapter = new CommonRvAdapter<GetCompanyListEntity.DataDto>(
                R.layout.item_glzb) {
            @Override
            protected void convert(CommonViewHolder holder, GetCompanyListEntity.DataDto bean, int position) {
                ImageView iv = holder.getView(R.id.ivSelect);
                // The row icon follows the bean's select flag, so rows are redrawn through
                // notifyItemChanged rather than changed directly.
                iv.setImageResource(bean.isSelect() ? R.mipmap.ico_xz_yuan : R.mipmap.ico_wxz_yuan);
                holder.setText(R.id.tvName, StringUtil.getString(bean.getLabel()));

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping the row that is already selected deselects it and sets defSelect
                        // back to -1, so the confirm button then asks for a choice.
                        if (bean.isSelect()) {

                            defSelect = -1;
                            bean.setSelect(false);
                            mAdapter.notifyItemChanged(position);
                            tvSelect.setText("已选择 ");
                        } else {
                            // Otherwise the tapped position becomes defSelect, and the loop over
                            // the list on screen sets only that index's flag. Only the rows that
                            // change are refreshed: with row 1 selected and row 3 tapped, row 3 is
                            // marked and row 1 is cleared.
                            defSelect = position;
                            if (isSearch) {
                                for (int i = 0; i < searchList.size(); i++) {
                                    if (i == position) {
                                        searchList.get(i).setSelect(true);
                                        mAdapter.notifyItemChanged(i);
                                    } else {
                                        if (searchList.get(i).isSelect()) {
                                            searchList.get(i).setSelect(false);
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }

                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == position) {
                                        list.get(i).setSelect(true);
                                        mAdapter.notifyItemChanged(i);
                                    } else {
                                        if (list.get(i).isSelect()) {
                                            list.get(i).setSelect(false);
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }

                            }
                            // The label shows the chosen company's name after a fixed prefix.
                            tvSelect.setText("已选择 " + StringUtil.getString(bean.getLabel()));
                        }

                    }
                });
            }
        }.setDefEmptyView(this);

        // The empty listener makes taps on the empty view do nothing, so there is no retry from
        // the empty state.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_glzb;
    }


    @OnClick({R.id.top_iv_left_img, R.id.tvQueDing})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.top_iv_left_img:
                finish();
                break;

            case R.id.tvQueDing:
                // Confirming requires a selection; with nothing picked, a toast is shown and the
                // screen stays open.
                if (defSelect == -1) {
                    ToastUtils.showShort("请选择企业");
                    return;
                }
                // The id and label are read from the list that defSelect was taken from, as
                // recorded by isSearch.
                if (isSearch) {
                    new SelectCompanyEvent(searchList.get(defSelect).getId(), searchList.get(defSelect).getLabel()).post();
                } else {
                    new SelectCompanyEvent(list.get(defSelect).getId(), list.get(defSelect).getLabel()).post();
                }
                // The screen closes only after the event has been posted.
                finish();
                break;
        }
    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    public void getCompanyListSuccess(GetCompanyListEntity entity) {
        // This path stores the presenter's result the same way the direct request does, but it
        // does not check a response code first.
        if (entity.getData() != null) {
            list = entity.getData();
            if (list.size() > 0) {
                mAdapter.setNewData(entity.getData());
            } else {
                mAdapter.setDefEmptyViewErrorType(3);
            }
        } else {
            mAdapter.setDefEmptyViewErrorType(3);
        }
    }

    @Override
    public void onUnsuccessful() {

    }
}
