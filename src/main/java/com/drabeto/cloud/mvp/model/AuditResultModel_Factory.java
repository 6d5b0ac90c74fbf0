/*
 * Dagger factory for AuditResultModel. get() passes the repository manager to the constructor,
 * then sets mGson and mApplication through the members injector's static setters, pulling each
 * dependency from its provider at that moment. create only stores the providers, and newInstance
 * constructs the model without field injection.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class AuditResultModel_Factory implements Factory<AuditResultModel> {
	/**
	 * Read only inside get(), never in the constructor.
	 */
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public AuditResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
	                                Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	@Override
	public AuditResultModel get() {
		// Every get() returns a new model, because this class caches nothing.
		AuditResultModel instance = new AuditResultModel(repositoryManagerProvider.get());
		AuditResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
		AuditResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		return instance;
	}

	public static AuditResultModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
	                                              Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
		return new AuditResultModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
	}

	/**
	 * The result has null mGson and mApplication, so a caller that needs them must run
	 * AuditResultModel_MembersInjector afterwards.
	 */
	public static AuditResultModel newInstance(IRepositoryManager repositoryManager) {
		return new AuditResultModel(repositoryManager);
	}
}
