/*
 * Dagger members injector for AddProjectInfoFragment: it holds a provider of the presenter, and
 * each injection takes a presenter from it and hands it to the base fragment's injector.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage.fragment;

import com.drabeto.cloud.app.base.CloudBaseFragment_MembersInjector;
import com.drabeto.cloud.mvp.presenter.AddProjectInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProjectInfoFragment_MembersInjector implements MembersInjector<AddProjectInfoFragment> {
  private final Provider<AddProjectInfoPresenter> mPresenterProvider;

  public AddProjectInfoFragment_MembersInjector(
      Provider<AddProjectInfoPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddProjectInfoFragment> create(
      Provider<AddProjectInfoPresenter> mPresenterProvider) {
    return new AddProjectInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddProjectInfoFragment instance) {
    // The base injector sets the presenter into the fragment's mPresenter field.
    CloudBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
