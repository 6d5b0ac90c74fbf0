/*
 * Shows category entries in a RecyclerView using the same item_gzt_px row layout as GztPxAdapter,
 * but binds only the category name. The constructor's context supplies the inflater. setDatas
 * swaps the list and redraws every row; with no list set there are no items.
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
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;

import java.util.List;

public class GztPxAdapterNew extends RecyclerView.Adapter<GztPxAdapterNew.ViewHolder> {
    private LayoutInflater mLiLayoutInflater;
    private Context        mContext;

    private List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> datas;

    public GztPxAdapterNew(Context context) {

        this.mContext     = context;
        mLiLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_gzt_px, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the name is set; the image view keeps what the layout provides. Binding never runs
        // while the list is null, since the count is then 0.
        holder.tvName.setText(StringUtil.getString(datas.get(position).getCategoryName()));


    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    /**
     * Returns the held list itself rather than a copy.
     */
    public List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> getDatas() {
        return this.datas;
    }

    public void setDatas(List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Caches the row views once per holder, matching the layout shared with GztPxAdapter.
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
