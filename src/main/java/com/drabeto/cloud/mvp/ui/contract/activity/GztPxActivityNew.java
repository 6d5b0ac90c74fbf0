/*
 * Lets the user reorder a locally cached list of categories by long-press dragging, then saves the
 * new order. initData reads the type from the intent extras and the user id from MMKV, then initRV
 * loads the cached JSON under a key chosen by type. Only entries with isShow() true go into
 * categoriesDTOS, which is handed to the adapter. Drag moves swap entries inside categoriesDTOS.
 * On confirmation, hidden entries from bdDatas are appended after the visible ones. The result is
 * written back under the same key, an AddZjGztEvent carrying the type is posted, and the screen
 * closes.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.OnRecyclerItemClickListener;
import com.drabeto.cloud.app.view.SwipeRecyclerView;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;
import com.drabeto.cloud.mvp.ui.contract.adapter.GztPxAdapterNew;
import com.drabeto.cloud.okhttp.GsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GztPxActivityNew extends BaseActivity {

    /**
     * Picks the cache key: 0 uses getGsName(userId), and any other value uses getXmName(userId);
     * it stays 0 when the intent has no extras.
     */
    private int type;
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
    @BindView(R.id.rcyList)
    SwipeRecyclerView rcyList;

    private GztPxAdapterNew mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private UserEntity userEntity;
    private String userId;
    /**
     * Full cached list, including entries whose isShow() is false; it is used on save to put back
     * the entries that were filtered out.
     */
    private List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> bdDatas;
    /**
     * Visible subset, in the order the user has dragged it into; onMove swaps inside this list and
     * the save handler serializes it.
     */
    private List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> categoriesDTOS;

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("排序");
        topTvRight.setText("完成");
        topTvRight.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
        }

        // If no user info is stored, userId stays null and is still passed to the key lookups
        // below.
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
        }
        initRV();
    }

    private void initRV() {
        mAdapter = new GztPxAdapterNew(this);
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        // Installs the long-press listener and the ItemTouchHelper before any data is loaded, so
        // mItemTouchHelper is set before a long press can reach startDrag.
        setPx();

        String localData;
        if (type == 0) {
            localData = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getGsName(userId));
        } else {
            localData = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getXmName(userId));
        }
        // With an empty cache, bdDatas and categoriesDTOS both stay null and the adapter gets no
        // data; onMove then returns early.
        if (!StringUtil.isEmpty(localData)) {
            bdDatas = GsonUtil.toClsList(localData, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO[].class);
            categoriesDTOS = new ArrayList<>();
            // Keeps cache order while filtering, e.g. cached [A shown, B hidden, C shown] gives
            // [A, C].
            for (int i = 0; i < bdDatas.size(); i++) {
                if (bdDatas.get(i).isShow()) {
                    categoriesDTOS.add(bdDatas.get(i));
                }
            }
            mAdapter.setDatas(categoriesDTOS);
        }
    }


    private void setPx() {
        rcyList.addOnItemTouchListener(new OnRecyclerItemClickListener(rcyList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                // Drag is started by hand here, because isLongPressDragEnabled returns false.
                mItemTouchHelper.startDrag(viewHolder);
                //获取系统震动服务
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);//震动70毫秒
                vib.vibrate(70);
            }
        });
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //返回int表示是否监听该方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Grid layouts may drag in four directions, but this list uses
                // LinearLayoutManager, so only up and down apply; swipe flags are 0 in both cases,
                // so onSwiped is never triggered.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                if (categoriesDTOS == null) {
                    return true;
                }
                // Moves the item by adjacent swaps so the others shift by one, e.g. [A,B,C,D] from
                // 1 to 3 swaps (1,2) then (2,3) giving [A,C,D,B], which matches notifyItemMoved(1,
                // 3).
                final int fromPosition = viewHolder.getAdapterPosition();
                final int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(categoriesDTOS, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(categoriesDTOS, i, i - 1);
                    }
                }
                //交换位置
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //拖动时调用 改变背景色
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                //清除背景色
                viewHolder.itemView.setBackgroundColor(0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //是否可拖拽
                return false;
            }
        });
        mItemTouchHelper.attachToRecyclerView(rcyList);
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.top_tv_right:
                //保存
                showMessageOKCancel(this, "提示", "是否保存?", (dialog, which) -> {
                    // Appends every cached entry whose categoryId is not already in the visible
                    // list, in cache order, e.g. visible [C, A] with cache [A, B, C] becomes [C,
                    // A, B]. The step is skipped when the visible list is null.
                    if (categoriesDTOS != null) {
                        for (int i = 0; i < bdDatas.size(); i++) {
                            boolean flag = false;
                            for (int j = 0; j < categoriesDTOS.size(); j++) {
                                if (categoriesDTOS.get(j).getCategoryId().equals(bdDatas.get(i).getCategoryId())) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                categoriesDTOS.add(bdDatas.get(i));
                            }
                        }
                    }

                    // Written under the same type-selected key it was read from, so the next load
                    // returns the new order with the hidden entries at the end.
                    String json = new Gson().toJson(categoriesDTOS);
                    if (type == 0) {
                        LocalDataCacheUtil.save(json, MMKVUtil.getInstance().getGsName(userId));
                    } else {
                        LocalDataCacheUtil.save(json, MMKVUtil.getInstance().getXmName(userId));
                    }
                    ToastUtils.showShort("排序成功");
                    // Lets subscribers refresh; GztSetActivity reacts to this event by fetching
                    // its list again.
                    new AddZjGztEvent(type).post();
                    finish();
                });

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzt_px_new;
    }
}
