/*
 * Supplies a MessageGroupActivity with its presenter: the constructor keeps a Provider of
 * MessageGroupPresenter, create wraps it, and injectMembers takes one presenter from the provider
 * and passes it, with the activity, to CloudBaseActivity_MembersInjector.injectMPresenter.
 */
package com.drabeto.cloud.mvp.ui.message.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.MessageGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageGroupActivity_MembersInjector implements MembersInjector<MessageGroupActivity> {
  private final Provider<MessageGroupPresenter> mPresenterProvider;

  public MessageGroupActivity_MembersInjector(Provider<MessageGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageGroupActivity> create(
      Provider<MessageGroupPresenter> mPresenterProvider) {
    return new MessageGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageGroupActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the scope the provider was built with.
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
