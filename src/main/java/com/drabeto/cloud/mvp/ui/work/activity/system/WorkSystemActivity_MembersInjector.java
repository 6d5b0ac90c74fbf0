/*
 * Sets WorkSystemActivity's presenter for each instance by pulling one from the provider and
 * passing it to the base activity's injector, which assigns mPresenter. create is a static factory
 * that does the same as the constructor.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.WorkSystemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSystemActivity_MembersInjector implements MembersInjector<WorkSystemActivity> {
  private final Provider<WorkSystemPresenter> mPresenterProvider;

  public WorkSystemActivity_MembersInjector(Provider<WorkSystemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSystemActivity> create(
      Provider<WorkSystemPresenter> mPresenterProvider) {
    return new WorkSystemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSystemActivity instance) {
    // get() is called once per injected activity; whether every activity receives the same
    // presenter depends on the provider's scope.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
