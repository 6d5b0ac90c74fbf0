/*
 * Produces AddPartContractStep3Model objects. get() builds the model with a repository manager
 * from its provider, then sets Gson and Application through the members injector's static setters.
 * create() wires a factory from three providers. newInstance() gives a model that has only the
 * constructor dependency and lacks field injection.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPartContractStep3Model_Factory implements Factory<AddPartContractStep3Model> {
    /**
     * This provider is the only one passed to the constructor; mGsonProvider and
     * mApplicationProvider serve the field setters afterwards.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddPartContractStep3Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                             Provider<Gson> mGsonProvider,
                                             Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddPartContractStep3Model get() {
        // Every get() call constructs a new object, and the setters then fill fields on it. Any
        // provider that throws aborts the call before a model is returned.
        AddPartContractStep3Model instance = new AddPartContractStep3Model(repositoryManagerProvider.get());
        AddPartContractStep3Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddPartContractStep3Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AddPartContractStep3Model_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                           Provider<Gson> mGsonProvider,
                                                           Provider<Application> mApplicationProvider) {
        return new AddPartContractStep3Model_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The caller is left responsible for mGson and mApplication, which stay null here.
     */
    public static AddPartContractStep3Model newInstance(IRepositoryManager repositoryManager) {
        return new AddPartContractStep3Model(repositoryManager);
    }
}
