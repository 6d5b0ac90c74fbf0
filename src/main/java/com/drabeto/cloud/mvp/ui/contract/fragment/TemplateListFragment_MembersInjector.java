/*
 * Sets the presenter of a TemplateListFragment. The Provider passed to the constructor or to
 * create is kept, and each injectMembers call asks it for a ContractTemplateListPresenter. That
 * presenter goes to CloudBaseFragment_MembersInjector.injectMPresenter, which assigns mPresenter.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ContractTemplateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateListFragment_MembersInjector implements MembersInjector<TemplateListFragment> {
    /**
     * The presenter is only obtained when injectMembers runs.
     */
    private final Provider<ContractTemplateListPresenter> mPresenterProvider;

    public TemplateListFragment_MembersInjector(Provider<ContractTemplateListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TemplateListFragment> create(Provider<ContractTemplateListPresenter> mPresenterProvider) {
        return new TemplateListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TemplateListFragment instance) {
        CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
