/*
 * Sets the Gson and Application fields on an InfoMationsModel from two providers. injectMembers
 * asks each provider once per call and assigns the values through the static setters.
 * InfoMationsModel_Factory also calls these setters right after constructing a model, so any
 * rename of the fields has to match here.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoMationsModel_MembersInjector implements MembersInjector<InfoMationsModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public InfoMationsModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<InfoMationsModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new InfoMationsModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(InfoMationsModel instance) {
        // Only fields are touched here; the constructor's repository manager comes from elsewhere,
        // for example InfoMationsModel_Factory.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Plain assignment with no null check, so a null from the provider is stored as is.
     */
    public static void injectMGson(InfoMationsModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(InfoMationsModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
