/*
 * Dagger factory for AssociateOrCreateCompanyModel: get() constructs the model from the repository
 * manager provider and then fills mGson and mApplication through the members injector's static
 * setters. Providers are stored unresolved, so nothing is fetched until get() runs. create wraps
 * the providers, and newInstance builds a bare model.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class AssociateOrCreateCompanyModel_Factory implements Factory<AssociateOrCreateCompanyModel> {
	/**
	 * Resolved once per get(), before the fields are injected.
	 */
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public AssociateOrCreateCompanyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
	                                             Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	@Override
	public AssociateOrCreateCompanyModel get() {
		// The constructor runs first because field injection needs an object to write into, and a
		// new model is returned on every call.
		AssociateOrCreateCompanyModel instance = new AssociateOrCreateCompanyModel
				(repositoryManagerProvider.get());
		AssociateOrCreateCompanyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
		AssociateOrCreateCompanyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		return instance;
	}

	public static AssociateOrCreateCompanyModel_Factory create(Provider<IRepositoryManager>
			                                                           repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application>
			                                                           mApplicationProvider) {
		return new AssociateOrCreateCompanyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
	}

	/**
	 * Only runs the constructor, so mGson and mApplication stay null on the returned model unless
	 * they are injected afterwards.
	 */
	public static AssociateOrCreateCompanyModel newInstance(IRepositoryManager repositoryManager) {
		return new AssociateOrCreateCompanyModel(repositoryManager);
	}
}
