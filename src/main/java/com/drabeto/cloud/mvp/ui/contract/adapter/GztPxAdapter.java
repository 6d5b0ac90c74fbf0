/*
 * Shows GetWorkIndexListEntity.DataDto items in a RecyclerView, each as an item_gzt_px row with a
 * name and an icon. The inflater comes from the context given to the constructor. setDatas
 * replaces the list and redraws every row; until it is called the adapter reports no items.
 */
package com.drabeto.cloud.mvp.ui.contract.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetWorkIndexListEntity;

import java.util.List;

public class GztPxAdapter extends RecyclerView.Adapter<GztPxAdapter.ViewHolder> {
    private LayoutInflater mLiLayoutInflater;
    private Context        mContext;

    private List<GetWorkIndexListEntity.DataDto> datas;

    public GztPxAdapter(Context context) {

        this.mContext     = context;
        mLiLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_gzt_px, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding never runs while the list is null, because getItemCount then returns 0. The icon
        // value and image view go to GlideUtil along with the constructor's context.
        holder.tvName.setText(StringUtil.getString(datas.get(position).getName()));
        GlideUtil.loadImage(mContext,datas.get(position).getIcon(),holder.ivImg);

    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    /**
     * Returns the held list itself, so edits made through it show only after setDatas or a notify
     * call.
     */
    public List<GetWorkIndexListEntity.DataDto> getDatas() {
        return this.datas;
    }

    public void setDatas(List<GetWorkIndexListEntity.DataDto> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once per holder, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView    ivImg;
        public TextView     tvName;
        public LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            ivImg = (ImageView) itemView.findViewById(R.id.ivImg);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            llLayout = (LinearLayout) itemView.findViewById(R.id.llLayout);

        }
    }
}
