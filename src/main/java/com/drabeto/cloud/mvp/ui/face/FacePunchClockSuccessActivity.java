/*
 * Shows the result of an attendance punch: the JSON in the launching intent's "data" extra is
 * parsed into a FacePunchSuccessEntity, its fields fill the text views, and the face image at
 * getFaceUrl is loaded and sized to a fixed height. ButterKnife binding in initUI has to happen
 * before initData, because initData writes to the bound views. The "statisticsPage" extra is kept
 * in a field so the tvCk button can open that page in VertexCloundWebActivity before this screen
 * closes.
 */
package com.drabeto.cloud.mvp.ui.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.captcha.Utils;
import com.drabeto.cloud.mvp.model.entity.FacePunchSuccessEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;

public class FacePunchClockSuccessActivity extends BaseActivity {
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
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvKqzName)
    TextView tvKqzName;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvZt)
    TextView tvZt;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvCk)
    TextView tvCk;

    /**
     * Parsed from the "data" extra; stays null when the intent has no extras or parsing yields
     * null, and then no view is filled.
     */
    private FacePunchSuccessEntity facePunchSuccessEntity;
    /**
     * URL of the statistics page; when it is null or empty, tvCk only closes the screen.
     */
    private String statisticsPage;

    @Override
    protected void initUI() {
        // initData writes to these fields, so they are null until this binding runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_punch_clock_success;
    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String s = bundle.getString("data");
            String tieleName = bundle.getString("TieleName");
            statisticsPage = bundle.getString("statisticsPage");
            // When this yields null, every view update below is skipped and the layout keeps its
            // defaults.
            facePunchSuccessEntity = HttpUtils.fromJson(s, FacePunchSuccessEntity.class);
            if (facePunchSuccessEntity != null) {
                topTvCenterText.setText(StringUtil.getString(tieleName));
                tvName.setText(StringUtil.getString(facePunchSuccessEntity.getUserName()));
                tvKqzName.setText(StringUtil.getString(facePunchSuccessEntity.getCheckGroupName()));
                tvTime.setText("打卡时间：" + StringUtil.getString(facePunchSuccessEntity.getCheckTime()));
                tvAddress.setText(StringUtil.getString(facePunchSuccessEntity.getAddress()));

                tvZt.setText(StringUtil.getString(facePunchSuccessEntity.getAddress()));
                // Status "1" and "2" get their own labels and keep the layout's text color and
                // background; any other value falls to the default branch, which also sets the
                // green color and the shape_bg_dfffea_4 background.
                switch (StringUtil.getString(facePunchSuccessEntity.getIsClocking())) {
                    case "1" :
                        tvZt.setText("迟到");
                        break;
                    case "2" :
                        tvZt.setText("早退");
                        break;
                    default:
                        tvZt.setTextColor(Color.parseColor("#09B843"));
                        tvZt.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_dfffea_4));
                        tvZt.setText("正常");
                        break;
                }

                // SimpleTarget receives the decoded bitmap, so the view can be resized from the
                // bitmap's aspect ratio before the image is shown.
                Glide.with(this).asBitmap().load(StringUtil.getString(facePunchSuccessEntity.getFaceUrl())).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int mWidth = resource.getWidth();
                        int mHeight = resource.getHeight();
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg.getLayoutParams();
                        layoutParams1.height = Utils.dp2px(FacePunchClockSuccessActivity.this, 284f);
                        // Width follows the bitmap's ratio at the fixed height, and multiplying
                        // before dividing keeps integer precision; for example, if dp2px returns
                        // 852, a 600x800 bitmap gets width 852 * 600 / 800 = 639.
                        layoutParams1.width = layoutParams1.height * mWidth / mHeight;
                        //如果調整後的圖片寬度比屏幕寬度還寬
                        if (layoutParams1.width > MMKVUtil.getInstance().getScreenWidth()) {
                            //圖片寬度減去圖片左右間距單位，是為了適應屏幕兩邊間距，讓圖片兩邊有間距
                            layoutParams1.width = (int) (MMKVUtil.getInstance().getScreenWidth() - getResources().getDimension(R.dimen.dp_24));

                        }
                        // The cap only narrows the width and leaves the height at 284 dp; for
                        // example, with screen width 600 and dp_24 at 72 px, a 639 px width
                        // becomes 528.
                        ivImg.setLayoutParams(layoutParams1);
                        ivImg.setImageBitmap(resource);
                    }
                });

            }

        }


    }


    /**
     * Both the back arrow and tvCk route here, matched by view id.
     */
    @OnClick({R.id.top_iv_left_img, R.id.tvCk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvCk:
                // The web page is started before finish(), so going back from it skips this
                // screen.
                if (!StringUtil.isEmpty(statisticsPage)) {
                    goH5();
                }
                finish();
                break;
        }

    }


    /**
     * 考勤统计web页
     */
    private void goH5() {
        // webUrl carries statisticsPage, which the only caller has already checked is not empty.
        Intent intent = new Intent(this, VertexCloundWebActivity.class);
        intent.putExtra("webTitle", "考勤打卡");
        intent.putExtra("webUrl", statisticsPage);
        intent.putExtra("isKqtjWeb", true);
        intent.putExtra("isWork", false);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
