/*
 * Creates ReleaseSdModel objects for Dagger. get() takes the repository manager from its provider
 * for the constructor, then writes Gson and Application through ReleaseSdModel_MembersInjector's
 * static setters. Every get() call asks all three providers again, so whether results are shared
 * is decided by the providers given to create.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseSdModel_Factory implements Factory<ReleaseSdModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ReleaseSdModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ReleaseSdModel get() {
        // Construction comes first because the setters assign fields on an instance that must
        // already exist.
        ReleaseSdModel instance = new ReleaseSdModel(repositoryManagerProvider.get());
        ReleaseSdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ReleaseSdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ReleaseSdModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new ReleaseSdModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Without field injection, mGson and mApplication stay null; addSd, modifySd and upload still
     * work, since they use only the repository manager.
     */
    public static ReleaseSdModel newInstance(IRepositoryManager repositoryManager) {
        return new ReleaseSdModel(repositoryManager);
    }
}
