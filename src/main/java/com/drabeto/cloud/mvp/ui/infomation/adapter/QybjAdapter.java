/*
 * Shows a grid of QybjEntity cells, each with an icon, a name and a count, and reports taps to a
 * ClickListener given by the caller. A count of zero switches the cell to its greyed image and
 * text colours. Divider lines depend on position: the vertical one is dropped at the end of every
 * group of four, and the horizontal one at positions chosen by flag.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.QybjEntity;

import java.util.List;

public class QybjAdapter extends RecyclerView.Adapter<QybjAdapter.ViewHolder> {

    private ClickListener clickListener;
    private Context mContext;
    private List<QybjEntity> dataList;
    private int flag;

    // flag decides which horizontal divider lines are hidden
    public QybjAdapter(Context mContext, List<QybjEntity> dataList, int flag, ClickListener clickListener) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.flag = flag;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qybj, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null or empty list binds nothing.
        if (dataList == null || dataList.size() == 0) return;

        final QybjEntity qybjEntity = dataList.get(position);

        // getResWdl supplies the image only for a zero count; getRes covers every other count,
        // negative ones included.
        holder.ivImg.setImageResource(qybjEntity.getNum() == 0 ? qybjEntity.getResWdl() : qybjEntity.getRes());
        holder.tvName.setText(qybjEntity.getName());
        holder.tvName.setTextColor(Color.parseColor(qybjEntity.getNum() == 0 ? "#AEAEAE" : "#333333"));
        // Concatenating with an empty string turns the int into its decimal text, for example 12
        // becomes "12".
        holder.tvNum.setText("" + qybjEntity.getNum());
        holder.tvNum.setTextColor(Color.parseColor(qybjEntity.getNum() == 0 ? "#999999" : "#1389FF"));

        // Every fourth cell loses its vertical divider: positions 3, 7 and 11 give (position + 1)
        // % 4 == 0, while 0 to 2 keep theirs.
        holder.viewLineShu.setVisibility((position + 1) % 4 == 0 ? View.GONE : View.VISIBLE);

        // Flags 0 and 1 hide the horizontal divider at positions 4 and 5, flag 2 only at 4, flag 3
        // everywhere; any other flag leaves it as the holder last had it.
        switch (flag) {
            case 0:
            case 1:
                holder.viewLineHeng.setVisibility(position == 4 || position == 5 ? View.GONE : View.VISIBLE);
                break;
            case 2:
                holder.viewLineHeng.setVisibility(position == 4 ? View.GONE : View.VISIBLE);
                break;
            case 3:
                holder.viewLineHeng.setVisibility(View.GONE);
                break;
        }

        holder.clLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // position is captured at bind time, so it is the index from that binding.
                    clickListener.click(qybjEntity, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout clLayout;
        private final ImageView ivImg;
        private final TextView tvName;
        private final View viewLineShu;
        private final TextView tvNum;
        private final View viewLineHeng;

        public ViewHolder(View view) {
            super(view);
            clLayout = view.findViewById(R.id.clLayout);
            ivImg = view.findViewById(R.id.ivImg);
            tvName = view.findViewById(R.id.tvName);
            viewLineShu = view.findViewById(R.id.viewLineShu);
            tvNum = view.findViewById(R.id.tvNum);
            viewLineHeng = view.findViewById(R.id.viewLineHeng);
        }
    }

    /**
     * Implemented by the caller and passed to the constructor; with a null listener taps do
     * nothing.
     */
    public interface ClickListener {
        void click(QybjEntity qybjEntity, int position);
    }
}
