/*
 * Shows two AwsDclFragment pages under a SlidingTabLayout, each given a type (1 or 2) and the
 * subject id taken from the launching intent. The title is a fixed string resource, with the
 * subject name appended in parentheses when a subject id is present. Typing in the search box
 * posts a MessageListSearchEvent carrying the whole current text, and coming back to the screen
 * posts an UpDbListEvent. This class only posts those events and does not receive them.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.event.MessageListSearchEvent;
import com.drabeto.cloud.app.event.UpDbListEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.utils.SystemUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class NewDbListActivityOld extends BaseActivity {
    /**
     * Both values come from the intent extras and stay null when there are none; subjectId is
     * passed to both pages even when it is null.
     */
    private String subjectId, subjectName;
    private PopupWindow popupWindow;

    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.etSearch)
    ClearEditText etSearch;
    @BindView(R.id.ivSx)
    ImageView ivSx;
    @BindView(R.id.tvSx)
    TextView tvSx;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.stlLayout)
    SlidingTabLayout stlLayout;
    @BindView(R.id.vpPage)
    ViewPager vpPage;

    @Override
    protected void initUI() {
        // The annotated fields stay null until this call, and initData reads topTvCenterText,
        // stlLayout and etSearch, so it depends on running after this.
        ButterKnife.bind(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void initData() {
        Bundle argument = getIntent().getExtras();
        if (argument != null) {
            subjectId = argument.getString("subjectId");
            subjectName = argument.getString("subjectName");
            // Example: subjectId "42" with subjectName "Sales" gives the title string followed by
            // "(Sales)"; when StringUtil.isEmpty accepts the id, only the plain title is shown.
            if (StringUtil.isEmpty(subjectId)) {
                topTvCenterText.setText(getResources().getString(R.string.yunDaiBan));
            } else {
                topTvCenterText.setText(getResources().getString(R.string.yunDaiBan) + "(" + subjectName + ")");
            }
        } else {
            topTvCenterText.setText(getResources().getString(R.string.yunDaiBan));
        }
        // Titles and fragments are matched by index, so the first tab shows the type 1 page and
        // the second the type 2 page.
        String[] titles = {"待处理", "已处理"};
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        // Each page gets its own Bundle so that the two type values do not overwrite each other.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("subjectId", subjectId);
        AwsDclFragment dclFragment = new AwsDclFragment();
        dclFragment.setArguments(bundle);
        fragments.add(dclFragment);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 2);
        bundle1.putString("subjectId", subjectId);
        AwsDclFragment finshFragment = new AwsDclFragment();
        finshFragment.setArguments(bundle1);
        fragments.add(finshFragment);
        stlLayout.setTabSpaceEqual(false);
        stlLayout.setViewPager(vpPage, titles, NewDbListActivityOld.this, fragments);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including single characters and clearing, so each
                // post carries the full current text rather than only a submitted query.
                new MessageListSearchEvent(s.toString()).post();
            }
        });
        llSearch.setVisibility(View.GONE);
    }

    @OnClick({R.id.top_iv_left_img, R.id.ivSx, R.id.tvSx})
    public void onClick(View view) {
        // top_iv_left_img closes the screen; ivSx and tvSx share one branch that shows the popup
        // below llSearch and dims the window to half opacity, and does nothing while no popup
        // exists.
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.ivSx:
            case R.id.tvSx:
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(llSearch);
                    SystemUtil.setBackgroundAlpha(0.5F, this);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_db_list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity returns after being stopped, so this event is
        // posted on each return but not on the first start.
        new UpDbListEvent().post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed before its reference is dropped so that a showing popup does not
        // outlive the activity's window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
