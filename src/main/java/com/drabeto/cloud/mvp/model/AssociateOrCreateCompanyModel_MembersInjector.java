/*
 * Assigns Gson and Application into an AssociateOrCreateCompanyModel that already exists by
 * writing its package-visible fields directly. injectMembers takes one value from each provider
 * per call. The static setters make the same writes for callers that already hold the values, such
 * as the model's factory.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class AssociateOrCreateCompanyModel_MembersInjector implements MembersInjector<AssociateOrCreateCompanyModel> {
	/**
	 * Held as a provider so the value is fetched at injection time, not when this injector is
	 * built.
	 */
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public AssociateOrCreateCompanyModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application>
			                                                     mApplicationProvider) {
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	public static MembersInjector<AssociateOrCreateCompanyModel> create(Provider<Gson> mGsonProvider,
	                                                                    Provider<Application> mApplicationProvider) {
		return new AssociateOrCreateCompanyModel_MembersInjector(mGsonProvider, mApplicationProvider);
	}

	@Override
	public void injectMembers(AssociateOrCreateCompanyModel instance) {
		injectMGson(instance, mGsonProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
	}

	/**
	 * Overwrites any existing value without checking, so after two calls the field holds the last
	 * Gson.
	 */
	public static void injectMGson(AssociateOrCreateCompanyModel instance, Gson mGson) {
		instance.mGson = mGson;
	}

	public static void injectMApplication(AssociateOrCreateCompanyModel instance, Application mApplication) {
		instance.mApplication = mApplication;
	}
}
