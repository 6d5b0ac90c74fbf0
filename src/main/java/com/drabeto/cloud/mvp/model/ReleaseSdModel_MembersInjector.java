/*
 * Sets the two field-injected members of ReleaseSdModel. injectMembers draws a value from each
 * stored provider and writes it through a static setter; the factory calls those setters directly
 * right after construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseSdModel_MembersInjector implements MembersInjector<ReleaseSdModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ReleaseSdModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ReleaseSdModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ReleaseSdModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ReleaseSdModel instance) {
        // The two setters do not touch each other's field, so their order has no effect.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the package-private field directly, which only works because this class lives in
     * ReleaseSdModel's package.
     */
    public static void injectMGson(ReleaseSdModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(ReleaseSdModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
