/*
 * Hosts the to-do message page: a header, a search box and two inline tabs that switch between
 * child fragments 0 and 1, plus two tabs that open separate list activities. Search text is
 * broadcast as a MessageHomeSearchEvent on every change, so the children can filter without a
 * direct reference. When a GetXxnUumEvent arrives, two counting requests run one after the other
 * on the same JSON body, and the badge and fourth-tab visibility are set from the counts. EventBus
 * is registered in initData and unregistered in onDestroy.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseFragmentOther;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.GetXxnUumEvent;
import com.drabeto.cloud.app.event.MessageHomeSearchEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.model.entity.GetAwsListCsEntity;
import com.drabeto.cloud.okhttp.HeadUtil;
import com.drabeto.cloud.okhttp.HttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 新版消息界面
 */
public class MessageNewFragment extends BaseFragmentOther {

    @BindView(R.id.tvTab1)
    TextView tvTab1;

    @BindView(R.id.tvTab2)
    TextView tvTab2;

    @BindView(R.id.tvTab3)
    TextView tvTab3;

    @BindView(R.id.tvTab4)
    TextView tvTab4;

    @BindView(R.id.llTab1)
    LinearLayout llTab1;

    @BindView(R.id.llTab2)
    LinearLayout llTab2;

    @BindView(R.id.llTab3)
    LinearLayout llTab3;

    @BindView(R.id.llTab4)
    LinearLayout llTab4;

    @BindView(R.id.ivTab1)
    ImageView ivTab1;

    @BindView(R.id.ivTab2)
    ImageView ivTab2;

    @BindView(R.id.ivTab3)
    ImageView ivTab3;

    @BindView(R.id.ivTab4)
    ImageView ivTab4;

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

    @BindView(R.id.viewHead)
    View viewHead;

    @BindView(R.id.viewLine1)
    View viewLine1;

    @BindView(R.id.viewLine3)
    View viewLine3;

    @BindView(R.id.ivXxNum)
    ImageView ivXxNum;

    @BindView(R.id.ivDbNum)
    ImageView ivDbNum;

    @BindView(R.id.ivDbNum2)
    ImageView ivDbNum2;

    @BindView(R.id.et_personnel_search)
    ClearEditText etPersonnelSearch;

    public static MessageNewFragment newInstance() {
        return new MessageNewFragment();
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        // ①註解
        ButterKnife.bind(this,rootView);
        // 状态栏高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHead.getLayoutParams();
        // The spacer view is sized to the status-bar height saved in MMKV; it defaults to 0, which
        // collapses the spacer.
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linearParams.height = MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0);
        viewHead.setLayoutParams(linearParams);
        // This page has no back action, so the left icon is hidden.
        topIvLeftImg.setVisibility(View.GONE);
        topTvCenterText.setText("待办");
        etPersonnelSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including each deleted character and the clear action, so
                // listeners get the full current text each time.
                new MessageHomeSearchEvent(s.toString()).post();
            }
        });
    }

    @Override
    protected void initData() {
        // The check avoids registering twice if initData runs again, since EventBus throws for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Child 0 and child 1 are stored in the inherited fragments map under keys 0 and 1, which
        // changeTab uses in onClick.
        MessageChildFragment messageChildFragment1 = new MessageChildFragment(0);
        MessageChildFragment messageChildFragment2 = new MessageChildFragment(1);
        fragments.put(0, messageChildFragment1);
        fragments.put(1, messageChildFragment2);
        // 內容加載容器
        setFragmentContentId(R.id.fl_messageIndex);
        // 默認加載
        defaultFragment(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_new;
    }

    /**
     * Tabs 1 and 3 swap the embedded child and its highlight; tabs 2 and 4 open activities and
     * leave the highlight unchanged.
     */
    @OnClick({R.id.llTab1, R.id.llTab2, R.id.llTab3, R.id.llTab4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTab1:
                changeTab(0);
                // The selected tab is given the blue icon, text and underline, and the other
                // inline tab is reset to grey text and a white underline.
                ivTab1.setImageResource(R.mipmap.ico_qb_xx_index);
                tvTab1.setTextColor(Color.parseColor("#1389FF"));
                viewLine1.setBackgroundColor(Color.parseColor("#1389FF"));
                ivTab3.setImageResource(R.mipmap.ico_xx_no_xx_index);
                tvTab3.setTextColor(Color.parseColor("#999999"));
                viewLine3.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.llTab2:
                gotoAct(DbListActivity.class);
                break;
            case R.id.llTab3:
                changeTab(1);
                ivTab1.setImageResource(R.mipmap.ico_qb_no_xx_index);
                tvTab1.setTextColor(Color.parseColor("#999999"));
                viewLine1.setBackgroundColor(Color.parseColor("#ffffff"));
                ivTab3.setImageResource(R.mipmap.ico_xx_xx_index);
                tvTab3.setTextColor(Color.parseColor("#1389FF"));
                viewLine3.setBackgroundColor(Color.parseColor("#1389FF"));
                break;
            case R.id.llTab4:
                gotoAct(NewDbListActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetXxnUumEvent(GetXxnUumEvent event) {
        // The request chain starts before the badges are updated, and the counts from the two
        // requests only change llTab4 and ivDbNum2.
        taskCountByCriteria();
        if (event != null) {
            // ivDbNum shows whenever the total is above the message count. For example, allNum 5
            // and xxNum 2 show it, while allNum 5 and xxNum 5 hide it.
            ivDbNum.setVisibility(event.getAllNum() - event.getXxNum() > 0 ? View.VISIBLE : View.GONE);
            ivXxNum.setVisibility(event.getXxNum() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void taskCountByCriteria() {
        // Returns without a request when the fragment is detached, since the HTTP helper needs an
        // activity.
        if (getActivity() == null) {
            return;
        }
        // The request body is built once and then reused by both counting calls and by later
        // events.
        if (StringUtil.isEmpty(json)) {
            getGson();
        }
        HttpUtils.postJsonBaseDataReturn(getActivity(), new MyOkHttp(), "aws/tis/taskCountByCriteria", json, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a code of 200 goes on to the second request; another code or a parse
                    // failure ends the chain and leaves the badges as they were.
                    if (jsonObject.getInt("code") == 200) {
                        int allNum = jsonObject.getInt("data");
                        hiTaskCountByCriteria(allNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }

    /**
     * unusunlNum is the first request's count, passed through so it can be added to this request's
     * count.
     */
    private void hiTaskCountByCriteria(int unusunlNum) {
        if (getActivity() == null) {
            return;
        }
        if (StringUtil.isEmpty(json)) {
            getGson();
        }
        HttpUtils.postJsonBaseDataReturn(getActivity(), new MyOkHttp(), "aws/tis/hiTaskCountByCriteria", json, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        int allNum = jsonObject.getInt("data");
                        // llTab4 shows if either count is above 0, but ivDbNum2 depends only on
                        // the first count. For example, counts 0 and 3 show the tab with no badge,
                        // and counts 2 and 0 show both.
                        int num = unusunlNum + allNum;
                        if (num > 0) {
                            llTab4.setVisibility(View.VISIBLE);
                        } else {
                            llTab4.setVisibility(View.GONE);
                        }
                        ivDbNum2.setVisibility(unusunlNum > 0 ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }

    private void getGson() {
        // Builds the shared body with return variables enabled and the query parameters from
        // HeadUtil.getAwsParams at the time of the first call.
        GetAwsListCsEntity getAwsListCsEntity = new GetAwsListCsEntity();
        getAwsListCsEntity.setReturnVars(true);
        getAwsListCsEntity.setVarQueries(HeadUtil.getAwsParams());
        Gson gson = new Gson();
        json = gson.toJson(getAwsListCsEntity);
    }

    /**
     * Empty until getGson first runs; both request methods check for this before posting.
     */
    private String json = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the registration in initData so that the bus does not keep
        // delivering events to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
