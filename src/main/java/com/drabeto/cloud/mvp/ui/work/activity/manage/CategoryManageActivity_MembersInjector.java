/*
 * Supplies CategoryManageActivity's presenter from a Dagger Provider. The component's inject(this)
 * call in setupActivityComponent runs injectMembers, which asks the provider for an instance and
 * stores it through the base class's mPresenter injector.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.CategoryManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryManageActivity_MembersInjector implements MembersInjector<CategoryManageActivity> {
    private final Provider<CategoryManagePresenter> mPresenterProvider;

    public CategoryManageActivity_MembersInjector(Provider<CategoryManagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CategoryManageActivity> create(Provider<CategoryManagePresenter> mPresenterProvider) {
        return new CategoryManageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CategoryManageActivity instance) {
        // Each injection calls get() once, so the provider's scope decides whether activities
        // share a presenter.
        CloudBaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
