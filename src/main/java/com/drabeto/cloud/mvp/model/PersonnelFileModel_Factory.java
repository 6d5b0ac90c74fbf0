/*
 * Produces PersonnelFileModel instances. get() constructs the model with the repository manager,
 * then assigns Gson and Application through the members injector's static methods. A new model
 * comes out of every call, with each provider queried again. The factory keeps no model between
 * calls.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonnelFileModel_Factory implements Factory<PersonnelFileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public PersonnelFileModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PersonnelFileModel get() {
    // The injector calls after this line must follow construction, since the fields exist only on
    // a built instance.
    PersonnelFileModel instance = new PersonnelFileModel(repositoryManagerProvider.get());
    PersonnelFileModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonnelFileModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonnelFileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonnelFileModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance builds the model without field injection, so mGson and mApplication start as null.
   */
  public static PersonnelFileModel newInstance(IRepositoryManager repositoryManager) {
    return new PersonnelFileModel(repositoryManager);
  }
}
