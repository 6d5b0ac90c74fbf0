/*
 * Builds AddPartContractModel objects for dependency injection. The constructor stores three
 * providers. Each get() call takes a repository manager, a Gson and an Application from them,
 * constructs a new model with the repository manager, then assigns the two fields through the
 * members injector's static setters. create() is the static way to wire the factory, while
 * newInstance() builds a bare model with no field injection.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPartContractModel_Factory implements Factory<AddPartContractModel> {
    /**
     * Only this provider feeds the constructor; the other two are used for field injection after
     * the object exists.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddPartContractModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                        Provider<Gson> mGsonProvider,
                                        Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddPartContractModel get() {
        // The instance must exist before the setters can run. If either later provider throws, the
        // half-filled model is dropped and never returned.
        AddPartContractModel instance = new AddPartContractModel(repositoryManagerProvider.get());
        AddPartContractModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddPartContractModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AddPartContractModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                      Provider<Gson> mGsonProvider,
                                                      Provider<Application> mApplicationProvider) {
        return new AddPartContractModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The returned model still has mGson and mApplication unset, so the caller must inject them
     * before relying on them.
     */
    public static AddPartContractModel newInstance(IRepositoryManager repositoryManager) {
        return new AddPartContractModel(repositoryManager);
    }
}
