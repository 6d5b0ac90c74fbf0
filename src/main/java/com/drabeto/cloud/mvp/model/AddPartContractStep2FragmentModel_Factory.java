/*
 * Creates AddPartContractStep2FragmentModel instances. get() runs constructor injection with a
 * repository manager, then field injection of Gson and Application through the matching members
 * injector. The three providers are fixed when the factory is built, either through the
 * constructor or through create(). Each get() call constructs a new model, so any sharing of
 * instances depends on how this factory is wrapped.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPartContractStep2FragmentModel_Factory implements Factory<AddPartContractStep2FragmentModel> {
    /**
     * This supplies the only constructor argument, while mGsonProvider and mApplicationProvider
     * are consulted only after the object is built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddPartContractStep2FragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                                     Provider<Gson> mGsonProvider,
                                                     Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddPartContractStep2FragmentModel get() {
        // Order matters here: construct first, then set the fields. The setters write into an
        // existing object and cannot run earlier.
        AddPartContractStep2FragmentModel instance = new AddPartContractStep2FragmentModel(repositoryManagerProvider.get());
        AddPartContractStep2FragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddPartContractStep2FragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AddPartContractStep2FragmentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                                   Provider<Gson> mGsonProvider,
                                                                   Provider<Application> mApplicationProvider) {
        return new AddPartContractStep2FragmentModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * This skips field injection entirely, so the model's mGson and mApplication stay null until
     * set elsewhere, for example through the members injector.
     */
    public static AddPartContractStep2FragmentModel newInstance(IRepositoryManager repositoryManager) {
        return new AddPartContractStep2FragmentModel(repositoryManager);
    }
}
