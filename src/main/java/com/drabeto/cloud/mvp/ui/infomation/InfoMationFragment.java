/*
 * Hosts a ViewPager of information pages whose page set and start page depend on a server switch.
 * initData calls the "app/version/android/switch" endpoint, and the response decides the flag
 * passed to setFragment. The flag is true when no entry's name matches GetCsUtil.getCs(), or when
 * the matching entry's switch is not "1". It is false on a null response, network failure, JSON
 * error, non-200 code, empty list or a "1" switch. setFragment stores the flag, builds the page
 * list, and InitGv attaches the adapter and selects the start page; Jzvd videos are released when
 * the view is destroyed or the fragment is hidden.
 */
package com.drabeto.cloud.mvp.ui.infomation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.GetCsUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.MyPageTransformer;
import com.drabeto.cloud.app.view.captcha.Utils;
import com.drabeto.cloud.di.component.DaggerInfoMationsComponent;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;
import com.drabeto.cloud.mvp.adapter.NewsFragmentAdapter;
import com.drabeto.cloud.mvp.contract.InfoMationsContract;
import com.drabeto.cloud.mvp.model.entity.work.GetVersionAndroidSwitchEntity;
import com.drabeto.cloud.mvp.presenter.InfoMationsPresenter;
import com.drabeto.cloud.mvp.ui.infomation.fragment.CorporateInfoFragmentNew;
import com.drabeto.cloud.mvp.ui.infomation.fragment.LearningCenterFragment;
import com.drabeto.cloud.mvp.ui.infomation.fragment.NewsFragment;
import com.drabeto.cloud.mvp.ui.infomation.fragment.RecommendFragment;
import com.drabeto.cloud.mvp.ui.infomation.fragment.SDCenterFragment;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoMationFragment extends CloudBaseFragment<InfoMationsPresenter> implements InfoMationsContract.View {
    private NewsFragmentAdapter adapter;
    private int currentPosition = 0;

    /**
     * Page selected after the adapter is set: 2 (the corporate page) when setFragment gets true,
     * otherwise 0.
     */
    private int trueIndex = 0;//真实角标
    private List<Integer> trueIndexList = new ArrayList<>();

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Receives the pages in order; setFragment then points fragmentsNew at this same list object,
     * and that is what the adapter gets.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<Fragment> fragmentsNew = new ArrayList<>();

    public static InfoMationFragment newInstance() {
        InfoMationFragment fragment = new InfoMationFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerInfoMationsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_infomations, viewGroup, false);
    }


    private void InitGv() {
        // The HTTP response can arrive after the fragment is detached, and getChildFragmentManager
        // throws in that state, so setup stops here.
        if (!isAdded()) return;
        adapter = new NewsFragmentAdapter(getChildFragmentManager(), fragmentsNew);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Must follow setAdapter; trueIndex is 0 or 2, as chosen in setFragment.
        mViewPager.setCurrentItem(trueIndex);
    }

    @Override
    public void initData(Bundle bundle) {
        versionAndroidSwitch();
    }

    public void versionAndroidSwitch() {
        List<JsonBean> list = new ArrayList<>();
        // platform is "1" when GetBaseUrlUtil.isDdy is true, otherwise "2".
        list.add(new JsonBean("platform", GetBaseUrlUtil.isDdy(getContext()) ? "1" : "2"));

        HttpUtils.getBaseDataReturn(getContext(), new MyOkHttp(), "app/version/android/switch", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // The loading indicator is hidden on every outcome, success or failure.
                hideLoading();
                if (response == null) {
                    setFragment(false);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code1 = jsonObject.getInt("code");
                    if (code1 == 200) {
                        GetVersionAndroidSwitchEntity getVersionAndroidSwitchEntity = HttpUtils.fromJson(response, GetVersionAndroidSwitchEntity.class);
                        if (getVersionAndroidSwitchEntity == null) {
                            ToastUtils.showShort("加载数据失败！");
                            setFragment(false);
                            return;
                        }
                        List<GetVersionAndroidSwitchEntity.DataDTO> data = getVersionAndroidSwitchEntity.getData();
                        if (data == null || data.size() == 0) {
                            setFragment(false);
                            return;
                        }
                        boolean isHaveCs = false;
                        // Only the first entry whose name equals cs counts. For example, with data
                        // [{name "a", switch "1"}], cs "a" gives setFragment(false), while cs "b"
                        // matches nothing and the no-match branch gives setFragment(true).
                        String cs = GetCsUtil.getCs();
                        for (int i = 0; i < data.size(); i++) {
                            if (cs.equals(data.get(i).getName())) {
                                isHaveCs = true;
                                // A switch of "1" leaves out the corporate page; any other value,
                                // including null, includes it.
                                setFragment(!("1".equals(data.get(i).getSwitchX())));
                                break;
                            }
                        }
                        if (!isHaveCs) {
                            setFragment(true);
                        }

                    } else {
                        setFragment(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body or a missing "code" key ends here and falls back to the
                    // layout without the corporate page.
                    setFragment(false);
                }
            }

            @Override
            public void onFailure(int code, String error_msg) {
                hideLoading();
                // Network failure uses the same fallback as an error code.
                setFragment(false);
            }
        });
    }

    /**
     * Builds five pages in a fixed order, and only slot 2 varies: CorporateInfoFragmentNew when
     * isHaveQy is true, RecommendFragment.newInstance(5) when false. The start index of 2 or 0
     * therefore lands on the corporate page or on the first recommend page. For example, isHaveQy
     * false gives Recommend(1), News, Recommend(5), LearningCenter, SDCenter, starting at 0. Pages are
     * appended to the existing list, so each call adds five more.
     */
    private void setFragment(boolean isHaveQy) {
        // The flag is persisted through MMKVUtil before any page is built.
        MMKVUtil.getInstance().putHaveisHaveQy(isHaveQy);
        if (isHaveQy) {
            currentPosition = 2;
            trueIndex = 2;
        } else {
            currentPosition = 0;
            trueIndex = 0;
        }
        RecommendFragment recommendFragment = RecommendFragment.newInstance(1);
        NewsFragment newsFragment = NewsFragment.newInstance();
        LearningCenterFragment learningCenterFragment = LearningCenterFragment.newInstance();
        SDCenterFragment sdCenterFragment = SDCenterFragment.newInstance();
        fragments.add(recommendFragment);
        fragments.add(newsFragment);
        if (isHaveQy) {
            CorporateInfoFragmentNew corporateInfoFragment = CorporateInfoFragmentNew.newInstance();
            fragments.add(corporateInfoFragment);
        }

        if (!isHaveQy) {
            RecommendFragment recommendFragment2 = RecommendFragment.newInstance(5);
            fragments.add(recommendFragment2);
        }

        fragments.add(learningCenterFragment);
        fragments.add(sdCenterFragment);

        fragmentsNew = fragments;

        InitGv();
        //优化视图滑动时的衔接
        if (getActivity() != null && mViewPager != null) {
            int dimension2 = Utils.dp2px(getActivity(), 25f);
            mViewPager.setPageTransformer(true, new MyPageTransformer(dimension2, 1f));
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.e("TAG", "onDestroyView");
        // Stops any video still playing in the child pages when this view is torn down.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Jzvd.releaseAllVideos();
            // Hiding also resets the shared CONSULT_POSITION to Constant.ONE.
            Constant.CONSULT_POSITION = Constant.ONE;
        }

    }
}
