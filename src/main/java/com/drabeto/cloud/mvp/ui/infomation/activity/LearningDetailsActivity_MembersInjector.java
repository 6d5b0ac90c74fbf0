/*
 * Injects a LearningDetailsActivity by asking the provider for a presenter and handing it to the
 * base activity's presenter setter. Each injectMembers call fetches from the provider anew, so
 * whether two activities share a presenter depends on the provider's scope.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.LearningDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningDetailsActivity_MembersInjector implements MembersInjector<LearningDetailsActivity> {
  private final Provider<LearningDetailsPresenter> mPresenterProvider;

  public LearningDetailsActivity_MembersInjector(
      Provider<LearningDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearningDetailsActivity> create(
      Provider<LearningDetailsPresenter> mPresenterProvider) {
    return new LearningDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearningDetailsActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
