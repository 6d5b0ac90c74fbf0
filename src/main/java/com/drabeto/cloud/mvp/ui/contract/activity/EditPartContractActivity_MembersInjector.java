/*
 * Gives EditPartContractActivity its EditPartContractPresenter. create wraps a Provider, and each
 * injectMembers call takes one presenter from that Provider and stores it on the activity through
 * CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.EditPartContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPartContractActivity_MembersInjector implements MembersInjector<EditPartContractActivity> {
    private final Provider<EditPartContractPresenter> mPresenterProvider;

    public EditPartContractActivity_MembersInjector(Provider<EditPartContractPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditPartContractActivity> create(Provider<EditPartContractPresenter> mPresenterProvider) {
        return new EditPartContractActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditPartContractActivity instance) {
        // get() is called once per injected activity, so sharing depends on the provider's scope.
        CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
