/*
 * Sets the presenter of a PartContractListFragment. The Provider given to the constructor or to
 * create is kept, and each injectMembers call asks it for a PartContractListFragmentPresenter.
 * That presenter goes to CloudBaseFragment_MembersInjector.injectMPresenter, which assigns
 * mPresenter.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.PartContractListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartContractListFragment_MembersInjector implements MembersInjector<PartContractListFragment> {
    /**
     * The presenter is only obtained when injectMembers runs.
     */
    private final Provider<PartContractListFragmentPresenter> mPresenterProvider;

    public PartContractListFragment_MembersInjector(Provider<PartContractListFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PartContractListFragment> create(Provider<PartContractListFragmentPresenter> mPresenterProvider) {
        return new PartContractListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PartContractListFragment instance) {
        CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
