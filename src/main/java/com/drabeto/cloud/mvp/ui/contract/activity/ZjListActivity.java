/*
 * Shows the menu entries for one category. initData requests "app/wb/perm/addInfo" with the stored
 * SubjectId and the categoryId field, and fills mAdapter with the menu list of the first returned
 * group. When Constant.IS_SUPER_ADMIN is "0", a Menu with id "-1" is appended to that list and the
 * header's right button can appear. itemClick sends that entry to the add-function screen and
 * every other entry through WorkGoUtil. A loading indicator is shown before the request and hidden
 * on every exit path of both callbacks.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.work.Menu;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;
import com.drabeto.cloud.mvp.ui.contract.utils.WorkGoUtil;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZjListActivity extends BaseZjListActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zj_list;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();

        getIndexList();
    }

    private void getIndexList() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        // When no SubjectId is stored, an empty string is sent as systemId.
        jsonBeans.add(new JsonBean("systemId",  MMKVUtil.getInstance().getValue(Constant.SubjectId,"")));
        jsonBeans.add(new JsonBean("categoryId",  categoryId));

        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/addInfo", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // A null body only hides the loader; no toast is shown and the list is left as it
                // was.
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any code other than 200 shows the server's msg. A JSONException is only
                    // printed. Both cases fall through to the hideLoading call after the try
                    // block.
                    if (jsonObject.getInt("code") == 200) {
                        String dataJson = jsonObject.getString("data");

                        List<WorkAuthorityWithAddFun> workAuthorityWithAddFuns = GsonUtil.<WorkAuthorityWithAddFun>toClsList(dataJson, WorkAuthorityWithAddFun[].class);

                        // A null result from the Gson conversion returns early, so hideLoading has
                        // to be called here as well.
                        if (workAuthorityWithAddFuns == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }

                        // An empty list leaves the adapter unchanged. Only element 0 is used even
                        // when the server returns more groups.
                        if (workAuthorityWithAddFuns.size() > 0) {
                            if ("0".equals(Constant.IS_SUPER_ADMIN)){
                                // The "-1" id marks the add entry. It carries the group's id and
                                // name as its system id and name, which itemClick later passes to
                                // navigateToWorkAddFun.
                                workAuthorityWithAddFuns.get(0).getMenuList().add(new Menu("-1",workAuthorityWithAddFuns.get(0).getId(),workAuthorityWithAddFuns.get(0).getName(),categoryId));
                            }
                            mAdapter.setNewData(workAuthorityWithAddFuns.get(0).getMenuList());
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    @Override
    public void itemClick(Menu menuListDto) {
        super.itemClick(menuListDto);

        // This matches the "-1" entry that getIndexList appends for the admin case.
        if ("-1".equals(menuListDto.getId())) {
            Navigation.navigateToWorkAddFun(menuListDto.getSystemId(), menuListDto.getSystemName(), menuListDto.getCategoryId());
        } else {
            WorkGoUtil.startActivity(this, menuListDto.getId(), menuListDto.getMenuName(), menuListDto.getH5Url(), menuListDto.getAppRoute());
        }
    }

    @Override
    public void findHeadViews(View head) {
        super.findHeadViews(head);
        TextView tvHead = head.findViewById(R.id.tvHead);
        tvHead.setText(StringUtil.getString(name));

        TextView tvRight = head.findViewById(R.id.tvRight);
        // The admin check sets the first visibility, but a flag of 0 then hides the button
        // regardless of that check.
        if ("0".equals(Constant.IS_SUPER_ADMIN)){
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
        if (flag == 0){
            tvRight.setVisibility(View.GONE);
        }
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // categoryId is passed as both the first and the third argument, with name between
                // them.
                Navigation.navigateToWorkAuthority(categoryId,name,categoryId,true);
            }
        });
    }

    @OnClick({R.id.top_iv_left_img})
    @Override
    public void onClick(View view) {
        // Only top_iv_left_img is bound by the annotation; any other view passed to this handler
        // is ignored.
        if (view.getId() == R.id.top_iv_left_img) {
            finish();
        }
    }

}
