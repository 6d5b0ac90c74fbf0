/*
 * Puts a presenter into a WorkPointDetailsActivity. The provider passed to the constructor or to
 * create is kept. Each injectMembers call takes one presenter from it through get() and hands it
 * to CloudBaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field
 * from the shared base class.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkPointDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkPointDetailsActivity_MembersInjector implements MembersInjector<WorkPointDetailsActivity> {
    private final Provider<WorkPointDetailsPresenter> mPresenterProvider;

    public WorkPointDetailsActivity_MembersInjector(Provider<WorkPointDetailsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkPointDetailsActivity> create(Provider<WorkPointDetailsPresenter> mPresenterProvider) {
        return new WorkPointDetailsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkPointDetailsActivity instance) {
        CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
