/*
 * Sets Gson and Application on an existing BulletinDetailsModel by writing its package-visible
 * fields. injectMembers draws one value from each provider per call and hands it to the static
 * setters. The model's factory calls the same setters right after the constructor, so both routes
 * assign the fields identically.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class BulletinDetailsModel_MembersInjector implements MembersInjector<BulletinDetailsModel> {
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public BulletinDetailsModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application>
			                                            mApplicationProvider) {
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	public static MembersInjector<BulletinDetailsModel> create(Provider<Gson> mGsonProvider,
	                                                           Provider<Application> mApplicationProvider) {
		return new BulletinDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
	}

	@Override
	public void injectMembers(BulletinDetailsModel instance) {
		// Both providers are queried on each call, so injecting twice may assign different
		// instances if the providers do not return the same one.
		injectMGson(instance, mGsonProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
	}

	public static void injectMGson(BulletinDetailsModel instance, Gson mGson) {
		instance.mGson = mGson;
	}

	public static void injectMApplication(BulletinDetailsModel instance, Application mApplication) {
		instance.mApplication = mApplication;
	}
}
