/*
 * Draws each QYSPhotoUploadBean in a RecyclerView row as a thumbnail plus an upload state. While
 * uploading, the row shows a progress view; after a failure, a red frame with failed and re-upload
 * labels; once done, a plain frame. onBindViewHolder reads the bean at the bound position and
 * wires two clicks to the optional OnItemClickListener. That listener receives the position and
 * the bean, and for the detail click also the whole list. The constructor keeps the caller's own
 * list object, so callers change that list and then notify the adapter.
 */
package com.lorsalia.sdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.util.QYSBitmapUtils;
import com.lorsalia.sdk.wedgit.QYSProgressImageView;

import java.util.List;

public class QYSPhotoUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<QYSPhotoUploadBean> dataList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public QYSPhotoUploadAdapter(Context context, List<QYSPhotoUploadBean> data) {
        this.dataList = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.qys_item_photo_upload, parent, false);
        return new PhotoViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Status must be set on every bean before binding, because a switch on a null enum throws.
        final QYSPhotoUploadBean uploadBean = dataList.get(position);
        final PhotoViewHolder vh = (PhotoViewHolder) holder;

        // The thumbnail is decoded again on every bind, passing 200 and 300 as size arguments.
        Bitmap orginBitmap = QYSBitmapUtils.getSmallBitmap(uploadBean.getFilePath(), 200, 300);
        vh.itemIvPhoto.setImageBitmap(orginBitmap);

        //status
        vh.QYSProgressImageView.setProgress(uploadBean.getUploadProgress());
        // Each case sets all four of background, progress view, failure label and re-upload label,
        // so a recycled row never keeps the previous row's state.
        switch (uploadBean.getStatus()) {
            case UPLOADING:
                vh.itemRelHolder.setBackgroundResource(R.drawable.shape_photo_bg_normal);
                vh.QYSProgressImageView.setVisibility(View.VISIBLE);
                vh.itemTvUploadFaild.setVisibility(View.GONE);
                vh.itemTvReupload.setVisibility(View.GONE);
                vh.QYSProgressImageView.setProgress(uploadBean.getUploadProgress());
                break;
            case FAILD:
                vh.itemRelHolder.setBackgroundResource(R.drawable.shape_photo_bg_red);
                vh.QYSProgressImageView.setVisibility(View.GONE);
                vh.itemTvUploadFaild.setVisibility(View.VISIBLE);
                vh.itemTvReupload.setVisibility(View.VISIBLE);

                break;
            case SUCCESS:
                vh.itemRelHolder.setBackgroundResource(R.drawable.shape_photo_bg_normal);
                vh.QYSProgressImageView.setVisibility(View.GONE);
                vh.itemTvUploadFaild.setVisibility(View.GONE);
                vh.itemTvReupload.setVisibility(View.GONE);
                break;
        }


        //reupload
        vh.itemTvReupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReloadClick(position,uploadBean);
                }
            }
        });

        //detail
        vh.itemRelHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDetailClick(position,uploadBean,dataList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemRelHolder;
        private QYSProgressImageView QYSProgressImageView;
        private TextView itemTvReupload;
        private TextView itemTvUploadFaild;
        private ImageView itemIvPhoto;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            itemRelHolder = (RelativeLayout) itemView.findViewById(R.id.item_rel_holder);
            itemTvReupload = (TextView) itemView.findViewById(R.id.item_tv_reupload);
            itemTvUploadFaild = (TextView) itemView.findViewById(R.id.item_tv_upload_faild);
            QYSProgressImageView = (QYSProgressImageView) itemView.findViewById(R.id.item_progress);
            itemIvPhoto = (ImageView) itemView.findViewById(R.id.item_iv_photo);
        }
    }


    /**
     * onReloadClick comes from the re-upload label and onDetailClick from a tap on the row frame.
     */
    public interface OnItemClickListener {
        void onReloadClick(int position, QYSPhotoUploadBean uploadBean);
        void onDetailClick(int position, QYSPhotoUploadBean uploadBean,List<QYSPhotoUploadBean> dataList);
    }
}
