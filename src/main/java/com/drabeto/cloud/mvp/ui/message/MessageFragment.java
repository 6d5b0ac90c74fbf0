/*
 * Shows the signed-in user's message list as pages, with pull-to-refresh, load-more and a keyword
 * search. Dagger supplies the presenter, and a LoadSir service wraps the main view to swap between
 * loading, error and content states. Every trigger (first lazy show, refresh, load more, search,
 * reload, MessageEvent) changes pageNum or title and then calls loadData. The presenter answers
 * through messageListGroupSuccess or onUnsuccessful, and both end in stopView so that no spinner
 * stays running. If the user is not logged in, no request is made and an error page with a login
 * button is shown instead.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.MessageEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.ErrorCallback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerMessageComponent;
import com.drabeto.cloud.mvp.contract.MessageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.MessageEntity;
import com.drabeto.cloud.mvp.presenter.MessagePresenter;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import com.drabeto.cloud.mvp.ui.message.adapter.MessageListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 消息
 *
 * @Description: 消息
 */
public class MessageFragment extends CloudBaseFragment<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.et_search)
    EditText mSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;
    /**
     * Created in initView and used by the refresh, reload, login-check and stopView paths, so it
     * has to exist before initData's listeners can fire.
     */
    private LoadService loadService;
    /**
     * 检索条件
     */
    private int pageNum = 1;
    /**
     * Page size sent with each request; pageNum starts at 1 and is reset to 1 by every trigger
     * except load more, which increments it.
     */
    private int pagSize = 10;
    /**
     * Search keyword sent with each request; an empty string means no filter.
     */
    private String title = "";

    /**
     * 数据适配器等
     */
    private MessageListAdapter mAdapter;
    /**
     * Rows from all loaded pages in order; a reply for page 1 clears it first, so a refresh or new
     * search replaces the list instead of appending to it.
     */
    private List<MessageEntity> mList;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection sets mPresenter, which loadData needs, so it has to run before any request is
        // made.
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Tapping the LoadSir error or reload view shows loading again and re-requests with the
        // current pageNum and title.
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.main_view), (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            loadData();
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list and adapter are created here and not in initView, so messageListGroupSuccess
        // can only run after initData.
        mList = new ArrayList<>();
        mAdapter = new MessageListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        // 下拉刷新
        mCustomRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from page 1 with the current keyword.
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        });

        // 上啦加载更多
        mCustomRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // No request guard is kept here, and the reply's own pageNum decides whether rows are
            // appended or replace the list.
            pageNum++;
            loadData();
        });

        // 检索
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId 3 is EditorInfo.IME_ACTION_SEARCH, so only the keyboard's search key
                // starts a search.
                if (actionId == 3) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new search may have more pages even if the last result was exhausted, so
                    // the no-more-data flag is cleared first.
                    mCustomRefreshLayout.setNoMoreData(false);
                    // Both branches restart at page 1; a blank or whitespace-only entry clears the
                    // keyword, so the full list is shown again.
                    if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                        pageNum = 1;
                        title = v.getText().toString().trim();
                        loadData();
                    } else {
                        pageNum = 1;
                        title = "";
                        loadData();
                    }
                }
                // Returning false lets the editor go on with its default handling of the action.
                return false;
            }
        });

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The login flag is read from MMKV and defaults to false, so a missing value is treated as
        // logged out.
        if (MMKVUtil.getInstance().getValue(Constant.IsLogin, false)) {
            // 加载数据
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        } else {
            // 没有登录
            loadService.showCallback(ErrorCallback.class);
            // Customises the error layout into a logged-out page: it shows the top bar with its
            // title, hides the back icon and turns the error button into a login entry.
            loadService.setCallBack(ErrorCallback.class, (context, view) -> {
                TextView mTvErrorText = view.findViewById(R.id.error_text);
                TextView error_btn = view.findViewById(R.id.error_btn);
                LinearLayout public_top_ll = view.findViewById(R.id.public_top_ll);
                ImageView top_iv_left_img = view.findViewById(R.id.top_iv_left_img);
                TextView top_tv_center_text = view.findViewById(R.id.top_tv_center_text);
                View ll_bottom_view = view.findViewById(R.id.ll_bottom_view);
                public_top_ll.setVisibility(View.VISIBLE);
                top_iv_left_img.setVisibility(View.GONE);
                ll_bottom_view.setVisibility(View.VISIBLE);
                top_tv_center_text.setText("消息");
                mTvErrorText.setText("您还没有登录，请登录后查看");
                error_btn.setText("登录");
                error_btn.setOnClickListener(view1 -> startActivity(new Intent(getContext(), LoginActivitySelect.class)));
            });
        }
    }

    /**
     * 监听消息事件
     */
    @Subscribe
    public final void MessageEvent(MessageEvent event) {
        if (!MMKVUtil.getInstance().getValue(Constant.IsLogin, false)) {
            return;
        }
        // 加载数据
        pageNum = 1;
        if (mCustomRefreshLayout != null) mCustomRefreshLayout.setNoMoreData(false);
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The presenter fetches the list with the fragment's current paging and keyword and then
        // calls back one of the two result methods below.
        mPresenter.messageListGroup(pageNum, pagSize, title);
    }

    /**
     * @Description: 消息列表数据返回
     */
    @Override
    public void messageListGroupSuccess(CloudApiRowsResult<MessageEntity> model) {
        // The page number is taken from the reply, not from the local pageNum. For example, with 3
        // pages, page 1 clears and adds 10 rows, pages 2 and 3 append, and on page 3 pageNum
        // equals pages, so load more is turned off.
        if (model.getPageNum() == 1) {
            mList.clear();
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
        }

        // A null rows field adds nothing, but the paging and stop logic below still run.
        if (model.getRows() != null) {
            mList.addAll(model.getRows());
        }

        // The adapter is only given the list when at least one row exists.
        if (null != mList && mList.size() > 0) {
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
            if (model.getPageNum() == model.getPages()) {
                mCustomRefreshLayout.setNoMoreData(true);
            }
        }

        // Always called, so both the LoadSir state and the refresh or load-more animations end
        // after each reply.
        stopView();
    }

    /**
     * @Description: 数据请求失败
     */
    @Override
    public void onUnsuccessful() {
        if (pageNum > 1) {
            pageNum--;
        }
        stopView();
    }

    /**
     * @Description: 让界面停止加载数据
     */
    private void stopView() {
        // The null checks cover a reply that arrives when the view or load service is not set.
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }

    /**
     * No external data is pushed into this fragment, so setData ignores its argument.
     */
    @Override
    public void setData(Object data) {
    }
}
