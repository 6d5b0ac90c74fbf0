/*
 * Injects the web activity's presenter. create wraps a provider, and injectMembers takes one
 * presenter from it and hands it to the base activity's injector, which owns the presenter field.
 */
package com.drabeto.cloud.mvp.ui.web;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.VertexCloundWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VertexCloundWebActivity_MembersInjector implements MembersInjector<VertexCloundWebActivity> {
  private final Provider<VertexCloundWebPresenter> mPresenterProvider;

  public VertexCloundWebActivity_MembersInjector(
      Provider<VertexCloundWebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VertexCloundWebActivity> create(
      Provider<VertexCloundWebPresenter> mPresenterProvider) {
    return new VertexCloundWebActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VertexCloundWebActivity instance) {
    // Provider.get runs on every call, so injecting the same activity again assigns whatever the
    // provider returns at that time.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
