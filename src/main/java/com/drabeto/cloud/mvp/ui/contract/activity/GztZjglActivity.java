/*
 * Shows one workbench menu item, received through the extras as the "bean" parcelable together
 * with "name" and "type", and loads that item's details from the server. The detail request fills
 * the text under tvKjfw and stores blackIds. Tapping tvKjfw opens BkjfwActivity with those ids,
 * the menuId and the type, and btOpen starts the item's own screen through WorkGoUtil. A
 * BkjfwEvent triggers a new detail request, so changes made there appear here. The request runs
 * only after menusDTO has been read, because its URL is built from getMenuId.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.event.BkjfwEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetListSubjectMenusOrComponentEntity;
import com.drabeto.cloud.mvp.model.entity.GetWbSubjectMenuDetailEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.WorkGoUtil;
import com.drabeto.cloud.mvp.ui.work.activity.system.BkjfwActivity;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GztZjglActivity extends BaseActivity {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.tvFl)
    TextView tvFl;
    @BindView(R.id.llFl)
    LinearLayout llFl;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.tvSet)
    TextView tvSet;
    @BindView(R.id.tvKjfw)
    TextView tvKjfw;
    @BindView(R.id.llKjfw)
    LinearLayout llKjfw;
    @BindView(R.id.viewLine2)
    View viewLine2;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.btOpen)
    Button btOpen;
    private String name;
    private GetListSubjectMenusOrComponentEntity.DataDTO.MenusDTO menusDTO;
    private Bundle bundle;
    /**
     * Set only by a successful detail request, and null until then. It is passed on as the "ids"
     * extra.
     */
    private List<GetWbSubjectMenuDetailEntity.DataDTO.BlackIdsDTO> blackIds;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzt_zjgl;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A default title that is replaced by the menu name when a bean was passed in.
        topTvCenterText.setText("编辑分类");

        bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
            type = bundle.getInt("type");
            menusDTO = bundle.getParcelable("bean");
            tvFl.setText(StringUtil.getString(name));
            if (menusDTO != null) {
                GlideUtil.loadImage(this, menusDTO.getIcon(), ivImg);
                topTvCenterText.setText(StringUtil.getString(menusDTO.getMenuName()));
                tvName.setText(StringUtil.getString(menusDTO.getMenuName()));
                tvName1.setText(StringUtil.getString(menusDTO.getMenuName()));
                // The detail is requested only when a bean exists, because the URL needs its
                // menuId.
                getIndexList();
            }
        }
    }

    /**
     * Shows the loading indicator and requests the detail; for a menuId of "12" the path is
     * "app/wbSubject/menu/detail?menuId=12". Every branch hides the indicator again.
     */
    private void getIndexList() {
        showLoading();
        MyOkHttp myOkHttp = new MyOkHttp();
        HttpUtils.getBaseDataReturn(GztZjglActivity.this, myOkHttp, "app/wbSubject/menu/detail?menuId=" + menusDTO.getMenuId(), new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int resultCode, String response) {
                // A null body only hides the indicator. The UI and blackIds keep their earlier
                // values.
                if (response == null) {
                    hideLoading();
                    return;
                }
                JSONObject responseObj = null;
                try {
                    responseObj = new JSONObject(response);
                    // The body is parsed into the entity only when code is 200. Any other code
                    // shows the server's "msg" text as a toast.
                    if (responseObj.getInt("code") == 200) {
                        GetWbSubjectMenuDetailEntity getWbSubjectMenuDetailEntity = HttpUtils.fromJson(response, GetWbSubjectMenuDetailEntity.class);
                        // If the data is missing, blackIds and the text are not changed.
                        if (getWbSubjectMenuDetailEntity == null || getWbSubjectMenuDetailEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        GetWbSubjectMenuDetailEntity.DataDTO dataDTO = getWbSubjectMenuDetailEntity.getData();
                        blackIds = dataDTO.getBlackIds();
                        tvKjfw.setText(StringUtil.getString(dataDTO.getBlackDetail()));
                    } else {
                        ToastUtils.showShort(responseObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after success, a non-200 code and a parse error alike, so the indicator
                // is closed on each of these paths.
                hideLoading();
            }

            @Override
            public void onFailure(int resultCode, String response) {
                // The failure body is shown directly as the toast text.
                ToastUtils.showShort(StringUtil.getString(response));
                hideLoading();
            }
        });

    }

    @OnClick({R.id.top_iv_left_img, R.id.tvKjfw, R.id.btOpen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvKjfw:
                if (menusDTO != null) {
                    bundle = new Bundle();
                    // Sends the current ids along so the next screen starts from them, together
                    // with the menuId it needs to save changes.
                    bundle.putParcelableArrayList("ids", (ArrayList<? extends Parcelable>) blackIds);
                    bundle.putString("menuId", menusDTO.getMenuId());
                    bundle.putInt("type", type);
                    gotoActBundle(BkjfwActivity.class, bundle);
                }
                break;
            case R.id.btOpen:
                if (menusDTO != null) {
                    // Starts the screen for this menu using its id, its name and appRoute.
                    WorkGoUtil.startActivity(this, menusDTO.getMenuId(),menusDTO.getMenuName()
                            , menusDTO.getAppRoute());
                }
                break;
        }
    }

    /**
     * Because the subscription is sticky, the last BkjfwEvent that was posted is also delivered
     * when this activity registers. Each delivery requests the detail again once menusDTO is set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void BkjfwEvent(BkjfwEvent event) {
        if (menusDTO != null) {
            getIndexList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no further events reach this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
