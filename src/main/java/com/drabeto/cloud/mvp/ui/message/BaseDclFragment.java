/*
 * Shows a paged list of approval and to-do messages with pull-to-refresh and load-more, and opens
 * each item's detail page in a web view. getlist posts the shared request entity with the current
 * page, type and search text; its response either replaces the adapter data (page 1) or is
 * appended to it (later pages), and isHaveNewData records whether more pages exist. Row clicks go
 * through goH5Del, which can first mark a copied item as read via csClick, and the reject button
 * calls rejectTask. EventBus handlers for category, search and copy-list events reset pageNum to 1
 * and reload. findViews must run before initRV, and getMessageListCsEntity must be set before any
 * load.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseFragmentMy1;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.MessageListSearchEvent;
import com.drabeto.cloud.app.event.SelectXxCategoryEvent;
import com.drabeto.cloud.app.event.UpCsListEvent;
import com.drabeto.cloud.app.utils.DclMessageUtil;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.GetMessageListCsEntity;
import com.drabeto.cloud.mvp.model.entity.MessageListEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;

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
 * Subclasses supply the layout and must assign getMessageListCsEntity and the
 * pendingType/processedType values before the first getlist call, because getlist writes paging
 * and filter fields straight into that entity.
 */
public abstract class BaseDclFragment extends BaseFragmentMy1  {
    public CustomRefreshLayout customRefreshLayout;
    private RecyclerView rcyList;

    public CommonRvAdapter mAdapter;

    /**
     * One-based page index sent with each request: a pull-to-refresh raises it, load-more and
     * every event handler set it back to 1, and a failed request lowers it again so the same page
     * is retried.
     */
    public int pageNum = 1;

    /**
     * Request body shared by every load; the category handler and getlist change it in place, so
     * filters persist across pages until overwritten.
     */
    public GetMessageListCsEntity getMessageListCsEntity;

    public String search;
    //判断是否还要加载数据（列表显示）
    public String home = "1";
    //判断是否有数据
    public boolean isHaveNewData = false;//true 有

    /**
     * Any value other than "1" makes every row show only the detail link; "4" also marks a copied
     * item as read when it is opened.
     */
    public String pendingType = "1";

    /**
     * Sent as the processed type of each list request; "6" triggers the mark-as-read call on open,
     * and "5" together with pendingType "4" lets this fragment reload on a copy-list update.
     */
    public String processedType = "1";


    /**
     * The isRegistered check keeps repeated calls from registering the same subscriber twice;
     * onDestroy undoes the registration.
     */
    public void findViews(View view) {
        customRefreshLayout = view.findViewById(R.id.customRefreshLayout);
        rcyList = view.findViewById(R.id.rcyList);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds the row adapter, attaches it to the list with a reversed layout, and wires the two
     * refresh gestures to getlist.
     */
    public void initRV() {
        (mAdapter = new CommonRvAdapter<MessageListEntity.DataDTO.RowsDTO>(R.layout.item_dcl_list) {
            @Override
            protected void convert(CommonViewHolder holder, MessageListEntity.DataDTO.RowsDTO bean, int position) {
                // taskDate is in seconds, so it is scaled to milliseconds before formatting; for
                // example 1000 becomes 1000000 ms.
                holder.setText(R.id.tvTime, sdf.format(bean.getTaskDate() * 1000L));
                RecyclerView rcyListChild = holder.getView(R.id.rcyListChild);
                TextView tvTy = holder.getView(R.id.tvTy);
                TextView tvCkxx = holder.getView(R.id.tvCkxx);
                TextView tvBh = holder.getView(R.id.tvBh);
                View viewLine = holder.getView(R.id.viewLine);
                View viewLin2 = holder.getView(R.id.viewLin2);
                ImageView ivImg = holder.getView(R.id.ivImg);
                ImageView ivState = holder.getView(R.id.ivState);
                // Holders are recycled, so the status icon and every action view are hidden first
                // and only the branches below turn them back on; otherwise a row would keep
                // buttons from an earlier item.
                ivState.setVisibility(View.GONE);
                //初始化
                tvTy.setVisibility(View.GONE);
                tvCkxx.setVisibility(View.GONE);
                tvBh.setVisibility(View.GONE);
                viewLin2.setVisibility(View.GONE);
                GlideUtil.loadImage(BaseDclFragment.this.getContext(), bean.getIcon(), (ImageView) holder.getView(R.id.ivImg));

                holder.setText(R.id.tvTitle, StringUtil.getString(bean.getCategoryName()));
                holder.setText(R.id.tvContext, StringUtil.getString(bean.getTitle()));

                tvCkxx.setText("查看详情");
                // Status code added to the child list: audit status 1 gives 0, 2 gives 1, 3 gives
                // 3, and any other status leaves -1.
                int value = -1;//审批状态
                switch (bean.getAuditStatus()) {
                    case 1:
                        value = 0;
                        // For a pending item the view type picks the controls: 1 shows only the
                        // detail link, 3 shows it relabelled as the handle action, 2 does the same
                        // only for categories "6" and "7", and every other case shows the approve
                        // and reject buttons with their divider.
                        if (1 == bean.getViewType()) {
                            tvCkxx.setVisibility(View.VISIBLE);
                            tvTy.setVisibility(View.GONE);
                            tvBh.setVisibility(View.GONE);
                        } else if (bean.getViewType() == 2) {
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

                        // A pending item already dealt with still gets the handled icon on top of
                        // whatever controls were chosen above.
                        if (bean.isDeal()) {
                            //已处理
                            ivState.setVisibility(View.VISIBLE);
                            ivState.setImageResource(R.mipmap.ico_ysh_dcl);
                        }

                        break;
                    case 2:
                        value = 1;
                        ivState.setVisibility(View.VISIBLE);
                        ivState.setImageResource(R.mipmap.ico_tg_dcl);
                        tvCkxx.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        value = 3;
                        ivState.setVisibility(View.VISIBLE);
                        ivState.setImageResource(R.mipmap.ico_ybh_dcl);
                        tvCkxx.setVisibility(View.VISIBLE);
                        break;
                }
                // Outside pendingType "1" the approve and reject buttons are always hidden and
                // only the detail link stays, whatever the status switch chose.
                if (!"1".equals(pendingType)) {
                    tvCkxx.setVisibility(View.VISIBLE);
                    tvTy.setVisibility(View.GONE);
                    tvBh.setVisibility(View.GONE);
                }
                //设置列表
                List<MessageListEntity.DataDTO.RowsDTO.ContentDTO> contentDTOS = bean.getContent();
                if (contentDTOS != null && contentDTOS.size() > 0) {
                    if (contentDTOS.size() == 2) {
                        // A two-entry content list gets a third status row holding value. The row
                        // is added to the bean's own list, so on a later bind its size is 3 and no
                        // second row is added.
                        contentDTOS.add(new MessageListEntity.DataDTO.RowsDTO.ContentDTO("审批状态", value));
                    }
                    // Taps inside the child list open the same detail page as the rest of the row.
                    DclMessageUtil.initChildRV(BaseDclFragment.this.getContext(), rcyListChild, contentDTOS, new DclMessageUtil.ClickListener() {
                        @Override
                        public void click() {
                            goH5Del(bean);
                        }
                    });
                    rcyListChild.setVisibility(View.VISIBLE);
                } else {
                    rcyListChild.setVisibility(View.GONE);
                }


                // The detail link, the whole row and the approve button all lead to goH5Del, so
                // approval itself happens on the web page.
                holder.getView(R.id.tvCkxx).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        //点击事件
                        goH5Del(bean);

                    }
                });


                holder.getView(R.id.clLayout).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        goH5Del(bean);
                    }
                });

                holder.getView(R.id.tvTy).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        //点击事件
                        goH5Del(bean);

                    }
                });
                //驳回
                holder.getView(R.id.tvBh).setOnClickListener(new View.OnClickListener() {
                    // Reject asks for confirmation first; the position is read when the dialog is
                    // confirmed and passed on so rejectTask can remove that row.
                    @Override
                    public void onClick(View v) {
                        //点击事件
                        showMessageOKCancel(BaseDclFragment.this.getContext(), "提示", "是否驳回", (dialog, which) -> rejectTask(bean.getTaskId(), holder.getAdapterPosition()));

                    }
                });

            }
        }).setDefEmptyView(getContext());
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // With a reversed layout the first item sits at the bottom and the list grows upward,
        // which is why pulling down (refresh) fetches the next page here.
        manager.setReverseLayout(true);
        rcyList.setLayoutManager(manager);
        rcyList.setAdapter(mAdapter);

        // Fetches the next page only while isHaveNewData says more pages exist; otherwise it shows
        // the all-loaded toast and ends the gesture without a request.
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isHaveNewData) {
                pageNum++;
                getlist();
            } else {
                ToastUtils.showShort("已全部加载完毕");
                stopView();
            }
        });

        // The load-more gesture restarts from page 1, so getlist replaces the adapter contents.
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum = 1;
            getlist();
        });


    }

    /**
     * Opens the detail page in the in-app web activity, appending the item id and the stored login
     * token to the item's h5 URL.
     */
    private void goH5Del(MessageListEntity.DataDTO.RowsDTO bean) {
        // Opening a copied item first marks it read; that call reloads page 1 and posts the
        // copy-list event when it succeeds.
        if ("4".equals(pendingType) || "6".equals(processedType)) {
//            抄送未读 标记已读
            csClick(bean.getId());
        }
        String h5 = bean.getH5();
        if (!StringUtil.isEmpty(h5)) {
            // The separator depends on whether a query already exists: "page?a=1" becomes
            // "page?a=1&id=5&token=T", and "page" becomes "page?token=T&id=5". An empty h5 is
            // passed on unchanged.
            if (h5.contains("?")) {
                h5 = h5 + "&id=" + bean.getId() + "&token=" + MMKVUtil.getInstance().getValue(Constant.Token, "");
            } else {
                h5 = h5 + "?token=" + MMKVUtil.getInstance().getValue(Constant.Token, "") + "&id=" + bean.getId();
            }
        }

        Intent intent = new Intent(getContext(), VertexCloundWebActivity.class);
        intent.putExtra("webTitle", "审批详情");
        intent.putExtra("webUrl", h5);
        intent.putExtra("isWork", false);
        getContext().startActivity(intent);
    }


    /**
     * 列表请求 接口
     */
    public void getlist() {
        // Page size is fixed at twenty rows per request.
        if (getMessageListCsEntity != null) {
            getMessageListCsEntity.setPageSize(Constant.pageSize20);
            getMessageListCsEntity.setHome(Constant.pageSize20);
        }
        getMessageListCsEntity.setPageNum("" + pageNum);
        getMessageListCsEntity.setProcessedType("" + processedType);
        getMessageListCsEntity.setSearch(StringUtil.getString(search));

        Gson gson = new Gson();
        // The whole request entity, including category and any other fields a subclass set, is
        // serialized as the JSON body.
        String json = gson.toJson(getMessageListCsEntity);

        HttpUtils.postJsonBaseDataReturn(getContext(), new MyOkHttp(), "notice/app/todo/pageByUser", json, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                //加载成功！
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject bodyJSON = new JSONObject(response);
                    // Only code 200 updates the list; any other code shows the server's msg text
                    // and keeps the current rows.
                    if (bodyJSON.getInt("code") == 200) {
                        //成功
                        MessageListEntity messageListEntity = HttpUtils.fromJson(response, MessageListEntity.class);
                        if (messageListEntity == null || messageListEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            stopView();
                            return;
                        }
                        home = "0";//默认已请求过
                        List<MessageListEntity.DataDTO.RowsDTO> lists = messageListEntity.getData().getRows();
                        // More pages remain while the current page is below the reported total,
                        // e.g. page 2 of 3 gives true and page 3 of 3 gives false. Pages above 1
                        // are appended, with a toast if empty; page 1 clears the adapter first and
                        // shows the empty view when no rows came back.
                        isHaveNewData = pageNum < messageListEntity.getData().getPages();
                        //判断是否是加载更多
                        if (pageNum > 1) {
                            if (lists != null && lists.size() > 0) {
                                mAdapter.addData(lists);
                            } else {
                                ToastUtils.showShort("未获取到数据");
                            }
                        } else {
                            mAdapter.removeAll();
                            if (lists != null && lists.size() > 0) {
                                mAdapter.setNewData(lists);
                            } else {
                                mAdapter.setDefEmptyViewErrorType(3);
                            }
                        }
                    } else {
                        ToastUtils.showShort(bodyJSON.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdapter.setDefEmptyViewErrorType(3);
                    // A body that is not JSON steps back as a network error does in onFailure.
                    if (pageNum > 1) pageNum--;
                }
                //加载结束，关闭进度条
                hideLoading();
                stopView();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                // Rolls back the page raised by the refresh gesture so the next pull asks for the
                // same page; page 1 stays at 1.
                if (pageNum > 1) pageNum--;
                stopView();
                hideLoading();
            }
        });
    }

    /**
     * Both indicators are finished because a request may have been started by either gesture, or
     * by an event with no gesture active.
     */
    private void stopView() {
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Shared by every row bind in convert; formats month-day and 24-hour time only, so the year is
     * not shown.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * @param id 抄送 标记已读
     */
    public void csClick(String id) {
        ArrayList list = new ArrayList<>();
        showLoading();
        // Marks one copied item as read by its id as a query parameter; the empty list is passed
        // as the parameter collection.
        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "notice/app/todo/viewCopy?id=" + id, list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject bodyJSON = new JSONObject(response);
                    if (bodyJSON.getInt("code") == 200) {

                        // On success the list reloads from page 1 so the item's read state
                        // updates, and an UpCsListEvent is posted so other copy lists can reload
                        // too.
                        pageNum = 1;
                        getlist();
                        //更新抄送列表
                        new UpCsListEvent().post();


                    } else {
                        ToastUtils.showShort(bodyJSON.getString("msg"));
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
     * 驳回
     */
    private void rejectTask(String id, int position) {
        // Sends a REJECT action for the task id as form parameters.
        Map<String, String> params = new HashMap<>();

        params.put("taskId", id);
        params.put("action", "REJECT");

        showLoading();

        HttpUtils.postBaseDataReturn(getContext(), new MyOkHttp(), "app/todoWork/audit", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject bodyJSON = new JSONObject(response);
                    if (bodyJSON.getInt("code") == 200) {
                        ToastUtils.showShort("驳回成功");

                        // The row is removed by the adapter position captured when the dialog was
                        // confirmed, without reloading the list.
                        mAdapter.remove(position);


                    } else {
                        ToastUtils.showShort(bodyJSON.getString("msg"));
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

    //事件刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectXxCategoryEvent(SelectXxCategoryEvent event) {
        //筛选刷新
        if (getMessageListCsEntity != null) {
            getMessageListCsEntity.setCategory(event.getId());
        }
        // The new category is kept in the request entity, so later pages and searches stay
        // filtered by it.
        pageNum = 1;
        getlist();
    }


    /**
     * 搜索框
     * 数据
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageListSearchEvent(MessageListSearchEvent event) {
        // The search text is stored and sent with every later page until another search event
        // replaces it.
        if (event != null) {
            search = StringUtil.getString(event.getText());
            pageNum = 1;
            getlist();
        }
    }


    /**
     * 抄送
     * 数据
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void UpCsListEvent(UpCsListEvent event) {
        if (event != null) {
            // Only the fragment configured with pendingType "4" and processedType "5" reloads on
            // this event; others ignore it.
            if ("4".equals(pendingType) && "5".equals(processedType)) {
                pageNum = 1;
                getlist();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the event bus no longer delivers to this fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
