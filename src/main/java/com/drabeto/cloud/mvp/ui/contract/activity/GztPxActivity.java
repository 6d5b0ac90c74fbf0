/*
 * Lets the user reorder the workbench entries returned by the server with a long-press drag, then
 * sends the new order back. initData sets up the header, reads the user id, attaches the adapter
 * and drag helper, then fetches the list for the stored subject id. A drag moves elements of
 * dataDtos and then notifies the adapter of the move. Tapping "完成" asks for confirmation,
 * renumbers sortNum from 1 in the current order and posts the whole list as JSON; on success it
 * posts AddZjGztEvent and closes the screen.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Context;
import android.graphics.Color;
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
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.OnRecyclerItemClickListener;
import com.drabeto.cloud.app.view.SwipeRecyclerView;
import com.drabeto.cloud.mvp.model.entity.GetWorkIndexListEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.ui.contract.adapter.GztPxAdapter;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作台排序
 */
public class GztPxActivity extends BaseActivity {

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
    /**
     * Receives the fetched list through setDatas; onMove notifies it of moves after reordering
     * dataDtos.
     */
    private GztPxAdapter mAdapter;

    private UserEntity userEntity;
    private String userId;

    /**
     * Null until the first successful fetch, in which case the save dialog returns early. The
     * order of this list is the order that gets saved.
     */
    private List<GetWorkIndexListEntity.DataDto> dataDtos;
    /**
     * Created in setPx during initRV; the long-press listener starts drags through it.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzt_px;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("排序");
        topTvRight.setText("完成");
        topTvRight.setVisibility(View.VISIBLE);

        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
        }

        initRV();
        // The fetch is started after the list is set up, so the callback can fill the adapter.
        getIndexList();
    }

    private void initRV() {
        mAdapter = new GztPxAdapter(this);
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        setPx();
    }

    /**
     * 获取工作台列表
     */
    private void getIndexList() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        // subjectId falls back to an empty string when none is stored; user_id is null when no
        // user is stored.
        jsonBeans.add(new JsonBean("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, "")));
        jsonBeans.add(new JsonBean("user_id", userId));
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/index", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int response_code, String response) {
                // Each return path of this callback closes the loading indicator shown before the
                // request.
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        GetWorkIndexListEntity getWorkIndexListEntity = HttpUtils.fromJson(response, GetWorkIndexListEntity.class);
                        if (getWorkIndexListEntity == null || getWorkIndexListEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        dataDtos = getWorkIndexListEntity.getData();
                        // An empty list still replaces dataDtos but leaves the adapter untouched.
                        if (dataDtos.size() > 0) {
                            mAdapter.setDatas(dataDtos);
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
            public void onFailure(int errCode, String errorMsg) {
                ToastUtils.showShort(StringUtil.getString(errorMsg));
                hideLoading();
            }
        });
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_tv_right:
                // The renumbering and save run inside the listener passed to the dialog.
                showMessageOKCancel(this, "提示", "是否保存?", (dialog, which) -> {
                    if (dataDtos == null) {
                        return;
                    }
                    // sortNum is rewritten from list position, starting at one. For example, after
                    // dragging the third of [A,B,C] to the top the list is [C,A,B], and those
                    // entries get sortNum 1, 2 and 3.
                    for (int i = 0; i < dataDtos.size(); i++) {
                        dataDtos.get(i).setSortNum(i + 1);
                    }
                    save();
                });
                break;
            case R.id.top_iv_left_img:
                finish();
                break;
            default:
                break;
        }
    }

    private void save() {
        showLoading();
        // 序列化转换为json格式
        String saveJson = new Gson().toJson(dataDtos);
        HttpUtils.postJsonBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/updateGroupCategory", saveJson, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int response_code, String response) {
                // The indicator is hidden before the response is checked, so it closes even on a
                // null or unparsable response.
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        ToastUtils.showShort("修改成功");
                        // On success, subscribers are notified and the screen closes; on any other
                        // code the screen stays open and shows the server message.
                        new AddZjGztEvent().post();
                        finish();
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                ToastUtils.showShort(StringUtil.getString(errorMsg));
                hideLoading();
            }
        });
    }

    private void setPx() {
        // A long press is the only way to start a drag, because isLongPressDragEnabled returns
        // false; the listener starts the drag by hand and vibrates for 70 ms.
        rcyList.addOnItemTouchListener(new OnRecyclerItemClickListener(rcyList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                mItemTouchHelper.startDrag(vh);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
        });
        // Swipe flags are always 0, so rows can be dragged but never swiped away. The list uses a
        // LinearLayoutManager, so the up/down-only branch applies.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //如果是grid类型的view,就允许上下左右四个方向拖动
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    return makeMovementFlags(dragFlags, 0);
                } else {//如果是列表类型的view,就只需要上下拖动即可
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    return makeMovementFlags(dragFlags, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Moves the element one step at a time with adjacent swaps, shifting everything in
                // between. Moving from 0 to 3 in [A,B,C,D] swaps (0,1), (1,2) and (2,3), giving
                // [B,C,D,A], which matches what notifyItemMoved shows. A single swap of 0 and 3
                // would give [D,B,C,A].
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(dataDtos, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(dataDtos, i, i - 1);
                    }
                }
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //这里是否移除长按后拖动功能
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The dragged row is tinted light gray while it is held; clearView sets its
                // background color to 0, fully transparent, when the drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        mItemTouchHelper.attachToRecyclerView(rcyList);
    }
}
