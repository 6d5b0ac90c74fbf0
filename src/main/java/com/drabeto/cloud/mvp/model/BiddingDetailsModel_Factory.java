/*
 * Dagger factory for BiddingDetailsModel. Construction and field injection are separate steps:
 * get() first builds the model with the repository manager, then sets mGson and mApplication
 * through the members injector's static setters. Providers are held unresolved and each is queried
 * once per get().
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class BiddingDetailsModel_Factory implements Factory<BiddingDetailsModel> {
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public BiddingDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
	                                   Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	@Override
	public BiddingDetailsModel get() {
		// A fresh model is built on each call, and the factory keeps no reference to it.
		BiddingDetailsModel instance = new BiddingDetailsModel(repositoryManagerProvider.get());
		BiddingDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
		BiddingDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		return instance;
	}

	/**
	 * Only stores the three providers; nothing is resolved until get() runs.
	 */
	public static BiddingDetailsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
	                                                 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
		return new BiddingDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
	}

	/**
	 * Builds the model without field injection, so mGson and mApplication are null on return.
	 */
	public static BiddingDetailsModel newInstance(IRepositoryManager repositoryManager) {
		return new BiddingDetailsModel(repositoryManager);
	}
}
