/*
 * Writes Gson and Application into an existing AlreadySignContractModel's package-visible fields.
 * injectMembers resolves both providers and delegates to the static setters, which the model's
 * factory also calls directly after construction, so both paths assign the fields the same way.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class AlreadySignContractModel_MembersInjector implements MembersInjector<AlreadySignContractModel> {
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public AlreadySignContractModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application>
			                                                mApplicationProvider) {
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	public static MembersInjector<AlreadySignContractModel> create(Provider<Gson> mGsonProvider,
	                                                               Provider<Application> mApplicationProvider) {
		return new AlreadySignContractModel_MembersInjector(mGsonProvider, mApplicationProvider);
	}

	@Override
	public void injectMembers(AlreadySignContractModel instance) {
		// Gson is set before Application, but neither write depends on the other, so the order
		// does not change the result.
		injectMGson(instance, mGsonProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
	}

	public static void injectMGson(AlreadySignContractModel instance, Gson mGson) {
		instance.mGson = mGson;
	}

	public static void injectMApplication(AlreadySignContractModel instance, Application mApplication) {
		instance.mApplication = mApplication;
	}
}
