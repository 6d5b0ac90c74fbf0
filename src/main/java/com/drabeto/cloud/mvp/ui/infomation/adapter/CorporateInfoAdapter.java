/*
 * Lists company rows with a name, a summary and a logo. Tapping a row opens
 * CorporateDetailsActivity. The whole row object is sent to that screen as the "CoData" extra.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.ui.infomation.activity.CorporateDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class CorporateInfoAdapter extends BaseQuickAdapter<CorporateInfoEntity.RowsBean, BaseViewHolder> implements OnItemClickListener {

    public CorporateInfoAdapter() {
        super(R.layout.item_corporate_info);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CorporateInfoEntity.RowsBean rowsBean) {

        holder.setText(R.id.item_corporate_info_name, rowsBean.getName());
        holder.setText(R.id.item_corporate_info_synopsis, rowsBean.getCompanyJj());
        ImageView item_corporate_info_logo = holder.getView(R.id.item_corporate_info_logo);
        GlideUtil.loadImage(getContext(),rowsBean.getLogo(),item_corporate_info_logo);
        // A null or empty logo URL takes the first branch. Any other URL is loaded through
        // loadRectImage with the extra argument 5.
        if (rowsBean.getLogo() == null || rowsBean.getLogo().equals("")){
            GlideUtil.loadImage(getContext(),getContext().getResources().getString(R.mipmap.ic_img_load_bg),item_corporate_info_logo);
        }else {
            GlideUtil.loadRectImage(getContext(),rowsBean.getLogo(),item_corporate_info_logo,5);
        }

    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        Intent intent = new Intent(getContext(), CorporateDetailsActivity.class);
        // The cast assumes RowsBean implements Parcelable. If it does not, the tap throws
        // ClassCastException before the activity starts.
        intent.putExtra("CoData",(Parcelable) getData().get(position));
        getContext().startActivity(intent);
    }

    @Override
    public long getItemId(int position) {
        // Each position is used as its own item id, so ids follow positions and shift when rows
        // are inserted or removed.
        return position;
    }
}
