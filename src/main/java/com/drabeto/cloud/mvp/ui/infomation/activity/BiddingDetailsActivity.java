/*
 * Shows one tender's details. initData reads the tender id from the intent, sets the bid button's
 * visibility from the stored user type and asks the presenter for the details. The presenter calls
 * back getBiddingDetailSuccess, which fills the title, time, content and attachment list, and
 * imgGetter loads inline images with Glide, refreshing the content text as each arrives. The
 * download action shows a loading dialog that biddingDownloadSuccess or onUnsuccessful dismisses,
 * and the bid button opens WantBidActivity with the same id.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.widget.UrlBitmap;
import com.drabeto.cloud.di.component.DaggerBiddingDetailsComponent;
import com.drabeto.cloud.mvp.contract.BiddingDetailsContract;
import com.drabeto.cloud.mvp.model.entity.BiddingDetailsEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.presenter.BiddingDetailsPresenter;
import com.drabeto.cloud.mvp.ui.infomation.adapter.AppendixAdapter;

/**
 * 招标详情
 */
public class BiddingDetailsActivity extends CloudBaseActivity<BiddingDetailsPresenter> implements BiddingDetailsContract.View {

    /**
     * 左侧的图片
     */
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    /**
     * 中心标题
     */
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    /**
     * 右侧文本
     */
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    /**
     * 右侧图片
     */
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    /**
     * 头部
     */
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.bidding_details_view)
    View biddingDetailsView;
    /**
     * 招标标题
     */
    @BindView(R.id.bidding_details_title)
    TextView mTitle;
    /**
     * 招标时间
     */
    @BindView(R.id.bidding_details_time)
    TextView mTime;
    /**
     * 招标内容
     */
    @BindView(R.id.bidding_details_content)
    TextView mContent;
    /**
     * Tapping it requests the bill-of-quantities download through onViewClicked.
     */
    @BindView(R.id.tv_download_bill_of_quantities)
    TextView mBillOfQuantities;
    /**
     * 附件
     */
    @BindView(R.id.bidding_details_appendix_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * 附件布局
     */
    @BindView(R.id.bidding_details_ll_appendix)
    LinearLayout mLlAppendix;
    /**
     * 我要投标
     */
    @BindView(R.id.btn_want_bid)
    Button btnWantBid;
    /**
     * Starts empty and is replaced in initData by the intent's "id" extra; the detail request, the
     * download and WantBidActivity all use it.
     */
    private String id = "";
    private UserEntity userEntity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The built component injects this activity, which sets the mPresenter that initData and
        // the click handler use.
        DaggerBiddingDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bidding_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("详情");
        id = getIntent().getStringExtra("id");
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        // User type "1" hides the bid button and "2" shows it; any other type, or no stored user,
        // keeps the layout's own visibility.
        if (userEntity != null) {
            if (userEntity.getUserType().equals("1")) {
                btnWantBid.setVisibility(View.GONE);
            } else if (userEntity.getUserType().equals("2")) {
                btnWantBid.setVisibility(View.VISIBLE);
            }
        }
        mPresenter.getBiddingDetail(id);
    }

    @OnClick({R.id.top_iv_left_img, R.id.tv_download_bill_of_quantities, R.id.btn_want_bid})
    public void onViewClicked(View view) {
        // A click is handled only when PracticalUtil.isFastClick() returns true; otherwise it is
        // dropped.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.tv_download_bill_of_quantities:
                    // The loading dialog stays up until biddingDownloadSuccess or onUnsuccessful
                    // dismisses it.
                    LoadingDialog().show();
                    // Falls back to an empty subject id when none is stored.
                    String SubjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
                    mPresenter.downloadBillOfQuantities(id,SubjectId);
                    break;
                case R.id.btn_want_bid:
                    Intent intent = new Intent(this,WantBidActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getBiddingDetailSuccess(BiddingDetailsEntity entity) {
        // A null entity leaves every view unchanged.
        if (entity != null) {
            mTitle.setText(entity.getBiddingName());
            mTime.setText(entity.getCreateTime());
            // The flags overload of Html.fromHtml exists only from API 24, so older versions use
            // the overload without flags. Either call runs imgGetter for each image tag in the
            // content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mContent.setText(Html.fromHtml(entity.getContent() != null ? entity.getContent() : "", 0, imgGetter, null));
            } else {
                mContent.setText(Html.fromHtml(entity.getContent() != null ? entity.getContent() : "", imgGetter, null));
            }
            // The attachment block is shown only for a non-null, non-empty list, and each success
            // builds a fresh AppendixAdapter; otherwise the block is hidden.
            if (entity.getAttachments() != null && entity.getAttachments().size() > 0) {
                mLlAppendix.setVisibility(View.VISIBLE);
                AppendixAdapter adapter = new AppendixAdapter(this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setAdapter(adapter);
                adapter.setNewData(entity.getAttachments());
                adapter.notifyDataSetChanged();
            } else {
                mLlAppendix.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ends the download flow started in onViewClicked by showing a short toast and closing its
     * loading dialog.
     */
    @Override
    public void biddingDownloadSuccess() {
        ToastUtils.showShort("下载成功");
        LoadingDialog().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        super.showMessage(message);
    }

    /**
     * Failure path for the presenter's requests; it closes the loading dialog so it does not stay
     * up after a failed download.
     */
    @Override
    public void onUnsuccessful() {
        LoadingDialog().dismiss();
    }

    /**
     * 处理 html 文本
     */
    private android.text.Html.ImageGetter imgGetter = new android.text.Html.ImageGetter() {
        // Returns an empty UrlBitmap at once so the text can be built, and Glide fills it in later
        // once the bitmap loads. As an instance field, imgGetter is set at construction, before
        // any detail callback uses it.
        @Override
        public Drawable getDrawable(String source) {

            UrlBitmap drawable = new UrlBitmap();
            Glide.with(BiddingDetailsActivity.this)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            drawable.setBitmap(resource);
                            // Bounds follow the bitmap's pixel size; for example, a 200×120 image
                            // gets bounds from 0,0 to 200,120.
                            drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                            mContent.invalidate();
                            // Setting the same text again makes the TextView lay out once more
                            // with the now-sized drawable.
                            mContent.setText(mContent.getText());
                            //glide加载有延迟,刷新下内容
                        }
                    });
            return drawable;
        }
    };
}
