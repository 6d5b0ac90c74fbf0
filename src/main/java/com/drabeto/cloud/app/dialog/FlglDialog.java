/*
 * Shows a bottom sheet with a four-column grid of categories and reports which one the user picks.
 * Index 0 is always drawn as an "add" tile. Tapping an item with an empty id opens
 * CategoryManageActivity with the project id. Tapping any other item toggles its selection, clears
 * all other selections, drops index 0 and passes the item to the listener. add() and setSelect()
 * let the caller restore the leading entry and mark an item by name. The caller, the adapter and
 * this dialog all share one list object, so every insert, removal and selection change here is
 * seen by the caller too.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.CategoryManageActivity;

import java.util.List;

public class FlglDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    private CommonRvAdapter mAdapter;
    private List<CategoryEntity> mList;
    private FlglDialog.OnClickListener onClickListener;
    /**
     * Sent to CategoryManageActivity as the "projectId" extra when the add tile is tapped.
     */
    private String id;

    public FlglDialog(Context context, List<CategoryEntity> mList, String id, FlglDialog.OnClickListener onClickListener) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.mList = mList;
        this.id = id;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_flgl);
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full screen width, a fixed height taken from the dp_300 dimension, and pinned to the
        // bottom edge.
        lp.height = (int) (mContext.getResources().getDimension(R.dimen.dp_300));
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        initRV();
    }

    private void initRV() {
        (mAdapter = new CommonRvAdapter<CategoryEntity>(R.layout.item_flgl) {
            @Override
            protected void convert(CommonViewHolder holder, final CategoryEntity bean, final int position) {

                LinearLayout llLayout = holder.getView(R.id.llLayout);
                TextView tvAdd = holder.getView(R.id.tvAdd);
                TextView tvName = holder.getView(R.id.tvName);
                // The position alone picks the add tile, whatever the bean holds, so the list must
                // keep its leading entry at index 0 for the grid to render correctly.
                if (position == 0) {
                    tvAdd.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.GONE);
                    llLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_ffffff_10_line_1389ff));
                } else {
                    tvAdd.setVisibility(View.GONE);
                    tvName.setVisibility(View.VISIBLE);
                    if (bean.isSelect()) {
                        llLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_c9e4ff_10));
                        tvName.setTextColor(Color.parseColor("#1389FF"));
                    } else {
                        llLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_f1f1f1_10));
                        tvName.setTextColor(Color.parseColor("#999999"));
                    }
                }
                tvName.setText(StringUtil.getString(bean.getName()));
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty id marks the entry that opens category management; every other
                        // item goes through the selection logic.
                        if (StringUtil.isEmpty(bean.getId())) {
                            Intent intent = new Intent(mContext, CategoryManageActivity.class);
                            intent.putExtra("projectId", FlglDialog.this.id);
                            mContext.startActivity(intent);
                        } else {
                            // The toggle runs first, then every other flag is cleared, so at most
                            // one item stays selected. Tapping an item that is already selected
                            // unselects it, and the listener still receives it with its flag now
                            // false.
                            bean.setSelect(!bean.isSelect());
                            for (int i = 0; i < mList.size(); i++) {
                                if (i != position) {
                                    if (mList.get(i).isSelect())
                                        mList.get(i).setSelect(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            if (onClickListener != null) {
                                // Index 0 is removed only when a listener is set, and it is
                                // removed before the callback. The position passed on is the index
                                // from before the removal: tapping position 2 reports 2, but the
                                // entity now sits at index 1.
                                mList.remove(0);
                                onClickListener.onClick(bean, position);
                            }
                        }
                        // The dialog closes in both branches, so every tap on a tile ends the
                        // dialog.
                        dismiss();
                    }
                });
            }
        }).setDefEmptyView(mContext);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rcyList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rcyList.setAdapter(mAdapter);
        // The adapter is given the same list object, so later changes to mList show up after a
        // notifyDataSetChanged call.
        mAdapter.setNewData(mList);
    }

    /**
     * mAdapter is assigned only in initRV, which runs from onCreate; before the dialog has been
     * shown the list is only kept, and initRV hands it to the adapter.
     */
    public void setmList(List<CategoryEntity> mList) {
        this.mList = mList;
        if (mAdapter != null)
            mAdapter.setNewData(mList);
    }

    public void add(String name) {
        //首项不是“添加”入口时补回该入口，再选中指定名称
        if (mList != null && mList.size() > 0) {
            // Inserts a fresh entry at the front only when the current first item has a non-empty
            // id. An empty list gets nothing inserted.
            if (!StringUtil.isEmpty(mList.get(0).getId())) {
                mList.add(0, new CategoryEntity(""));
            }
        }
        setSelect(name);
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    public void setSelect(String name) {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                // Compares names exactly, so name must not be null. If two items share the name,
                // both end up selected.
                mList.get(i).setSelect(name.equals(mList.get(i).getName()) ? true : false);
            }
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onClick(CategoryEntity entity, int position);
    }
}
