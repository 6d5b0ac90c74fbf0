/*
 * Runs the splash advertisement shown at launch: it reads a cached ad entry from MMKVUtil, lays
 * out the ad image and an optional logo bar, and counts down on the skip label once per second.
 * The countdown, the skip label and taps on the ad all lead to into(), which runs at most once and
 * either opens the H5 home page (logged in) or the login screen. Tapping the ad with an http link
 * sets isGoH5, which stops the countdown from leaving, and the return to this screen triggers
 * into() from onResume.
 */
package com.drabeto.cloud.mvp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetAdStartEntity;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AdStartActivity extends BaseActivity {
    @BindView(R.id.tvTg)
    TextView tvTg;
    @BindView(R.id.clLayout)
    ConstraintLayout clLayout;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Read from the "isFirst" extra; into() does nothing unless it is true.
     */
    private boolean isFirst;
    private final Timer timer = new Timer();
    /**
     * Seconds left on the countdown; defaults to 3 and is replaced by a non-zero
     * getAdStopSecond().
     */
    private int recLen = 3;
    private GetAdStartEntity.DataDTO dataDTO;
    /**
     * True after an ad link has been opened, so the countdown stops leaving and onResume calls
     * into() instead.
     */
    private boolean isGoH5 = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_start;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
        // Exceptions from the immersion setup are swallowed, so a failure here never stops initUI.
        try {
            //初始化沉浸式
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)    // 状态栏字体是深色，不写默认为亮色
                    .init();
            setNeedinitStatusBar(false);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFirst = bundle.getBoolean("isFirst");
        }
        // When no ad entry is cached, only the skip label and countdown are set up.
        dataDTO = MMKVUtil.getInstance().getAdStartEntity();
        if (dataDTO != null) {
            if (dataDTO.getAdStopSecond() != 0) {
                recLen = dataDTO.getAdStopSecond();
            }
            String logoUrl = StringUtil.getString(dataDTO.getLogoImg());
            if (!StringUtil.isEmpty(logoUrl) && logoUrl.startsWith("http")) {
                int screenHeight = MMKVUtil.getInstance().getValue(Constant.screenHeight, 0);
                // The logo bar takes 15% of the stored screen height, e.g. 2000 gives 300; if no
                // height was stored this is 0.
                int bottom_height = (int) (screenHeight * 0.15);
                //不为空，logo要显示
                ivImg.setScaleType(ImageView.ScaleType.FIT_XY);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llBottom.getLayoutParams();
                // The bar spans the full width.
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = bottom_height;
                llBottom.setLayoutParams(layoutParams);
                llBottom.setVisibility(View.VISIBLE);
                GlideUtil.loadImageAd(this, dataDTO.getLogoImg(), ivLogo);
            } else {
                llBottom.setVisibility(View.GONE);
                // Without a logo the ad image fills the screen, cropped rather than stretched.
                ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Images are kept in the disk cache but skip the memory cache.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true);
            String imgs = StringUtil.getString(dataDTO.getImgs());
            // Any URL containing ".gif" anywhere is loaded as an animated GIF.
            if (imgs.contains(".gif")) {//是Gif动图
                Glide.with(this).asGif().apply(requestOptions).load(imgs).into(ivImg);
                clLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {//不是Gif动图
                //加载静态图，用bitmap显示
                Glide.with(this).asBitmap().apply(requestOptions).load(imgs).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivImg.setImageBitmap(resource);
                        clLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                });
            }
            // Ad clicks are wired only when an image URL exists; a click acts only when
            // PracticalUtil.isFastClick() returns true.
            if (!StringUtil.isEmpty(dataDTO.getImgs())) {
                ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PracticalUtil.isFastClick()) {
                            goH5();
                        }
                    }
                });
                llBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PracticalUtil.isFastClick()) {
                            goH5();
                        }
                    }
                });
            }
        }
        tvTg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PracticalUtil.isFastClick()) {
                    into();
                }
            }
        });
        // First tick after 1s, then every 1s; the label shows the starting value until then.
        timer.schedule(task, 1000, 1000);
        tvTg.setText("跳过" + +recLen);
    }

    private int intoNum = 0;
    /**
     * Copies the file at path into Constant.DOWN_LOAD_PATH under a timestamped png name, asks the
     * media scanner to index it, and shows a success or failure toast.
     */
    private void saveToAlbum(Context context, String path) {
        File outputFile = new File(Constant.DOWN_LOAD_PATH, "content_" + System.currentTimeMillis() + ".png");
        if (FileUtils.copy(path, outputFile.getAbsolutePath())) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outputFile.getAbsolutePath())));
            ToastUtils.showShort("图片保存到相册成功");
        } else {
            ToastUtils.showShort("图片保存到相册失败");
        }
    }


    /**
     * Runs on the Timer's background thread, so each tick is posted to the UI thread, where recLen
     * and the views are touched. With recLen 3 the label reads 3, 2, 1, 0 and into() fires on the
     * third tick unless an ad link is open.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() { // UI thread
                @Override
                public void run() {
                    recLen--;
                    tvTg.setText("跳过" + recLen);
                    if (recLen == 0 && !isGoH5) {
                        into();
                    }
                }
            });
        }

    };


    /**
     * intoNum makes this run at most once, whichever of countdown, skip, ad click or onResume
     * calls it first.
     */
    private void into() {
        if (isFirst && intoNum == 0) {
            intoNum = 1;
            isGoH5 = false;
            tvTg.setVisibility(View.GONE);
            // Sets the shared static positions to ONE before the next screen opens.
            Constant.CONSULT_POSITION = Constant.ONE;
            Constant.SHOW_POSITION = Constant.ONE;
            boolean isLogin = MMKVUtil.getInstance().getValue(Constant.IsLogin, false);
            if (isLogin) {
                gotoH5HomePage(new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                intoNum = 0;
                                tvTg.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                startActivity(new Intent(AdStartActivity.this, LoginActivitySelect.class));
                finish();
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the ad web page: leave immediately instead of resuming the countdown.
        if (isGoH5) {
            into();
        }
    }

    private void goH5() {
        if (dataDTO != null) {
            // Ad type "3" skips the link and leaves right away.
            if ("3".equals(dataDTO.getAdTypeValue())) {//不跳转
                into();
            } else if (!StringUtil.isEmpty(dataDTO.getLinkUrl()) && dataDTO.getLinkUrl().startsWith("http")) {
                //用网页跳转
                isGoH5 = true;
                Intent intent = new Intent(AdStartActivity.this, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", StringUtil.getString(dataDTO.getAdName()));
                intent.putExtra("webUrl", StringUtil.getString(dataDTO.getLinkUrl()));
                intent.putExtra("isWork", false);
                startActivity(intent);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Stops further ticks so the task no longer updates views or calls into() after
            // destruction.
            timer.cancel();
        }
    }
}
