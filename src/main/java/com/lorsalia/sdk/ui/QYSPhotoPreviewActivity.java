/*
 * Shows a swipeable gallery of image files whose paths arrive in the launching Intent under
 * EXTRAS_IMAGES. It opens at the index in EXTRAS_POSITIN and shows a one-based counter. onCreate
 * styles the action bar and back icon and looks up the pager and counter. initData then reads the
 * extras, attaches PhotoPageAdapter and keeps the counter in step with page changes. Each page is
 * an ImageView built on demand from the shared path list.
 */
package com.lorsalia.sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseActivity;
import com.lorsalia.sdk.util.QYSBitmapUtils;
import com.lorsalia.sdk.util.StatusUtil;

import java.util.ArrayList;

public class QYSPhotoPreviewActivity extends BaseActivity {

    /**
     * Intent keys shared with callers that start this screen; the position defaults to 0 when it
     * is absent.
     */
    public static final String EXTRAS_POSITIN = "position";
    public static final String EXTRAS_IMAGES = "images";

    private PhotoPageAdapter mAdapter;
    private TextView mTvCurPosition;
    private ViewPager mViewPage;
    private ArrayList<String> mImagesPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qys_activity_photo_preview);
        StatusUtil.setStatusBarLightMode(this, getResources().getColor(R.color.qys_seal_preview));
        initActionBar();
        //color
        mActionBar.setBackgroundColor(getResources().getColor(R.color.qys_seal_preview));
        mTitleTv.setTextColor(getResources().getColor(android.R.color.white));

        ImageView actionBack = this.findViewById(R.id.qiyuesuo_default_action_back);
        actionBack.setImageResource(R.drawable.pic_white_blue_seal_sdk);


        mViewPage = findViewById(R.id.viewpage);
        mTvCurPosition = findViewById(R.id.tv_position);

        initData();
    }

    private void initData() {
        mImagesPath = getIntent().getStringArrayListExtra(EXTRAS_IMAGES);
        int position = getIntent().getIntExtra(EXTRAS_POSITIN, 0);
        // With no paths there is nothing to page through, so the screen closes before any adapter
        // is created.
        if (mImagesPath == null || mImagesPath.isEmpty()) {
            finish();

            return;
        }
        mAdapter = new PhotoPageAdapter();
        mViewPage.setAdapter(mAdapter);
        mViewPage.setCurrentItem(position);
        // position + 1 is added as numbers before the string join, so position 2 in a list of 5
        // paths shows 3/5.
        mTvCurPosition.setText(position + 1 + "/" + mImagesPath.size());

        mViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvCurPosition.setText(position + 1 + "/" + mImagesPath.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class PhotoPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImagesPath.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Decodes the page's bitmap when the pager creates the page, passing 1080 and 1540 as
            // size arguments; destroyItem removes the view when it leaves the pager's range.
            imageView.setImageBitmap(QYSBitmapUtils.getSmallBitmap(mImagesPath.get(position), 1080, 1540));
            container.addView(imageView);
            return imageView;
        }
    }
}
