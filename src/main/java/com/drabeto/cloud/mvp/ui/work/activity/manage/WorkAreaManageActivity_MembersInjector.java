/*
 * Puts a presenter into a WorkAreaManageActivity. The provider given to the constructor or to
 * create is kept. Each injectMembers call takes one presenter from it and hands it to
 * CloudBaseActivity_MembersInjector.injectMPresenter, which stores it as the activity's presenter.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkAreaManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkAreaManageActivity_MembersInjector implements MembersInjector<WorkAreaManageActivity> {
    private final Provider<WorkAreaManagePresenter> mPresenterProvider;

    public WorkAreaManageActivity_MembersInjector(Provider<WorkAreaManagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkAreaManageActivity> create(Provider<WorkAreaManagePresenter> mPresenterProvider) {
        return new WorkAreaManageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkAreaManageActivity instance) {
        // get() is called once per injection. Whether it returns a new presenter each time depends
        // on the provider given to create.
        CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
