/*
 * Shows one news item: title, time, HTML content whose inline images load as they arrive, and a
 * horizontal strip of attachment images. initData asks the presenter for the detail by id, taken
 * from a parcelled row under "NewsData" or else from the "id" extra. The presenter calls back
 * getNewsDetailsSuccess to fill the views. While parsing, the HTML parser calls imgGetter for each
 * img tag. imgGetter returns a drawable at once and fills it when Glide delivers the bitmap, then
 * resets the text so the image is laid out.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.view.HorizontalItemDecoration;
import com.drabeto.cloud.app.widget.UrlBitmap;
import com.drabeto.cloud.di.component.DaggerNewsDetailsComponent;
import com.drabeto.cloud.mvp.contract.NewsDetailsContract;
import com.drabeto.cloud.mvp.model.entity.NewsEntity;
import com.drabeto.cloud.mvp.presenter.NewsDetailsPresenter;
import com.drabeto.cloud.mvp.ui.infomation.adapter.NewsDetailsImgAdapter;

public class NewsDetailsActivity extends CloudBaseActivity<NewsDetailsPresenter> implements NewsDetailsContract.View {
	@BindView(R.id.public_top_ll)
	LinearLayout publicTopLl;
	@BindView(R.id.top_iv_left_img)
	ImageView topIvLeftImg;
	@BindView(R.id.top_tv_center_text)
	TextView topTvCenterText;
	@BindView(R.id.top_tv_right)
	TextView topTvRight;
	@BindView(R.id.news_details_title)
	TextView mTitle;
	@BindView(R.id.news_details_time)
	TextView mTime;
	@BindView(R.id.news_details_content)
	TextView mContent;
	@BindView(R.id.news_details_img_recyclerView)
	RecyclerView mImgRecyclerView;
	@BindView(R.id.news_details_appendix_recyclerView)
	RecyclerView mAppendixRecyclerView;
	@BindView(R.id.news_details_ll_appendix)
	LinearLayout mLlAppendix;

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerNewsDetailsComponent.
				builder().
				appComponent(appComponent).
				view(this).
				build().
				inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_news_details;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		topTvCenterText.setText("详情");
		NewsEntity.RowsBean rowsBean = getIntent().getParcelableExtra("NewsData");
		// Only the row's id is used; the content shown always comes from the detail request.
		if (rowsBean != null) {
			mPresenter.getNewsDetails(rowsBean.getId());
		} else {
			String id = getIntent().getStringExtra("id");
			mPresenter.getNewsDetails(id);
		}
	}

	@Override
	public void onReturnFailed() {

	}

	@OnClick({R.id.top_iv_left_img})
	public void onViewClicked() {
		finish();
	}

	@Override
	public void getNewsDetailsSuccess(NewsEntity.RowsBean data) {
		mTitle.setText(data.getTitle());
		mTime.setText(data.getCreateTime());
		Spanned spanned;
		// From API 24 the form with a mode flag is required; FROM_HTML_MODE_LEGACY keeps the older
		// block spacing, so both branches render alike.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			spanned = Html.fromHtml(data.getContent(), Html.FROM_HTML_MODE_LEGACY, imgGetter, null);
		} else {
			spanned = Html.fromHtml(data.getContent(), imgGetter, null);
		}
		mContent.setText(spanned);

		// The image strip is only ever made visible here, never hidden, so with no attachments it
		// keeps the visibility set in the layout.
		if (data.getAttachments() != null && data.getAttachments().size() > 0) {
			mImgRecyclerView.setVisibility(View.VISIBLE);
			NewsDetailsImgAdapter adapter = new NewsDetailsImgAdapter();
			mImgRecyclerView.addItemDecoration(new HorizontalItemDecoration(10, this));
			mImgRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
			mImgRecyclerView.setAdapter(adapter);
			// Data is handed over after the layout manager and adapter are attached, so the first
			// layout pass already has its items.
			adapter.setNewData(data.getAttachments());
		}
	}

	/**
	 * Html.fromHtml calls this once for each img tag, with the tag's src as source, and uses the
	 * returned drawable as that image's span.
	 */
	private Html.ImageGetter imgGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;

			UrlBitmap urlDrawable = new UrlBitmap();
			// The load is asynchronous, so the callback below runs after this method has already
			// returned the drawable.
			Glide.with(NewsDetailsActivity.this).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
					urlDrawable.setBitmap(bitmap);
					// The bounds take the bitmap's pixel size without scaling to the view, so a
					// 600 by 400 bitmap takes 600 by 400 pixels in the text.
					urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
					mContent.invalidate();
					// Setting the same text again makes the TextView measure its spans again, so
					// the newly sized image gets room; invalidate alone would only redraw.
					mContent.setText(mContent.getText());
				}
			});
			// The same object goes back to the parser now and is filled later by the callback, so
			// the span and the loaded bitmap stay linked.
			drawable = urlDrawable;
			// return reference to UrlBitmap which will asynchronously load the image specified in the src tag

			return drawable;
		}
	};

}
