/*
 * Supplies ConstructListManageActivity's presenter from a Dagger Provider. The component's
 * inject(this) call in setupActivityComponent runs injectMembers, which takes an instance from the
 * provider and stores it through the base class's mPresenter injector.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ConstructListManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstructListManageActivity_MembersInjector implements MembersInjector<ConstructListManageActivity> {
    private final Provider<ConstructListManagePresenter> mPresenterProvider;

    public ConstructListManageActivity_MembersInjector(Provider<ConstructListManagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ConstructListManageActivity> create(Provider<ConstructListManagePresenter> mPresenterProvider) {
        return new ConstructListManageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ConstructListManageActivity instance) {
        // get() is called once for each injection, and the provider's scope decides whether that
        // instance is new or shared.
        CloudBaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
