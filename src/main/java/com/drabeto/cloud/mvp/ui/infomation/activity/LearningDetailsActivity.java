/*
 * Shows one learning-centre entry: its title, content, time, read count and a playable video with
 * a cover frame. initData asks the presenter for the detail by id, taking the id from a parcelled
 * row under "LcData" or else from the "id" string extra. The presenter answers through
 * getLcDetailSuccess, which fills the views. Leaving by the top-left image or by back posts a
 * LearningEvent before the screen closes, and all players are released whenever the activity
 * pauses.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.LearningEvent;
import com.drabeto.cloud.di.component.DaggerLearningDetailsComponent;
import com.drabeto.cloud.mvp.contract.LearningDetailsContract;
import com.drabeto.cloud.mvp.model.entity.LcCenterEntity;
import com.drabeto.cloud.mvp.presenter.LearningDetailsPresenter;

/**
 * 学习中心详情
 */
public class LearningDetailsActivity extends CloudBaseActivity<LearningDetailsPresenter> implements LearningDetailsContract.View {
	@BindView(R.id.top_iv_left_img)
	ImageView topIvLeftImg;
	@BindView(R.id.top_tv_center_text)
	TextView topTvCenterText;
	@BindView(R.id.top_tv_right)
	TextView topTvRight;
	@BindView(R.id.public_top_ll)
	LinearLayout publicTopLl;
	@BindView(R.id.lc_details_tv_title)
	TextView mTvTitle;
	@BindView(R.id.lc_details_tv_describe)
	TextView mTvDescribe;
	@BindView(R.id.lc_details_tv_time)
	TextView mTvTime;
	@BindView(R.id.item_lc_details_videoplayer)
	JzvdStd mVideo;
	@BindView(R.id.lc_details_tv_read_count)
	TextView mTvReadCount;
	/**
	 * Set only from the intent; null here means the screen was opened with the plain id extra
	 * instead.
	 */
	private LcCenterEntity.RowsBean rowsBean;

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerLearningDetailsComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build().inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_learning_details;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		topTvCenterText.setText("详情");
		// The parcelled row is used only for its id; the fields shown always come from the fresh
		// detail request.
		rowsBean = getIntent().getParcelableExtra("LcData");
		if (rowsBean != null) {
			mPresenter.getLcDetail(rowsBean.getId());
		} else {
			String tag = getIntent().getStringExtra("id");
			// getStringExtra returns null when the extra is absent, so with neither extra the
			// presenter receives a null id.
			mPresenter.getLcDetail(tag);

		}
	}

	@Override
	public void onReturnFailed() {

	}

	@OnClick({R.id.top_iv_left_img})
	public void onViewClicked() {
		// Posted before finish so listeners hear that the screen is closing, the same as on the
		// back path.
		new LearningEvent().post();
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops any playing video so playback does not continue once the screen is covered or
		// left.
		Jzvd.releaseAllVideos();
	}

	@Override
	public void onBackPressedSupport() {
		// When the player consumes back, the activity stays open and no event is posted.
		if (Jzvd.backPress()) {
			return;
		}
		new LearningEvent().post();
		super.onBackPressedSupport();
	}

	@Override
	public void getLcDetailSuccess(LcCenterEntity.RowsBean data) {
		if (data != null) {
			mTvTitle.setText(data.getTitle());
			mTvDescribe.setText(data.getContent());
			mTvTime.setText(data.getCreateTime());
			// The count is joined with a fixed suffix, so a read count of 12 shows as "12点击".
			mTvReadCount.setText(data.getReadCount() + "点击");
			mVideo.setUp(data.getVideoUrl(), "", 0);
			// frame(0) takes the video's first frame as the cover; the result is cached on disk
			// but skips the memory cache, and the default image shows while loading or on failure.
			RequestOptions options = new RequestOptions()
					.frame(0)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.skipMemoryCache(true)
					.placeholder(R.mipmap.ic_default_bg)
					.error(R.mipmap.ic_default_bg)
					.centerCrop();
			//加载封面
			Glide.with(this).setDefaultRequestOptions(options).load(data.getVideoUrl()).into(mVideo.posterImageView);
		}
	}
}
