/*
 * Hosts the to-do screen: a tab strip over a ViewPager of four list fragments, a search box and a
 * category filter popup. initData builds the fragments, each told its list kind by a "pendingType"
 * argument. It also wires the search box so every change is broadcast as a MessageListSearchEvent
 * rather than handled here. When the window first gains focus and the header views have real
 * heights, it works out the popup offset and fetches categories; a successful non-empty fetch
 * creates the popup that the filter icon and label then show.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.MessageListSearchEvent;
import com.drabeto.cloud.app.event.UpDbListEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.utils.SystemUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.XxflPopupWindow;
import com.drabeto.cloud.app.view.tablayout.SlidingTabLayout;
import com.drabeto.cloud.mvp.model.entity.GetXxCategoryEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DbListActivity extends BaseActivity {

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
    @BindView(R.id.etSearch)
    ClearEditText etSearch;
    @BindView(R.id.ivSx)
    ImageView ivSx;
    @BindView(R.id.tvSx)
    TextView tvSx;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.stlLayout)
    SlidingTabLayout stlLayout;
    @BindView(R.id.vpPage)
    ViewPager vpPage;
    /**
     * Stays null until getCategory succeeds with at least one category, so filter taps before then
     * do nothing; dismissed and cleared in onDestroy.
     */
    private PopupWindow popupWindow;
    /**
     * Offset handed to the popup: status bar height plus the search bar and top bar heights, for
     * example 24 + 50 + 48 = 122. Zero means not yet measured.
     */
    private int sxx;

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // View heights are only real once layout has run, which it has by the time the window
        // gains focus; read earlier they would be zero. The sxx == 0 check makes the
        // measure-and-fetch run once, though a later focus gain repeats it if the sum came out as
        // zero.
        if (hasFocus) {
            if (sxx == 0 && llSearch != null && publicTopLl != null) {
                sxx = MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0) + llSearch.getHeight() + publicTopLl.getHeight();
                getCategory();
            }
        }
    }


    @Override
    protected void initData() {
        topTvCenterText.setText("待办");

        // Titles match the fragments below by index, so both lists must keep the same length and
        // order.
        String[] titls = {"待处理", "已处理", "已发起", "抄送我的"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Tabs 1 and 4 use DclFragment and tabs 2 and 3 use DclFragment2; each gets its own Bundle
        // carrying pendingType "1" to "4".
        Bundle bundle = new Bundle();
        bundle.putString("pendingType", "1");
        DclFragment fragment = new DclFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        Bundle bundle2 = new Bundle();
        bundle2.putString("pendingType", "2");
        DclFragment2 fragment2 = new DclFragment2();
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        Bundle bundle3 = new Bundle();
        bundle3.putString("pendingType", "3");
        DclFragment2 fragment3 = new DclFragment2();
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        Bundle bundle4 = new Bundle();
        bundle4.putString("pendingType", "4");
        DclFragment fragment4 = new DclFragment();
        fragment4.setArguments(bundle4);
        fragments.add(fragment4);

        stlLayout.setTabSpaceEqual(false);
        stlLayout.setViewPager(vpPage, titls, this, fragments);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including clearing the box, so an empty query is broadcast
                // too.
                send(s.toString());
            }
        });
    }

    private void send(String s) {
        MessageListSearchEvent xxListEvent = new MessageListSearchEvent(s);
        xxListEvent.post();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_db_list;
    }

    @OnClick({R.id.top_iv_left_img, R.id.ivSx, R.id.tvSx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.ivSx:
            case R.id.tvSx:
                // Before the category fetch succeeds there is no popup and the tap is ignored;
                // once it exists, it drops below the search bar and the window is dimmed to half
                // opacity.
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(llSearch);
                    SystemUtil.setBackgroundAlpha(0.5f, this);
                }
                break;
        }
    }

    public void getCategory() {
        ArrayList<JsonBean> keys = new ArrayList<>();

        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/todoWork/getCategory", keys, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObjectRoot = new JSONObject(response);
                    int code = jsonObjectRoot.getInt("code");
                    // Only code 200 is parsed into the entity; any other code shows the server's
                    // msg. A null entity or data list shows a failure toast, and an empty list
                    // leaves popupWindow null.
                    if (code == 200) {
                        GetXxCategoryEntity getXxCategoryEntity = HttpUtils.fromJson(response, GetXxCategoryEntity.class);
                        if (getXxCategoryEntity == null || getXxCategoryEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        } else if (getXxCategoryEntity.getData().size() > 0) {
                            popupWindow = XxflPopupWindow.getPopupWindow(DbListActivity.this, sxx, getXxCategoryEntity.getData());
                        }
                    } else {
                        ToastUtils.showShort(jsonObjectRoot.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code field only logs the stack trace, with no
                    // message to the user.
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posted whenever the activity returns from being stopped so listening lists can reload;
        // DclFragment reacts only on its pendingType "1" tab.
        UpDbListEvent dbListEvent = new UpDbListEvent();
        dbListEvent.post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
