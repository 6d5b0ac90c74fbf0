/*
 * Builds AlreadySignContractModel instances for Dagger in two steps: constructor injection with
 * the repository manager, then field injection of Gson and Application through the members
 * injector's static setters. The three providers are held, not resolved, so each get() pulls
 * current values from them.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class AlreadySignContractModel_Factory implements Factory<AlreadySignContractModel> {
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public AlreadySignContractModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
	                                        Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	@Override
	public AlreadySignContractModel get() {
		// Each call constructs a fresh model; this factory keeps no instance of its own.
		AlreadySignContractModel instance = new AlreadySignContractModel(repositoryManagerProvider
				.get());
		// Fields are written only after the constructor returns, so the constructor cannot rely on
		// mGson or mApplication.
		AlreadySignContractModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
		AlreadySignContractModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		return instance;
	}

	public static AlreadySignContractModel_Factory create(Provider<IRepositoryManager>
			                                                      repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
		return new AlreadySignContractModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
	}

	/**
	 * Skips field injection, so the returned model has null mGson and mApplication until something
	 * sets them.
	 */
	public static AlreadySignContractModel newInstance(IRepositoryManager repositoryManager) {
		return new AlreadySignContractModel(repositoryManager);
	}
}
