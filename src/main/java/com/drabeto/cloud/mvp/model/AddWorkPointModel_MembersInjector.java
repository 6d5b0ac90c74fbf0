/*
 * Supplies an AddWorkPointModel with its Gson and Application by writing them straight into the
 * model's fields, which therefore must be visible from this package. Dagger calls injectMembers on
 * an instance that already exists, and the two static methods let a factory make the same writes
 * without holding an injector.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class AddWorkPointModel_MembersInjector implements MembersInjector<AddWorkPointModel> {
	/**
	 * Queried on every injectMembers call, so the model gets whatever instance the provider hands
	 * out at that moment.
	 */
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public AddWorkPointModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	public static MembersInjector<AddWorkPointModel> create(Provider<Gson> mGsonProvider,
	                                                        Provider<Application> mApplicationProvider) {
		return new AddWorkPointModel_MembersInjector(mGsonProvider, mApplicationProvider);
	}

	@Override
	public void injectMembers(AddWorkPointModel instance) {
		injectMGson(instance, mGsonProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
	}

	public static void injectMGson(AddWorkPointModel instance, Gson mGson) {
		instance.mGson = mGson;
	}

	public static void injectMApplication(AddWorkPointModel instance, Application mApplication) {
		instance.mApplication = mApplication;
	}
}
