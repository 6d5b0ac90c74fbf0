/*
 * Shows a two-page usage guide in an endlessly looping pager, with the title and texts chosen by
 * the guide type passed to getInstance. initView binds the views. initData reads the type, fills
 * the two image and description slots, and starts a timer that advances the pager every two
 * seconds. initEvents wires the confirm button, the checkbox toggle and the page indicator. On
 * confirm, a checked box first stores a preference for the matching type, then the listener is
 * told and the dialog dismissed; the timer is disposed when the view is destroyed.
 */
package com.lorsalia.sdk.wedgit.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseDialog;
import com.lorsalia.sdk.util.QYSPrefUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class QYSZhanginUseGuildDialog extends BaseDialog {
    private TextView mTvConfirm;
    private boolean mChecked;
    private ImageView mIvGuildCheckbox;
    private LinearLayout mLlCheckHolder;
    private TextView mTvGuildTitle;
    private int mGuildType;
    private OnClickListener mListener;
    private ViewPager mViewPager;
    /**
     * Two slots read by the adapter with position%2; setupData fills them before the adapter is
     * attached.
     */
    private String[] descLists = new String[2];
    private int[] imageDrawableLists = new int[2];
    private ImageView indicatorV1;
    private ImageView indicatorV2;
    /**
     * Handle to the auto-advance timer started in setupData and disposed in onDestroyView through
     * stopTimerDisposable.
     */
    private Disposable nextTimerDisposable;
    /**
     * Used as both the initial delay and the period of the timer, in milliseconds.
     */
    private long nextDelayTime = 2000;

    // 引导类型
    public final static int GUILD_TYPE_NORMAL = 1;
    /**
     * Any type other than GUILD_TYPE_NORMAL takes the across texts, including 0 when no argument
     * was set.
     */
    public final static int GUILD_TYPE_ACROSS = 2;

    /**
     * Stores the type in the arguments under "type", which initData reads back.
     */
    public static QYSZhanginUseGuildDialog getInstance(int type) {
        QYSZhanginUseGuildDialog dialog = new QYSZhanginUseGuildDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    protected QYSDialogOptions initDialogOptions() {
        return null;
    }


    @Override
    protected int injectLayoutDependency() {
        return R.layout.qys_dialog_zhangin_use_guild;
    }

    @Override
    protected void initView() {
        mTvGuildTitle = mContentView.findViewById(R.id.tv_guild_title);
        mTvConfirm = mContentView.findViewById(R.id.tv_guild_confirm);
        mIvGuildCheckbox = mContentView.findViewById(R.id.iv_guild_check);
        mLlCheckHolder = mContentView.findViewById(R.id.ll_check_holder);

        mViewPager = mContentView.findViewById(R.id.viewpage);

        indicatorV1 = mContentView.findViewById(R.id.indicator_v1);
        indicatorV2 = mContentView.findViewById(R.id.indicator_v2);

    }

    @Override
    protected void initData() {
        // Without arguments mGuildType stays 0, so setupData falls into its across branch.
        if (getArguments() != null) {
            mGuildType = getArguments().getInt("type");
        }

        setupData();

    }

    private void setupData() {
        // The first image is the same for both types; only the second image and the texts differ.
        imageDrawableLists[0] = R.drawable.qys_zhangin_guild_1;
        if (mGuildType == GUILD_TYPE_NORMAL) {
            mTvGuildTitle.setText(getString(R.string.zhangin_dialog_guild_title_normal));
            descLists[0] = getString(R.string.zhangin_dialog_guild_normal_tip1);
            descLists[1] = getString(R.string.zhangin_dialog_guild_normal_tip2);
            imageDrawableLists[1] = R.drawable.qys_zhangin_guild_2;
        } else {
            mTvGuildTitle.setText(getString(R.string.zhangin_dialog_guild_title_across));
            descLists[0] = getString(R.string.zhangin_dialog_guild_across_tip1);
            descLists[1] = getString(R.string.zhangin_dialog_guild_across_tip2);
            imageDrawableLists[1] = R.drawable.qys_zhangin_guild_3;
        }

        GuildViewPagerAdapter adapter = new GuildViewPagerAdapter();
        mViewPager.setAdapter(adapter);
        // Starts at 2000, an even position, so slot 0 shows first and the user can swipe backwards
        // for many pages before reaching position 0.
        mViewPager.setCurrentItem(1000*2);
        // Emits first after 2000 ms and then every 2000 ms, delivered on the main thread; each
        // tick moves one page on, e.g. 2000 to 2001, which shows slot 1.
        nextTimerDisposable = Observable.interval(nextDelayTime, nextDelayTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                        }
                    }
                });
    }

    @Override
    protected void initEvents() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is only written when the box is checked; an unchecked confirm
                // leaves any stored value as it was.
                if (mChecked) {
                    if (mGuildType == GUILD_TYPE_NORMAL) {
                        QYSPrefUtil.putZhanginNoticeNormal(getContext(), true);
                    } else {
                        QYSPrefUtil.putZhanginNoticeAcross(getContext(), true);
                    }
                }
                // The listener is optional; dismiss runs either way.
                if (mListener != null) {
                    mListener.onConfirm();
                }
                dismiss();
            }
        });
        mLlCheckHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the checkbox image to match, so the flag read
                // on confirm always equals the icon shown.
                mChecked = !mChecked;
                mIvGuildCheckbox.setImageResource(mChecked ? R.drawable.qys_seal_check_selected : R.drawable.qys_seal_check_normal);
            }
        });

        // Page selections from both swipes and timer ticks update the two indicator dots.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setIndicatorSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    private void stopTimerDisposable() {
        if (nextTimerDisposable != null && !nextTimerDisposable.isDisposed()) {
            nextTimerDisposable.dispose();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    private void setIndicatorSelect(int position) {
        // Even positions light the first dot and odd ones the second, matching the adapter's
        // position%2 slot choice.
        int number = position%2;
        if (number == 0) {
            indicatorV1.setBackgroundResource(R.drawable.shape_guild_dot_blue);
            indicatorV2.setBackgroundResource(R.drawable.shape_guild_dot_gray);
        } else {
            indicatorV2.setBackgroundResource(R.drawable.shape_guild_dot_blue);
            indicatorV1.setBackgroundResource(R.drawable.shape_guild_dot_gray);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops further ticks from calling setCurrentItem after the view is torn
        // down.
        stopTimerDisposable();
    }

    public interface OnClickListener {
        void onConfirm();
    }


    /**
     * Reports Integer.MAX_VALUE pages and maps every position onto one of the two slots with
     * position%2, so the same two pages repeat without end.
     */
    class GuildViewPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Inflated without a parent and then added to the container by hand; the view itself
            // is returned as the page key, which isViewFromObject compares by identity.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_zhangin_guild, null);
            ImageView ivPic = view.findViewById(R.id.item_iv_pic);
            TextView ivDesc = view.findViewById(R.id.item_tv_desc);

            ivPic.setImageResource(imageDrawableLists[position%2]);
            ivDesc.setText(descLists[position%2]);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
