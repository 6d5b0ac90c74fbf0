package com.drabeto.cloud.mvp.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.GetXxnUumEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.di.component.DaggerMainComponent;
import com.drabeto.cloud.mvp.contract.MainContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.presenter.MainPresenter;
import com.drabeto.cloud.mvp.ui.infomation.InfoMationFragment;
import com.drabeto.cloud.mvp.ui.message.MessageNewFragment;
import com.drabeto.cloud.mvp.ui.mine.MineFragment;
import com.drabeto.cloud.mvp.ui.work.fragment.WorkFragment;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：底部导航（工作台、消息、资讯、我的）
 */
public class MainFragment extends CloudBaseFragment<MainPresenter> implements MainContract.View {
    @BindView(R.id.main_bnve)
    BottomNavigationViewEx mBnve;
    @BindView(R.id.tvNum)
    TextView tvNum;

    private final Fragment[] mFragments = new Fragment[4];
    private int mCurrent = -1;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mFragments[0] = WorkFragment.newInstance();
        mFragments[1] = MessageNewFragment.newInstance();
        mFragments[2] = InfoMationFragment.newInstance();
        mFragments[3] = MineFragment.newInstance();
        mBnve.setOnNavigationItemSelectedListener(item -> {
            showTab(mBnve.getMenu().findItem(item.getItemId()).getOrder());
            return true;
        });
        showTab(0);
        tvNum.setVisibility(View.GONE);
        if (mPresenter != null) mPresenter.getPersonalUserInfo();
    }

    private void showTab(int position) {
        if (position == mCurrent) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mCurrent >= 0) transaction.hide(mFragments[mCurrent]);
        if (mFragments[position].isAdded()) transaction.show(mFragments[position]);
        else transaction.add(R.id.main_container, mFragments[position]);
        transaction.commitAllowingStateLoss();
        mCurrent = position;
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void getPersonalUserInfoSuccess(UserEntity entity) {
        MMKVUtil.getInstance().putUserInfo(Constant.UserInfo, entity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getXxnUumEvent(GetXxnUumEvent event) {
        int num = event.getAllNum();
        tvNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvNum.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
