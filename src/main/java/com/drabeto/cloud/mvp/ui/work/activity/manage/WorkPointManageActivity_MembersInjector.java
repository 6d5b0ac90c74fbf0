/*
 * Gives WorkPointManageActivity its presenter. injectMembers asks the provider for a
 * WorkPointManagePresenter and passes it to the base activity's injector, which stores it as
 * mPresenter.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkPointManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkPointManageActivity_MembersInjector implements MembersInjector<WorkPointManageActivity> {
    private final Provider<WorkPointManagePresenter> mPresenterProvider;

    public WorkPointManageActivity_MembersInjector(Provider<WorkPointManagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkPointManageActivity> create(Provider<WorkPointManagePresenter> mPresenterProvider) {
        return new WorkPointManageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkPointManageActivity instance) {
        // mPresenter has to be set before initData runs, because every request the activity makes
        // goes through it.
        CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
