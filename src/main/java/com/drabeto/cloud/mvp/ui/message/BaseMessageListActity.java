/*
 * Shows a paged, filterable list of to-do or notice items fetched from the server, with each row
 * opening a detail web page. A subclass calls findViews to bind views, listeners and the EventBus
 * subscription, sets type and getMessageListCsEntity, then calls initRV and getlist. getlist posts
 * getMessageListCsEntity with the current pageNum and home, then fills or extends mAdapter. The
 * category popup is built once, after the window first gains focus and the header heights are
 * known. A picked category arrives as a SelectXxCategoryEvent, and each filter change, search edit
 * or restart reloads from page 1.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.SelectXxCategoryEvent;
import com.drabeto.cloud.app.utils.DclMessageUtil;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.view.XxflPopupWindow;
import com.drabeto.cloud.mvp.model.entity.GetMessageListCsEntity;
import com.drabeto.cloud.mvp.model.entity.GetXxCategoryEntity;
import com.drabeto.cloud.mvp.model.entity.MessageListEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared base for message-list screens; the subclass chooses between approval rows (type 0) and
 * notice rows (any other type) by setting type.
 */
public abstract class BaseMessageListActity extends BaseActivity {

    /**
     * The activity passed to findViews; initRV, the row binding and the requests use it, so
     * findViews must run before them.
     */
    private Activity activity;
    public ImageView topIvLeftImg;
    public TextView topTvCenterText;
    public LinearLayout llSearch;
    public ClearEditText etSearch;
    public ImageView ivSx;
    public TextView tvSx;
    public ImageView topIvRight;
    public ConstraintLayout clTitle;
    public CustomRefreshLayout customRefreshLayout;
    public RecyclerView rcyList;
    /**
     * Vertical position handed to XxflPopupWindow; zero means it has not been measured yet, and
     * onWindowFocusChanged checks that.
     */
    private int popupOffset;
    /**
     * Sent as a string on every request; pageNum goes out as pageNum + "" in getlist.
     */
    public String pageSize = "10";
    public int pageNum = 1;
    public SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
    public CommonRvAdapter mAdapter;
    /**
     * Set after each successful load to pageNum < total pages; the pull-down listener only asks
     * for a further page while this is true.
     */
    public boolean isHaveNewData = false;
    public GetMessageListCsEntity getMessageListCsEntity;
    /**
     * Read both in initRV, to pick the row layout, and on every bind, so it should be set before
     * initRV and not changed afterwards.
     */
    public int type;
    /**
     * Sent as "1" on the first request; after any successful response it is set to "0" and stays
     * so for later requests.
     */
    public String home = "1";
    /**
     * Null until getCategory receives at least one category, so the filter buttons do nothing
     * until then.
     */
    private PopupWindow popupWindow;

    /**
     * Looks up the shared header, search and list views in the given activity and wires back,
     * filter and search listeners. It registers this object with EventBus only once, so calling it
     * again will not make the category event arrive twice.
     */
    public void findViews(Activity activity) {
        this.activity = activity;
        topIvLeftImg = activity.findViewById(R.id.top_iv_left_img);
        topTvCenterText = activity.findViewById(R.id.top_tv_center_text);


        llSearch = activity.findViewById(R.id.llSearch);
        etSearch = activity.findViewById(R.id.etSearch);
        ivSx = activity.findViewById(R.id.ivSx);
        tvSx = activity.findViewById(R.id.tvSx);
        clTitle = activity.findViewById(R.id.clTitle);

        customRefreshLayout = activity.findViewById(R.id.customRefreshLayout);
        rcyList = activity.findViewById(R.id.rcyList);

        topIvLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both the filter icon and its label open the same popup, anchored under the search bar.
        ivSx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.showAsDropDown(llSearch);
            }
        });
        tvSx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.showAsDropDown(llSearch);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, including clearing the field, stores the text as the search filter and
            // reloads page 1. The request is sent straight away, with no delay between keystrokes.
            @Override
            public void afterTextChanged(Editable s) {
                if (getMessageListCsEntity != null)
                    getMessageListCsEntity.setSearch(StringUtil.getString(s.toString()));
                pageNum = 1;
                getlist();
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views have real heights only once the window has focus, so the popup offset is measured
        // here instead of in findViews.
        if (hasFocus) {
            if (popupOffset == 0 && llSearch != null && clTitle != null) {
                int measuredHeight = llSearch.getHeight();//获取 view 的高度
                int measuredHeight2 = clTitle.getHeight();//获取 view 的高度
                // The offset is status bar height plus search bar height plus title height, for
                // example 24 + 48 + 56 = 128 px. After a non-zero result, later focus changes skip
                // this block, so getCategory runs once. A sum of 0 would make it measure and fetch
                // again.
                popupOffset = MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0) + measuredHeight + measuredHeight2;
                getCategory();
            }
        }
    }


    /**
     * Builds the list adapter and the refresh listeners; findViews must have run first because
     * this uses activity, rcyList and customRefreshLayout.
     */
    public void initRV() {
        int layoutId = R.layout.item_dcl_list;
        if (type != 0) {
            layoutId = R.layout.item_xxtz_list;
        }
        (mAdapter = new CommonRvAdapter<MessageListEntity.DataDTO.RowsDTO>(layoutId) {
            @Override
            protected void convert(CommonViewHolder holder, MessageListEntity.DataDTO.RowsDTO bean, int position) {
                // taskDate is in seconds, so it is multiplied by 1000L to get the milliseconds
                // SimpleDateFormat expects, and shown as month-day hour:minute.
                holder.setText(R.id.tvTime, sdf.format(bean.getTaskDate() * 1000L));
                RecyclerView rcyListChild = holder.getView(R.id.rcyListChild);
                TextView tvCkxx = holder.getView(R.id.tvCkxx);
                View viewLine = holder.getView(R.id.viewLine);
                List<MessageListEntity.DataDTO.RowsDTO.ContentDTO> content = bean.getContent();
                if (type == 0) {
                    TextView tvTy = holder.getView(R.id.tvTy);
                    TextView tvBh = holder.getView(R.id.tvBh);
                    View viewLin2 = holder.getView(R.id.viewLin2);
                    ImageView ivState = holder.getView(R.id.ivState);
                    ImageView ivImg = holder.getView(R.id.ivImg);

                    // Rows are recycled, so every optional view is hidden first and shown again
                    // only by the branch that applies; otherwise a reused row would keep the
                    // buttons of its last item.
                    ivState.setVisibility(View.GONE);
                    tvTy.setVisibility(View.GONE);
                    tvCkxx.setVisibility(View.GONE);
                    tvCkxx.setText("查看详情");
                    tvBh.setVisibility(View.GONE);
                    viewLin2.setVisibility(View.GONE);

                    GlideUtil.loadImage(activity, bean.getIcon(), holder.getView(R.id.ivImg));
                    holder.setText(R.id.tvTitle, StringUtil.getString(bean.getCategoryName()));
                    holder.setText(R.id.tvContext, StringUtil.getString(bean.getTitle()));
                    // status value for the appended "审批状态" row
                    int deal = 1;
                    // deal becomes the value of the extra status row: auditStatus 1 gives 0, 2
                    // keeps 1, 3 gives 3, and anything else gives -1. Only status 1 looks at
                    // viewType to choose between the single detail button and the two action
                    // buttons.
                    switch (bean.getAuditStatus()) {
                        case 1:
                            if (1 == bean.getViewType()) {
                                tvCkxx.setVisibility(View.VISIBLE);
                                tvTy.setVisibility(View.GONE);
                                tvBh.setVisibility(View.GONE);
                            } else if (bean.getViewType() == 2) {

                                // For viewType 2, categories "6" and "7" get the single "去处理"
                                // button, like viewType 3; every other category gets the two
                                // action buttons.
                                if ("6".equals(bean.getCategory()) || "7".equals(bean.getCategory())) {
                                    tvCkxx.setText("去处理");
                                    tvCkxx.setVisibility(View.VISIBLE);
                                    tvTy.setVisibility(View.GONE);
                                    tvBh.setVisibility(View.GONE);
                                } else {
                                    tvCkxx.setVisibility(View.GONE);
                                    tvTy.setVisibility(View.VISIBLE);
                                    tvBh.setVisibility(View.VISIBLE);
                                    viewLin2.setVisibility(View.VISIBLE);
                                }

                            } else if (bean.getViewType() == 3) {
                                tvCkxx.setText("去处理");
                                tvCkxx.setVisibility(View.VISIBLE);
                                tvTy.setVisibility(View.GONE);
                                tvBh.setVisibility(View.GONE);
                            } else {
                                tvCkxx.setVisibility(View.GONE);
                                tvTy.setVisibility(View.VISIBLE);
                                tvBh.setVisibility(View.VISIBLE);
                                viewLin2.setVisibility(View.VISIBLE);
                            }

                            // Status 1 shows the state icon only when isDeal is true; otherwise
                            // the icon stays hidden from the reset above.
                            if (bean.isDeal()) {
                                ivState.setVisibility(View.VISIBLE);
                                ivState.setImageResource(R.mipmap.ico_ysh_dcl);
                            }
                            deal = 0;
                            break;
                        case 2:
                            ivState.setVisibility(View.VISIBLE);
                            ivState.setImageResource(R.mipmap.ico_tg_dcl);
                            tvCkxx.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            ivState.setVisibility(View.VISIBLE);
                            ivState.setImageResource(R.mipmap.ico_ybh_dcl);
                            tvCkxx.setVisibility(View.VISIBLE);
                            deal = 3;
                            break;
                        default:
                            deal = -1;
                            break;
                    }
                    if (content != null && content.size() > 0) {
                        // The status row is appended to the item's own content list, so the list
                        // grows from 2 to 3. On the next bind the size is 3 and nothing is added
                        // again, so each item gains only one extra row.
                        if (content.size() == 2) {
                            content.add(new MessageListEntity.DataDTO.RowsDTO.ContentDTO("审批状态", deal));
                        }
                        DclMessageUtil.initChildRV(activity, rcyListChild, content, new DclMessageUtil.ClickListener() {
                            @Override
                            public void click() {
                                goH5Del(bean,"审批详情");
                            }
                        });
                        rcyListChild.setVisibility(View.VISIBLE);
                    } else {
                        rcyListChild.setVisibility(View.GONE);
                    }

                    holder.getView(R.id.tvTy).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            goH5Del(bean,"审批详情");
                        }
                    });
                    holder.getView(R.id.tvBh).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks for confirmation, then rejects by task id. The row's current
                            // adapter position is read on confirmation and later used to remove the row.
                            showMessageOKCancel(activity, "提示", "是否驳回", (dialog, which) -> rejectTask(bean.getTaskId(), holder.getAdapterPosition()));
                        }
                    });
                    holder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goH5Del(bean,"审批详情");
                        }
                    });
                } else {
                    // Notice rows show the detail button and its divider only when the item has an
                    // H5 link. The divider is INVISIBLE rather than GONE, so it still takes up
                    // space.
                    if (StringUtil.isEmpty(bean.getH5())) {
                        tvCkxx.setVisibility(View.GONE);
                        viewLine.setVisibility(View.INVISIBLE);
                    } else {
                        tvCkxx.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                    }
                    if (content != null && content.size() > 0) {
                        DclMessageUtil.initChildRV(activity, rcyListChild, content, new DclMessageUtil.ClickListener() {
                            @Override
                            public void click() {
                                goH5Del(bean,"通知详情");
                            }
                        });
                        rcyListChild.setVisibility(View.VISIBLE);
                    } else {
                        rcyListChild.setVisibility(View.GONE);
                    }
                    holder.setText(R.id.tvContext, StringUtil.getString(bean.getTitle()));
                }
                // Both the detail button and the whole row open the same page; only the title
                // changes, chosen from type.
                holder.getView(R.id.tvCkxx).setOnClickListener(new View.OnClickListener() {
                    //查看详情
                    @Override
                    public void onClick(View v) {
                        if (type == 0) {
                            goH5Del(bean,"审批详情");
                        } else {
                            goH5Del(bean,"通知详情");
                        }
                    }
                });
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    //查看详情
                    @Override
                    public void onClick(View v) {
                        if (type == 0) {
                            goH5Del(bean,"审批详情");
                        } else {
                            goH5Del(bean,"通知详情");
                        }
                    }
                });
            }
        }).setDefEmptyView(activity);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // The layout is reversed, so the first rows of the response appear at the bottom of the
        // list.
        manager.setReverseLayout(true);//列表翻转
        rcyList.setLayoutManager(manager);
        rcyList.setAdapter(mAdapter);
        // Because of the reversed layout, the pull-down refresh gesture loads the next page. It
        // stops and shows a toast when isHaveNewData is false.
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isHaveNewData) {
                pageNum++;
                getlist();
            } else {
                ToastUtils.showShort("已全部加载完毕");
                stopView();
            }
        });
        // The load-more gesture reloads from page 1 and replaces the list.
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum = 1;
            getlist();
        });
        // Lets load-more fire even when there are too few rows to fill the screen.
        customRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    }

    /**
     * Opens the detail page for a row. Unread items (isView 0) first get a read-mark request,
     * which is not awaited, so the page opens whether or not that request succeeds.
     */
    private void goH5Del(MessageListEntity.DataDTO.RowsDTO bean,String title) {
        if (bean.isView() == 0) {
            String url = "notice/app/todo/readMsg/" + bean.getId();
            HttpUtils.postJsonBaseDataReturn(this, new MyOkHttp(), url, "{}", new HttpUtils.HttpResult() {
                @Override
                public void onSuccess(int code, String body) {
                    Log.e("", "");
                }

                @Override
                public void onFailure(int code, String error_msg) {
                    Log.e("", "");
                }
            });
        }
        String h5 = bean.getH5();
        if (!StringUtil.isEmpty(h5)) {
            // Query parameters are appended with "&" when the link already has a query and with
            // "?" otherwise. They carry the read state, the item id and the stored token, which is
            // empty if none is stored. With no H5 link, nothing opens.
            if (h5.contains("?")) {
                h5 = h5 + "&readState=" + (bean.isView() == 1 ? "true" : "false") + "&id=" + bean.getId() + "&token=" + MMKVUtil.getInstance().getValue(Constant.Token, "");
            } else {
                h5 = h5 + "?readState=" + (bean.isView() == 1 ? "true" : "false") + "&token=" + MMKVUtil.getInstance().getValue(Constant.Token, "") + "&id=" + bean.getId();
            }
            Intent intent = new Intent(activity, VertexCloundWebActivity.class);
            intent.putExtra("webTitle", title);
            intent.putExtra("webUrl", h5);
            intent.putExtra("bizListUrl", bean.getBizListUrl());
            intent.putExtra("redirect", bean.isRedirect());
            intent.putExtra("categoryName", bean.getCategoryName());
            intent.putExtra("isWork", false);
            startActivity(intent);
        }
    }

    /**
     * Requests page pageNum using getMessageListCsEntity, which must be set beforehand because it
     * is serialized as the request body. Page 1 replaces the adapter contents, and later pages are
     * appended.
     */
    public void getlist() {
        if (getMessageListCsEntity != null) {
            getMessageListCsEntity.setPageSize(pageSize);
            getMessageListCsEntity.setHome(home);
        }
        getMessageListCsEntity.setPageNum(pageNum + "");
        Gson gson = new Gson();
        String json = gson.toJson(getMessageListCsEntity);
        HttpUtils.postJsonBaseDataReturn(activity, new MyOkHttp(), "notice/app/todo/pageByUser", json, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String body) {
                if (body == null) {
                    stopView();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int mCode = jsonObject.getInt("code");
                    if (mCode == 200) {
                        MessageListEntity entity = HttpUtils.fromJson(body, MessageListEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            stopView();
                            return;
                        }
                        // Only notice screens (type 1) put the total count in the title.
                        if (type == 1) {
                            topTvCenterText.setText("消息通知(" + entity.getData().getTotal() + ")");
                        }
                        home = "0";
                        List<MessageListEntity.DataDTO.RowsDTO> rows = entity.getData().getRows();
                        // For example pageNum 2 with 3 pages gives true, so one more pull can load
                        // page 3; on page 3 it becomes false.
                        isHaveNewData = pageNum < entity.getData().getPages();
                        // A later page with no rows only shows a toast; earlier rows stay, and
                        // pageNum remains at the value already incremented.
                        if (pageNum > 1) {
                            if (rows != null && rows.size() > 0) {
                                mAdapter.addData(rows);
                            } else {
                                ToastUtils.showShort("未获取到数据");
                            }
                        } else {
                            // Page 1 always clears the old rows first. An empty result then shows
                            // the adapter's empty view with error type 3.
                            mAdapter.removeAll();
                            if (rows != null && rows.size() > 0) {
                                mAdapter.setNewData(rows);
                            } else {
                                mAdapter.setDefEmptyViewErrorType(3);
                            }
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON steps back as a network error does in onFailure.
                    if (pageNum > 1)
                        pageNum--;
                }
                // Stops both refresh indicators after a parsed response, including a non-200 code.
                // The early returns above (null body, missing data) stop the indicators themselves.
                stopView();
            }

            @Override
            public void onFailure(int code, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                if (pageNum > 1)
                    pageNum--;
                stopView();
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, since either gesture may have started the
     * request.
     */
    private void stopView() {
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Fetches the filter categories and builds the popup from them at popupOffset. An empty list
     * leaves popupWindow null, so the filter buttons stay inactive.
     */
    public void getCategory() {
        ArrayList<JsonBean> params = new ArrayList<>();
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/todoWork/getCategory", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String body) {
                hideLoading();
                if (body == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int mCode = jsonObject.getInt("code");
                    if (mCode == 200) {
                        GetXxCategoryEntity entity = HttpUtils.fromJson(body, GetXxCategoryEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        if (entity.getData().size() > 0) {
                            popupWindow = XxflPopupWindow.getPopupWindow(activity, popupOffset, entity.getData());
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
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
     * Posts a REJECT audit for one task as form parameters; on code 200 the row at the captured
     * position is removed from the adapter.
     */
    private void rejectTask(String taskId, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("action", "REJECT");
        showLoading();
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), "app/todoWork/audit", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String body) {
                hideLoading();
                if (body == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int mCode = jsonObject.getInt("code");
                    if (mCode == 200) {
                        ToastUtils.showShort("驳回成功");
                        mAdapter.remove(position);
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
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
     * Runs on the main thread because it changes the filter and starts a reload that updates the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectXxCategoryEvent(SelectXxCategoryEvent event) {
        if (getMessageListCsEntity != null)
            getMessageListCsEntity.setCategory(event.getId());
        pageNum = 1;
        getlist();
    }

    /**
     * Returning to this screen, for example from the detail page, reloads page 1 so changes made
     * there are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        pageNum = 1;
        getlist();
    }

    /**
     * Unregisters from EventBus so no more category events reach this screen, and dismisses the
     * popup so it is not left attached to the finished window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
