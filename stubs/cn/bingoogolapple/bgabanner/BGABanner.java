/* Stand-in for BGABanner (cn.bingoogolapple:bga-banner:2.2.6): not served here; only the members this app calls. */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel: one ImageView per model, filled through the Adapter, one shown at a time; a
 * horizontal swipe shows the next or previous one. Tapping the shown image calls the Delegate.
 */
public class BGABanner extends RelativeLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final List<ImageView> mViews = new ArrayList<>();
    private final List<Object> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;
    private int mCurrent;
    private float mDownX;
    private boolean mSwiping;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        fill();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** One page per model; the tips are not shown here. */
    public void setData(List<? extends Object> models, List<String> tips) {
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        removeAllViews();
        mViews.clear();
        for (int i = 0; i < mModels.size(); i++) {
            final int position = i;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onBannerItemClick(this, (ImageView) v, mModels.get(position), position);
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mViews.add(view);
        }
        fill();
        show(0);
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mViews.size(); i++) {
            mAdapter.fillBannerItem(this, mViews.get(i), mModels.get(i), i);
        }
    }

    private void show(int position) {
        mCurrent = position;
        for (int i = 0; i < mViews.size(); i++) {
            mViews.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mSwiping = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            mSwiping = true;
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSwiping && mViews.size() > 1) {
            int step = ev.getX() < mDownX ? 1 : mViews.size() - 1;
            // The page changes at once, by visibility, when the swipe ends, and only through a
            // swipe; the library pages through a ViewPager with a sliding transition and can
            // auto-play.
            show((mCurrent + step) % mViews.size());
            mSwiping = false;
        }
        return true;
    }
}
