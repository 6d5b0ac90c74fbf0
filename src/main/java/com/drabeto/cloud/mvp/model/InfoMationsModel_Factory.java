/*
 * Builds InfoMationsModel instances in two stages. The repository manager goes in through the
 * constructor. Gson and Application are then set as fields through the static setters of
 * InfoMationsModel_MembersInjector. Each get call asks all three providers again and returns a new
 * model, so this factory holds no instances itself.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoMationsModel_Factory implements Factory<InfoMationsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public InfoMationsModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public InfoMationsModel get() {
        // The constructor runs before the two fields are set, so InfoMationsModel's constructor
        // sees mGson and mApplication as null and must not use them.
        InfoMationsModel instance = newInstance(repositoryManagerProvider.get());
        InfoMationsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        InfoMationsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; none of them is asked for a value until get is called.
     */
    public static InfoMationsModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new InfoMationsModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds the model without setting its fields, so a caller using this directly must set mGson
     * and mApplication itself.
     */
    public static InfoMationsModel newInstance(IRepositoryManager repositoryManager) {
        return new InfoMationsModel(repositoryManager);
    }
}
