/*
 * Shows a single message that arrives in the intent as a parcelable MessageEntity: a fixed header
 * title, the message title and creation time, and an HTML body rendered into a TextView.
 * setupActivityComponent injects the presenter through the message-detail component, initView
 * supplies the layout, and initData fills the views. Images referenced by the HTML are fetched
 * with Glide through imgGetter. It hands back an empty drawable at once and fills it in when the
 * bitmap arrives. The back arrow closes the screen.
 */
package com.drabeto.cloud.mvp.ui.message.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.drabeto.cloud.di.component.DaggerMessageDetailComponent;
import com.drabeto.cloud.mvp.contract.MessageDetailContract;
import com.drabeto.cloud.mvp.model.entity.MessageEntity;
import com.drabeto.cloud.mvp.presenter.MessageDetailPresenter;

public class MessageDetailActivity extends CloudBaseActivity<MessageDetailPresenter> implements MessageDetailContract.View {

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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Set once in initData from the "MessageData" extra and read only there.
     */
    private MessageEntity messageData;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with the app-wide component and this activity as the view, then
        // injects this activity's members, which includes the presenter through
        // MessageDetailActivity_MembersInjector.
        DaggerMessageDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("消息详情");
        messageData = getIntent().getParcelableExtra("MessageData");
        tvTitle.setText(StringUtil.getString(messageData.getTitle()));
        tvTime.setText(StringUtil.getString(messageData.getCreateTime()));
        Spanned spanned = null;
        // Html.fromHtml with a flags argument exists from API 24 on; FROM_HTML_MODE_LEGACY keeps
        // the behaviour of the older overload used in the else branch.
        if (Build.VERSION.SDK_INT >= 24) {
            // imgGetter is declared below, but as an instance field initializer it is already set
            // when initData runs.
            spanned = Html.fromHtml(messageData.getContent(), Html.FROM_HTML_MODE_LEGACY, imgGetter, null);
        } else {
            spanned = Html.fromHtml(messageData.getContent(), imgGetter, null);
        }
        tvContent.setText(spanned);
    }

    // Loads images of the HTML content asynchronously and refreshes the text once each one arrives
    private Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
           // The drawable goes back to Html at once, still empty, and is laid out at its current
           // bounds, which is why the text is set again once the bitmap is in.
           UrlBitmap drawable = new UrlBitmap();
            Glide
                    .with(MessageDetailActivity.this)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            drawable.setBitmap(resource);
                            // The bounds match the bitmap's pixel size; for example, a 300x200
                            // image takes 300x200 px inside the text.
                            drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                            tvContent .invalidate();
                            // Setting the same text again makes the TextView build a new layout
                            // that uses the drawable's new bounds; invalidate alone would only
                            // redraw the old layout.
                            tvContent.setText(tvContent.getText());


                        }
                    });

            return drawable;
        }
    };


    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        finish();
    }
}
