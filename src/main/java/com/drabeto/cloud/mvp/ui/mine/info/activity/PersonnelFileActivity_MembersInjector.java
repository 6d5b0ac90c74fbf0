/*
 * Supplies PersonnelFileActivity with its presenter: each injectMembers call takes one
 * PersonnelFilePresenter from the provider and stores it through the base activity's injector, so
 * the presenter field lives in the base class.
 */
package com.drabeto.cloud.mvp.ui.mine.info.activity;

import com.drabeto.cloud.app.base.CloudBaseActivity_MembersInjector;
import com.drabeto.cloud.mvp.presenter.PersonnelFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonnelFileActivity_MembersInjector implements MembersInjector<PersonnelFileActivity> {
  private final Provider<PersonnelFilePresenter> mPresenterProvider;

  public PersonnelFileActivity_MembersInjector(Provider<PersonnelFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor; the provider is only held here and is not asked for a presenter until
   * injection.
   */
  public static MembersInjector<PersonnelFileActivity> create(
      Provider<PersonnelFilePresenter> mPresenterProvider) {
    return new PersonnelFileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonnelFileActivity instance) {
    CloudBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
