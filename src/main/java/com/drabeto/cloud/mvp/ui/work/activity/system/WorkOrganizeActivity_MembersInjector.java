/*
 * Dagger members injector for WorkOrganizeActivity. It keeps a provider for the presenter, and
 * injectMembers stores one presenter from that provider through the base activity's injector. This
 * fills mPresenter before initData calls it.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkOrganizeSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrganizeActivity_MembersInjector implements MembersInjector<WorkOrganizeActivity> {
  private final Provider<WorkOrganizeSelectPresenter> mPresenterProvider;

  public WorkOrganizeActivity_MembersInjector(
      Provider<WorkOrganizeSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkOrganizeActivity> create(
      Provider<WorkOrganizeSelectPresenter> mPresenterProvider) {
    return new WorkOrganizeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkOrganizeActivity instance) {
    // get() is called on every injection, so each activity receives whatever instance the provider
    // returns at that moment.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
