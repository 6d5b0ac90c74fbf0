/*
 * Supplies SelectDeptActivity with its presenter. The provider is kept at construction, and each
 * injectMembers call fetches a presenter from it and passes it to the base activity's presenter
 * injector.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.SelectDeptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDeptActivity_MembersInjector implements MembersInjector<SelectDeptActivity> {
    private final Provider<SelectDeptPresenter> mPresenterProvider;

    public SelectDeptActivity_MembersInjector(Provider<SelectDeptPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SelectDeptActivity> create(Provider<SelectDeptPresenter> mPresenterProvider) {
        return new SelectDeptActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SelectDeptActivity instance) {
        // get() runs once per injection, so each activity instance receives whatever the provider
        // hands out at that moment.
        CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
