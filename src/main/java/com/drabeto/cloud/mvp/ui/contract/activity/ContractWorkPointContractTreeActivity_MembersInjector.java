/*
 * Gives ContractWorkPointContractTreeActivity its presenter. create wraps a Provider, and
 * injectMembers takes one presenter from that Provider and stores it through
 * CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ContractWorkPointContractTreePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractWorkPointContractTreeActivity_MembersInjector implements MembersInjector<ContractWorkPointContractTreeActivity> {
    private final Provider<ContractWorkPointContractTreePresenter> mPresenterProvider;

    public ContractWorkPointContractTreeActivity_MembersInjector(Provider<ContractWorkPointContractTreePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ContractWorkPointContractTreeActivity> create(Provider<ContractWorkPointContractTreePresenter> mPresenterProvider) {
        return new ContractWorkPointContractTreeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ContractWorkPointContractTreeActivity instance) {
        // get() runs once per injected activity, so whether activities share a presenter depends
        // on the provider's scope.
        CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
