/*
 * Dagger members injector for ForgetPwdActivity: create wraps a presenter provider, and each
 * injectMembers call takes one presenter from it and passes it to the base activity's injector.
 */
package com.drabeto.cloud.mvp.ui.login;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.ForgetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity>{
    private final Provider<ForgetPwdPresenter> mPresenterProvider;

    public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ForgetPwdActivity> create(Provider<ForgetPwdPresenter> mPresenterProvider) {
        return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ForgetPwdActivity instance) {
        // get() runs once per injection, so whether activities share a presenter depends on the
        // provider's scope.
        CloudBaseActivity_MembersInjector.injectMPresenter(instance,mPresenterProvider.get());
    }
}
