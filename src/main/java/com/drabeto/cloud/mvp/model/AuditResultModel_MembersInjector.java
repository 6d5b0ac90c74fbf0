/*
 * Fills an existing AuditResultModel's Gson and Application fields. injectMembers takes one value
 * from each provider and passes it to a static setter. The model's factory calls those same
 * setters, so field injection has a single code path whichever way the model is built.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class AuditResultModel_MembersInjector implements MembersInjector<AuditResultModel> {
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public AuditResultModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application>
			                                        mApplicationProvider) {
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	public static MembersInjector<AuditResultModel> create(Provider<Gson> mGsonProvider,
	                                                       Provider<Application> mApplicationProvider) {
		return new AuditResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
	}

	@Override
	public void injectMembers(AuditResultModel instance) {
		injectMGson(instance, mGsonProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
	}

	/**
	 * Plain field write with no null check, so a later call replaces the earlier value.
	 */
	public static void injectMGson(AuditResultModel instance, Gson mGson) {
		instance.mGson = mGson;
	}

	public static void injectMApplication(AuditResultModel instance, Application mApplication) {
		instance.mApplication = mApplication;
	}
}
