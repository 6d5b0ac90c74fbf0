/*
 * Gives EditOwnerContractActivity its EditOwnerContractPresenter. create wraps a Provider, and
 * each injectMembers call takes one presenter from that Provider and stores it on the activity
 * through CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.EditOwnerContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditOwnerContractActivity_MembersInjector implements MembersInjector<EditOwnerContractActivity> {
    private final Provider<EditOwnerContractPresenter> mPresenterProvider;

    public EditOwnerContractActivity_MembersInjector(Provider<EditOwnerContractPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditOwnerContractActivity> create(Provider<EditOwnerContractPresenter> mPresenterProvider) {
        return new EditOwnerContractActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditOwnerContractActivity instance) {
        // get() is called once per injected activity, so sharing depends on the provider's scope.
        CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
