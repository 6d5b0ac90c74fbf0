/*
 * Assigns the Gson and Application fields of an existing PersonnelFileModel. injectMembers reads
 * both values from its stored providers. The static methods take values the caller has already
 * resolved, and the factory calls them right after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonnelFileModel_MembersInjector implements MembersInjector<PersonnelFileModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public PersonnelFileModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PersonnelFileModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonnelFileModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PersonnelFileModel instance) {
    // The two writes are independent, so their order has no effect.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PersonnelFileModel instance, Gson mGson) {
    // The assignment relies on package visibility, since the field has no setter and is not
    // private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PersonnelFileModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
