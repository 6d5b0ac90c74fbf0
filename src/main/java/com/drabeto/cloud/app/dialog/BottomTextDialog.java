/*
 * Lists items in a dialog along the bottom edge and lets the user pick one or several before
 * confirming. The nested adapter draws each row and records taps into mNewList; single mode marks
 * the row given by mSelectPosition, and multi mode marks each entity's select flag. Confirm hands
 * mNewList and the mode to the registered listener and refuses an empty selection. setIsManySelect
 * creates mNewList, so it has to run before any row or confirm tap.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * describe
 */
public class BottomTextDialog<T> extends Dialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private List<T> mList;
    /**
     * -1 means no row is chosen; it never equals an adapter position, so single mode shows no
     * tick.
     */
    private int mSelectPosition = -1;
    private Context mContext;
    private boolean isManySelect;
    /**
     * The working selection handed to the listener; it stays null until setIsManySelect runs.
     */
    private List<T> mNewList;
    private BottomTextAdapter mAdapter;

    public BottomTextDialog(Context context, List<T> list) {
        super(context);
        mContext = context;
        this.mList = list;
    }


    /**
     * 设置是否多选
     *
     * @param isManySelect
     */
    public void setIsManySelect(boolean isManySelect) {
        // Each call starts a fresh selection and discards earlier picks.
        mNewList = new ArrayList<>();
        mSelectPosition = -1;
        this.isManySelect = isManySelect;
        // Only multi mode clears the entity flags, because single mode draws its tick from
        // mSelectPosition instead.
        if (isManySelect) {
            for (T t : mList) {
                ((PersonnelInfoEntity) t).setSelect(false);
            }
        }
        // The adapter exists only after onCreate; before that, the first bind reads the reset
        // state anyway.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_text);
        ButterKnife.bind(this);
        //获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        //获取屏幕尺寸
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Bottom gravity with full width places the dialog as a sheet on the lower edge.
        p.gravity = Gravity.BOTTOM;//设置对话框位置为屏幕底部
        p.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        dialogWindow.setAttributes(p);
        mAdapter = new BottomTextAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Rows come from mList, the same list whose entities carry the multi-select flags.
        mAdapter.setNewData(mList);
    }


    private OnBottomTextListener listener;

    public void setOnBottomTextListener(OnBottomTextListener listener) {
        this.listener = listener;
    }

    public interface OnBottomTextListener<T> {
        void onBottomTextClick(List<T> mList, boolean isManySelect);
    }


    class BottomTextAdapter extends BaseQuickAdapter<T, BaseViewHolder> implements OnItemClickListener {

        public BottomTextAdapter() {
            super(R.layout.item_resume_list);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            TextView mTv = helper.getView(R.id.item_resume_tv_text);
            ImageView mIvRight = helper.getView(R.id.item_resume_iv_gx);
            if (item instanceof PersonnelInfoEntity) {
                mTv.setText(((PersonnelInfoEntity) item).getRealName());
            }
            // Multi mode reads the flag through a cast, so here the items must be
            // PersonnelInfoEntity.
            if (isManySelect) {
                if (((PersonnelInfoEntity) item).isSelect()) {
                    mIvRight.setVisibility(View.VISIBLE);
                    mIvRight.setImageResource(R.mipmap.ic_gx);
                } else {
                    mIvRight.setVisibility(View.GONE);
                }
            } else {
                // Single mode ticks only the row at mSelectPosition; for example, after a tap on
                // row 2, rows 0, 1 and 3 hide the icon.
                if (mSelectPosition == helper.getAdapterPosition()) {
                    mIvRight.setVisibility(View.VISIBLE);
                    mIvRight.setImageResource(R.mipmap.ic_gx);
                } else {
                    mIvRight.setVisibility(View.GONE);
                }
            }
        }

        public void setSelectedPosition(int position) {
            mSelectPosition = position;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (isManySelect) {
                // This is a toggle, and contains uses equals: a first tap on row 2 adds it and
                // sets its flag, and a second tap removes it and clears the flag.
                if (mNewList.contains(mList.get(position))) {
                    ((PersonnelInfoEntity) mList.get(position)).setSelect(false);
                    mNewList.remove(mList.get(position));
                } else {
                    ((PersonnelInfoEntity) mList.get(position)).setSelect(true);
                    mNewList.add(mList.get(position));
                }
                // A full refresh redraws every row's tick from the updated flags.
                notifyDataSetChanged();
            } else {
                // Single mode keeps at most one entry: the list is cleared and refilled with the
                // tapped item, so tapping the same row again keeps it selected.
                setSelectedPosition(position);
                mNewList.clear();
                mNewList.add(getData().get(position));
                notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With no listener registered, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    // An empty selection shows a toast and returns without dismissing, so the user
                    // can keep choosing.
                    if (mNewList.size() == 0) {
                        ToastUtils.showShort("请选择人员");
                        return;
                    }
                    listener.onBottomTextClick(mNewList, isManySelect);
                    dismiss();
                }
                break;
        }
    }


}
