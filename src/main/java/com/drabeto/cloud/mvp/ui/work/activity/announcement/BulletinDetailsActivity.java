/*
 * Shows one notice passed in the intent as the parcelable "WorkNotice": its title, its creation
 * time and its HTML content. The content is turned into a Spanned, and each image in it is loaded
 * by Glide through imgGetter. Once a bitmap arrives, the text is set again so the TextView lays
 * itself out with the image's real size.
 */
package com.drabeto.cloud.mvp.ui.work.activity.announcement;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.widget.UrlBitmap;
import com.drabeto.cloud.di.component.DaggerBulletinDetailsComponent;
import com.drabeto.cloud.mvp.contract.BulletinDetailsContract;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
import com.drabeto.cloud.mvp.presenter.BulletinDetailsPresenter;

/**
 * 公告详情
 */
public class BulletinDetailsActivity extends CloudBaseActivity<BulletinDetailsPresenter> implements BulletinDetailsContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.tv_bulletin_title)
    TextView tvBulletinTitle;
    @BindView(R.id.tv_bulletin_name)
    TextView tvBulletinName;
    @BindView(R.id.tv_bulletin_time)
    TextView tvBulletinTime;
    @BindView(R.id.tv_bulletin_content)
    TextView tvBulletinContent;

    private WorkNotice workNotice;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBulletinDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bulletin_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("公告详情");
        // Without the extra, only the title bar text is set, and the other views keep what the
        // layout gives them.
        workNotice = getIntent().getParcelableExtra("WorkNotice");
        if (workNotice != null) {
            tvBulletinTitle.setText(StringUtil.getString(workNotice.getTitle()));
            // The name field is always cleared.
            tvBulletinName.setText("");
            tvBulletinTime.setText(StringUtil.getString(workNotice.getCreateTime()));
            Spanned spanned = null;
            // The overload that takes flags exists from API 24, and FROM_HTML_MODE_LEGACY keeps
            // the layout of the older one-flag-free call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(StringUtil.getString(workNotice.getContent()),
                        Html.FROM_HTML_MODE_LEGACY, imgGetter, null);
            } else {
                spanned = Html.fromHtml(StringUtil.getString(workNotice.getContent()), imgGetter, null);
            }

            tvBulletinContent.setText(spanned);
        }

    }

    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        finish();
    }


    /**
     * 加载公告内容中的网络图片
     */
    private Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            // An empty drawable is returned at once, because Html needs a drawable straight away
            // while Glide loads in the background.
            UrlBitmap urlBitmap = new UrlBitmap();
            Glide.with(BulletinDetailsActivity.this)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    urlBitmap.setBitmap(resource);
                                    // Bounds must match the bitmap, or the span keeps the size it
                                    // had when the placeholder was first laid out.
                                    urlBitmap.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                                    tvBulletinContent.invalidate();
                                    //刷新textView。
                                    tvBulletinContent.setText(tvBulletinContent.getText());
                                }
                            }
                    );
            // This returns before the load finishes, so each image first shows with whatever
            // bounds the placeholder has.
            return urlBitmap;
        }
    };
}
