/*
 * Makes AddPartContractStepOneModel instances for the injection graph. The constructor stores a
 * provider for the repository manager and two providers for fields. get() uses the first provider
 * to construct a new model, then assigns Gson and Application through the members injector's
 * static setters. create() builds the factory from the three providers, and newInstance()
 * constructs a model without filling its fields.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPartContractStepOneModel_Factory implements Factory<AddPartContractStepOneModel> {
    /**
     * This is the only provider whose value reaches the constructor; the other two are read after
     * construction.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AddPartContractStepOneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                               Provider<Gson> mGsonProvider,
                                               Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AddPartContractStepOneModel get() {
        // The setters write into the new object, so construction must come first. Each get() call
        // asks all three providers again and returns a distinct model.
        AddPartContractStepOneModel instance = new AddPartContractStepOneModel(repositoryManagerProvider.get());
        AddPartContractStepOneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AddPartContractStepOneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AddPartContractStepOneModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                             Provider<Gson> mGsonProvider,
                                                             Provider<Application> mApplicationProvider) {
        return new AddPartContractStepOneModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Fields are not injected here, so mGson and mApplication remain null on the returned model.
     */
    public static AddPartContractStepOneModel newInstance(IRepositoryManager repositoryManager) {
        return new AddPartContractStepOneModel(repositoryManager);
    }
}
