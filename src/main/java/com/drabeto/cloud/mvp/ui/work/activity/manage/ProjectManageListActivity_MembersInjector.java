/*
 * Supplies ProjectManageListActivity's presenter through Dagger. The injector keeps a provider
 * and, on each injectMembers call, takes one presenter from it and passes it to the base
 * activity's mPresenter injection. create is a static factory for the same constructor.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ProjectManageListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectManageListActivity_MembersInjector implements MembersInjector<ProjectManageListActivity> {
  private final Provider<ProjectManageListPresenter> mPresenterProvider;

  public ProjectManageListActivity_MembersInjector(Provider<ProjectManageListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectManageListActivity> create(Provider<ProjectManageListPresenter> mPresenterProvider) {
    return new ProjectManageListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectManageListActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
