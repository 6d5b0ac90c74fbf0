/*
 * Builds AddPeopleModel instances. get() constructs the model with a repository manager from the
 * first provider, then fills mGson and mApplication through the members injector's static setters.
 * create() assembles a factory from three providers. newInstance() returns a model without field
 * injection.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPeopleModel_Factory implements Factory<AddPeopleModel> {
    /**
     * This provider feeds the constructor; mGsonProvider and mApplicationProvider supply the
     * fields afterwards.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddPeopleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Gson> mGsonProvider,
                                  Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddPeopleModel get() {
        // Each call builds a new model before the setters run, because they need an existing
        // object. If a provider throws, no model is returned.
        AddPeopleModel instance = new AddPeopleModel(repositoryManagerProvider.get());
        AddPeopleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddPeopleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AddPeopleModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> mGsonProvider,
                                                Provider<Application> mApplicationProvider) {
        return new AddPeopleModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The caller must supply mGson and mApplication separately, since they are null on this
     * result.
     */
    public static AddPeopleModel newInstance(IRepositoryManager repositoryManager) {
        return new AddPeopleModel(repositoryManager);
    }
}
