/*
 * Fills the Gson and Application fields of a ForgetPwdModel that already exists, taking each value
 * from its own provider. injectMembers asks both providers once per call and hands the values to
 * the two static setters. Other code can also call those setters directly, without an injector
 * instance.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdModel_MembersInjector implements MembersInjector<ForgetPwdModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ForgetPwdModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ForgetPwdModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ForgetPwdModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ForgetPwdModel instance) {
        // Each call asks the provider again, so whether models share one Gson depends on how the
        // provider is scoped.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the field directly, so ForgetPwdModel.mGson must stay visible within this package.
     */
    public static void injectMGson(ForgetPwdModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(ForgetPwdModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
