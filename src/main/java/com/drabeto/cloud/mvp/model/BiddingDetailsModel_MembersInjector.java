/*
 * Injects Gson and Application into a BiddingDetailsModel that has already been constructed, by
 * assigning its package-visible fields. injectMembers resolves each provider once per call and
 * delegates to the static setters. The model's factory uses those setters directly after calling
 * the constructor.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class BiddingDetailsModel_MembersInjector implements MembersInjector<BiddingDetailsModel> {
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	/**
	 * Providers are stored as given, and no value is fetched until injectMembers runs.
	 */
	public BiddingDetailsModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application>
			                                           mApplicationProvider) {
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	public static MembersInjector<BiddingDetailsModel> create(Provider<Gson> mGsonProvider,
	                                                          Provider<Application> mApplicationProvider) {
		return new BiddingDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
	}

	@Override
	public void injectMembers(BiddingDetailsModel instance) {
		injectMGson(instance, mGsonProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
	}

	public static void injectMGson(BiddingDetailsModel instance, Gson mGson) {
		instance.mGson = mGson;
	}

	/**
	 * Replaces whatever mApplication held, null included, without checks.
	 */
	public static void injectMApplication(BiddingDetailsModel instance, Application mApplication) {
		instance.mApplication = mApplication;
	}
}
