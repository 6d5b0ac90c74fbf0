/*
 * Binds a nested, non-scrolling list of name/value rows into a RecyclerView through
 * CommonRvAdapter, one method per entity type. Both methods install the same item layout, an empty
 * view with an inert click handler, and a MyLinearLayoutManager with scrolling turned off, then
 * load the list. The first method also recolours approval-status rows through setTextColor, which
 * writes the static spannableString and colorSpan fields. Each row tap calls ClickListener.click
 * with no item details.
 */
package com.drabeto.cloud.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.mvp.model.entity.AwsMessageAppShowListEntity;
import com.drabeto.cloud.mvp.model.entity.MessageListEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.List;

public class DclMessageUtil {
    /**
     * A null context returns before the RecyclerView is touched, so it keeps any earlier adapter.
     */
    public static void initChildRV(Context context, RecyclerView recyclerView, List<MessageListEntity.DataDTO.RowsDTO.ContentDTO> mChildrenList, ClickListener listener) {
        if (context == null) {
            return;
        }
        CommonRvAdapter<MessageListEntity.DataDTO.RowsDTO.ContentDTO> mAdapter = new CommonRvAdapter<MessageListEntity.DataDTO.RowsDTO.ContentDTO>(R.layout.item_dcl_list_child) {
            @Override
            protected void convert(CommonViewHolder helper, MessageListEntity.DataDTO.RowsDTO.ContentDTO item, int pos) {
                TextView tvName = (TextView) helper.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(item.getName()) + ": " + item.getValue());
                // Only a row with this exact name gets status colouring; status values other than
                // 0, 1 and 2 leave the plain name/value text with whatever colour the view already
                // had.
                if ("审批状态".equals(item.getName())) {
                    switch (item.getStatus()) {
                        case 0://待审批
                            DclMessageUtil.setTextColor(tvName, "待审批", Color.parseColor("#1389FF"));
                            break;
                        case 1:
                            DclMessageUtil.setTextColor(tvName, "已通过", Color.parseColor("#00D17E"));
                            break;
                        case 2:
                            DclMessageUtil.setTextColor(tvName, "已驳回", Color.parseColor("#F52A00"));
                            break;
                    }
                } else {
                    // Other rows are reset to grey here on every bind, so a recycled view does not
                    // keep a status colour.
                    tvName.setTextColor(Color.parseColor("#FF999999"));
                }
                // The listener is captured from the method argument; when it is null, taps are
                // ignored.
                helper.getView(R.id.tvName).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.click();
                        }
                    }
                });
            }
        };
        mAdapter.setDefEmptyView(context);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(context);
        // Scrolling is turned off on the custom manager so this child list does not scroll by
        // itself.
        mLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // A null list skips setNewData and leaves the adapter as it was created.
        if (mChildrenList != null) {
            mAdapter.setNewData(mChildrenList);
        }
    }

    /**
     * Same setup as initChildRV for AwsMessageAppShowListEntity rows, without status colouring or
     * the grey reset.
     */
    public static void initChildRV2(Context context, RecyclerView recyclerView, List<AwsMessageAppShowListEntity> mChildrenList, ClickListener listener) {
        if (context == null) {
            return;
        }
        CommonRvAdapter<AwsMessageAppShowListEntity> mAdapter = new CommonRvAdapter<AwsMessageAppShowListEntity>(R.layout.item_dcl_list_child) {
            @Override
            protected void convert(CommonViewHolder helper, AwsMessageAppShowListEntity item, int pos) {
                TextView tvName = (TextView) helper.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(item.getName()) + ": " + item.getValue());
                helper.getView(R.id.tvName).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.click();
                        }
                    }
                });
            }


        };
        mAdapter.setDefEmptyView(context);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(context);
        mLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        if (mChildrenList != null) {
            mAdapter.setNewData(mChildrenList);
        }
    }

    /**
     * Replaces the row text with the fixed head plus the status word. The span runs from index 4
     * to the end, which covers the colon, the space and the status word: with a 6-character head
     * and 3-character status it colours 4 to 9.
     */
    private static void setTextColor(TextView textView, String text, int color) {
        String head = "审核状态: ";
        spannableString = new SpannableString(head + text);
        colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, 4, (head + text).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Overwritten by every setTextColor call, so these hold only the last span built.
     */
    public static SpannableString spannableString;
    public static ForegroundColorSpan colorSpan;
    public static SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Takes no arguments, so the receiver cannot tell which row was tapped.
     */
    public interface ClickListener {
        void click();
    }
}
