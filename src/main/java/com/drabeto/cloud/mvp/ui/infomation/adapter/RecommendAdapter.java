/*
 * Feeds a RecyclerView from one mixed list that holds five record classes: CmsRecordBean,
 * RecruitmentRecordBean, LearningCenterBean, SubjectBean and BiddingEntity. getItemViewType maps
 * each element's runtime class to a type number. onCreateViewHolder turns that number into a
 * layout and a matching holder, and onBindViewHolder casts the same element back to fill that
 * holder's views. The Context and list given to the constructor are used by every call. A tap on a
 * row opens the detail screen chosen by the same type number and passes it the record's id.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.CustomGridView;
import com.drabeto.cloud.mvp.model.entity.BiddingEntity;
import com.drabeto.cloud.mvp.model.entity.RecommendEntity;
import com.drabeto.cloud.mvp.ui.infomation.activity.BiddingDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.CorporateDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.JobOffersDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.LearningDetailsActivity;
import com.drabeto.cloud.mvp.ui.infomation.activity.NewsDetailsActivity;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {

    /**
     * Type numbers returned by getItemViewType and switched on in onCreateViewHolder,
     * onBindViewHolder and the click handler. They must stay distinct, and adding a record class
     * needs a matching case in all four places.
     */
    public static final int VIEW_TYPE_ONE = 1;
    public static final int VIEW_TYPE_TWO = 2;
    private static final int VIEW_TYPE_THREE = 3;
    private static final int VIEW_TYPE_FOUR = 4;
    private static final int VIEW_TYPE_FIVE = 5;

    private Context mContext; // 上下文对象
    /**
     * The caller's list is stored by reference, not copied, so later edits to it are what this
     * adapter reads on every call.
     */
    private List mList; // 数据集合
    /**
     * Built once from the constructor's Context and reused for every row onCreateViewHolder
     * inflates.
     */
    private LayoutInflater inflater;

    public RecommendAdapter(Context mContext, List mList) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    // 定义对应的布局样式
    @Override
    public int getItemViewType(int position) {
        // The checks compare the element's runtime class in order. An element that matches none of
        // them, including a null entry, falls back to VIEW_TYPE_ONE, so the news branch of
        // onBindViewHolder can receive a null element and checks for it.
        if (mList.get(position) instanceof RecommendEntity.CmsRecordBean) {
            return VIEW_TYPE_ONE;
        } else if (mList.get(position) instanceof RecommendEntity.RecruitmentRecordBean) {
            return VIEW_TYPE_TWO;
        } else if (mList.get(position) instanceof RecommendEntity.LearningCenterBean) {
            return VIEW_TYPE_THREE;
        } else if (mList.get(position) instanceof RecommendEntity.SubjectBean) {
            return VIEW_TYPE_FOUR;
        } else if (mList.get(position) instanceof BiddingEntity) {
            return VIEW_TYPE_FIVE;
        } else {
            return VIEW_TYPE_ONE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Each case pairs a layout with the holder whose bound ids live in that layout. Inflating
        // with attachToRoot false gives the row the parent's layout params without adding it,
        // because RecyclerView adds the row itself.
        switch (viewType) {
            case VIEW_TYPE_ONE:
                view = inflater.inflate(R.layout.item_news, parent, false);
                holder = new ViewHolderOne(view);
                break;
            case VIEW_TYPE_TWO:
                view = inflater.inflate(R.layout.item_job_offers, parent, false);
                holder = new ViewHolderTwo(view);
                break;
            case VIEW_TYPE_THREE:
                view = inflater.inflate(R.layout.item_learning_center, parent, false);
                holder = new ViewHolderThree(view);
                break;
            case VIEW_TYPE_FOUR:
                view = inflater.inflate(R.layout.item_corporate_info, parent, false);
                holder = new ViewHolderFour(view);
                break;
            case VIEW_TYPE_FIVE:
                view = inflater.inflate(R.layout.item_bidding, parent, false);
                holder = new ViewHolderFive(view);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the element, so in each case the element cast and the holder
        // cast both depend on it agreeing with the holder RecyclerView supplied for this position.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ONE:
                RecommendEntity.CmsRecordBean cmsRecordBean = (RecommendEntity.CmsRecordBean) mList.get(position);
                if (cmsRecordBean != null) {
                    ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
                    // A null title becomes an empty string, while the creation time is passed on
                    // as it is.
                    viewHolderOne.mTvTitle.setText(cmsRecordBean.getTitle() != null ? cmsRecordBean.getTitle() : "");
                    viewHolderOne.mTvTime.setText(cmsRecordBean.getCreateTime());
                    // The attachment count picks the layout. With 0, both image views are hidden
                    // and the title gets one line; with 1, the single ImageView shows and the
                    // title gets two lines; with 2 the grid shows 2 columns, and with 3 or more
                    // it shows 3 columns.
                    // Every branch sets both visibilities because the holder may be recycled from
                    // another branch. For example, 3 attachments give a 3-column grid fed all 3
                    // URLs. getAttachments() must not return null here.
                    if (cmsRecordBean.getAttachments().size() == 0) {
                        viewHolderOne.mTvTitle.setMaxLines(1);
                        viewHolderOne.mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
                        viewHolderOne.mGridView.setVisibility(View.GONE);
                        viewHolderOne.mIvImg.setVisibility(View.GONE);
                    } else if (cmsRecordBean.getAttachments().size() == 1) {
                        viewHolderOne.mTvTitle.setMaxLines(2);
                        viewHolderOne.mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
                        viewHolderOne.mGridView.setVisibility(View.GONE);
                        viewHolderOne.mIvImg.setVisibility(View.VISIBLE);
                        // Only the first attachment is loaded, and 5.0f is handed to
                        // GlideUtil.loadRectImage unchanged.
                        GlideUtil.loadRectImage(mContext, cmsRecordBean.getAttachments().get(0),
                                viewHolderOne.mIvImg, 5.0f);
                    } else if (cmsRecordBean.getAttachments().size() == 2) {
                        viewHolderOne.mTvTitle.setMaxLines(1);
                        viewHolderOne.mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
                        viewHolderOne.mGridView.setVisibility(View.VISIBLE);
                        viewHolderOne.mIvImg.setVisibility(View.GONE);
                        viewHolderOne.mGridView.setNumColumns(2);
                        // A new grid adapter is built on every bind. The last argument matches the
                        // column count just set.
                        NewsImgAdapter adapter = new NewsImgAdapter(mContext,
                                cmsRecordBean.getAttachments(), 2);
                        viewHolderOne.mGridView.setAdapter(adapter);
                    } else if (cmsRecordBean.getAttachments().size() >= 3) {
                        viewHolderOne.mTvTitle.setMaxLines(1);
                        viewHolderOne.mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
                        viewHolderOne.mGridView.setVisibility(View.VISIBLE);
                        viewHolderOne.mIvImg.setVisibility(View.GONE);
                        viewHolderOne.mGridView.setNumColumns(3);
                        NewsImgAdapter adapter = new NewsImgAdapter(mContext,
                                cmsRecordBean.getAttachments(), 3);
                        viewHolderOne.mGridView.setAdapter(adapter);
                    }

                }
                break;
            case VIEW_TYPE_TWO:
                // This case and the later ones cast and read the element without a null check.
                ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;
                RecommendEntity.RecruitmentRecordBean recruitmentRecordBean =
                        (RecommendEntity.RecruitmentRecordBean) mList.get(position);
                viewHolderTwo.mTvName.setText(recruitmentRecordBean.getPositionName());
                viewHolderTwo.mTvMoney.setText(recruitmentRecordBean.getSalary());
                viewHolderTwo.mTvArea.setText(recruitmentRecordBean.getWorkAddress());
                viewHolderTwo.mTvIntroduction.setText(recruitmentRecordBean.getPositionSynopsis());
                break;
            case VIEW_TYPE_THREE:
                RecommendEntity.LearningCenterBean learningCenterBean =
                        (RecommendEntity.LearningCenterBean) mList.get(position);
                ViewHolderThree viewHolderThree = (ViewHolderThree) holder;
                viewHolderThree.mTvTitle.setText(learningCenterBean.getTitle());
                viewHolderThree.mTvTime.setText(learningCenterBean.getCreateTime());
                // The read count is joined to the 点击 suffix, so a count of 12 shows as 12点击.
                viewHolderThree.mTvReadCount.setText(learningCenterBean.getReadCount() + "点击");
                // Gives the player the video URL with an empty title string and mode argument 0.
                // positionInList is then reset on every bind, since one player instance moves
                // between rows as holders are recycled.
                viewHolderThree.mJzvdStd.setUp(learningCenterBean.getVideoUrl(), "", 0);
                viewHolderThree.mJzvdStd.positionInList = position;
                // The poster comes from the video URL itself. frame(0) asks Glide for the frame at
                // time 0, the result goes to the disk cache but skips the memory cache, and the
                // default background shows while loading or on error.
                Glide.with(mContext)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .frame(0)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)  // 设置缓存
                                        .skipMemoryCache(true)  // 关闭内存缓存
                                        .placeholder(R.mipmap.ic_default_bg)
                                        .error(R.mipmap.ic_default_bg)
                                        .centerCrop()
                        )
                        .load(learningCenterBean.getVideoUrl())
                        .into(viewHolderThree.mJzvdStd.posterImageView);
                break;
            case VIEW_TYPE_FOUR:
                RecommendEntity.SubjectBean subjectBean =
                        (RecommendEntity.SubjectBean) mList.get(position);
                ViewHolderFour viewHolderFour = (ViewHolderFour) holder;
                viewHolderFour.mTvName.setText(subjectBean.getName());
                viewHolderFour.mTvSynopsis.setText(subjectBean.getCompanyJj());
                // The logo is requested only for a non-null, non-empty URL. Otherwise this bind
                // clears the ImageView.
                if (subjectBean.getLogo() != null && !subjectBean.getLogo().equals("")) {
                    GlideUtil.loadImage(mContext, subjectBean.getLogo(), viewHolderFour.mIvLogo);
                } else {
                    Glide.with(mContext).clear(viewHolderFour.mIvLogo);
                    viewHolderFour.mIvLogo.setImageDrawable(null);
                }
                break;
            case VIEW_TYPE_FIVE:
                BiddingEntity biddingEntity = (BiddingEntity) mList.get(position);
                ViewHolderFive viewHolderFive = (ViewHolderFive) holder;
                viewHolderFive.mTvTitle.setText(biddingEntity.getBiddingName());
                viewHolderFive.mTvCompany.setText(biddingEntity.getSubjectName());
                viewHolderFive.mTvTime.setText(biddingEntity.getCreateTime());
                break;
        }
        // Each bind sets a new listener, replacing the one on the recycled item view. It keeps the
        // position from bind time and reads the element again from mList when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation runs only when PracticalUtil.isFastClick() returns true; otherwise
                // the tap does nothing.
                if (PracticalUtil.isFastClick()) {
                    // Each case sends the record's id under the key id to its detail screen. The
                    // recruitment case also puts the whole record under JobInfo.
                    switch (getItemViewType(position)) {
                        case VIEW_TYPE_ONE:
                            RecommendEntity.CmsRecordBean cmsRecordBean =
                                    (RecommendEntity.CmsRecordBean) mList.get(position);
                            Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                            intent.putExtra("id", cmsRecordBean.getId());
                            mContext.startActivity(intent);
                            break;
                        case VIEW_TYPE_TWO:
                            RecommendEntity.RecruitmentRecordBean recruitmentRecordBean =
                                    (RecommendEntity.RecruitmentRecordBean) mList.get(position);
                            Intent intent1 = new Intent(mContext, JobOffersDetailsActivity.class);
                            intent1.putExtra("id", recruitmentRecordBean.getId());
                            intent1.putExtra("JobInfo", recruitmentRecordBean);
                            mContext.startActivity(intent1);
                            break;
                        case VIEW_TYPE_THREE:
                            RecommendEntity.LearningCenterBean learningCenterBean =
                                    (RecommendEntity.LearningCenterBean) mList.get(position);
                            Intent intent2 = new Intent(mContext, LearningDetailsActivity.class);
                            intent2.putExtra("id", learningCenterBean.getId());
                            mContext.startActivity(intent2);
                            break;
                        case VIEW_TYPE_FOUR:
                            RecommendEntity.SubjectBean subjectBean =
                                    (RecommendEntity.SubjectBean) mList.get(position);
                            Intent intent3 = new Intent(mContext, CorporateDetailsActivity.class);
                            intent3.putExtra("id", subjectBean.getId());
                            mContext.startActivity(intent3);
                            break;
                        case VIEW_TYPE_FIVE:
                            BiddingEntity biddingEntity = (BiddingEntity) mList.get(position);
                            Intent intent5 = new Intent(mContext, BiddingDetailsActivity.class);
                            intent5.putExtra("id", biddingEntity.getId());
                            mContext.startActivity(intent5);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it is the list's current size on every
        // call.
        return mList.size();
    }

    // 新闻公告
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.item_news_title)
        TextView mTvTitle;
        @BindView(R.id.item_news_time)
        TextView mTvTime;
        @BindView(R.id.item_news_img)
        ImageView mIvImg;
        @BindView(R.id.item_news_grid_view)
        CustomGridView mGridView;

        public ViewHolderOne(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView. The fields are
            // package-visible so the binding can assign them, and each id must exist in item_news.
            ButterKnife.bind(this, itemView);
        }
    }

    // 招聘信息
    public static class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.item_job_offers_name)
        TextView mTvName;
        @BindView(R.id.item_job_offers_money)
        TextView mTvMoney;
        @BindView(R.id.item_job_offers_area)
        TextView mTvArea;
        @BindView(R.id.item_job_offers_introduction)
        TextView mTvIntroduction;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            // Fills the four annotated TextViews from item_job_offers, which must contain every
            // listed id.
            ButterKnife.bind(this, itemView);
        }
    }

    // 学习中心
    public static class ViewHolderThree extends RecyclerView.ViewHolder {
        @BindView(R.id.item_lc_center_title)
        TextView mTvTitle;
        @BindView(R.id.item_lc_center_time)
        TextView mTvTime;
        @BindView(R.id.item_lc_center_read_count)
        TextView mTvReadCount;
        /**
         * The player whose posterImageView receives the Glide thumbnail in onBindViewHolder.
         */
        @BindView(R.id.item_lc_center_videoplayer)
        JzvdStd mJzvdStd;

        public ViewHolderThree(View itemView) {
            super(itemView);
            // Binding looks the ids up in item_learning_center, the layout inflated for
            // VIEW_TYPE_THREE.
            ButterKnife.bind(this, itemView);
        }
    }

    // 企业信息
    public static class ViewHolderFour extends RecyclerView.ViewHolder {
        @BindView(R.id.item_corporate_info_logo)
        ImageView mIvLogo;
        @BindView(R.id.item_corporate_info_name)
        TextView mTvName;
        @BindView(R.id.item_corporate_info_synopsis)
        TextView mTvSynopsis;

        public ViewHolderFour(View itemView) {
            super(itemView);
            // Binds the logo and the two text views from item_corporate_info. The logo stays
            // unloaded when the record has no logo URL.
            ButterKnife.bind(this, itemView);
        }
    }

    // 招标信息
    public static class ViewHolderFive extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_title)
        TextView mTvTitle; // 标题
        @BindView(R.id.item_tv_company)
        TextView mTvCompany; // 企业名称
        @BindView(R.id.item_tv_time)
        TextView mTvTime; // 发布时间

        public ViewHolderFive(View itemView) {
            super(itemView);
            // Binds the three TextViews from item_bidding, the layout inflated for VIEW_TYPE_FIVE.
            ButterKnife.bind(this, itemView);
        }
    }

}
