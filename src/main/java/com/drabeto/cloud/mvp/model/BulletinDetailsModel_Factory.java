/*
 * Dagger factory for BulletinDetailsModel. get() builds the model from the repository manager,
 * then fills mGson and mApplication with the members injector's static setters, so constructor and
 * field injection always happen in that order. create stores the providers without resolving them,
 * and newInstance returns a model with no field injection.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("MIWarning")
public final class BulletinDetailsModel_Factory implements Factory<BulletinDetailsModel> {
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> mGsonProvider;
	private final Provider<Application> mApplicationProvider;

	public BulletinDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
	                                    Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.mGsonProvider = mGsonProvider;
		this.mApplicationProvider = mApplicationProvider;
	}

	@Override
	public BulletinDetailsModel get() {
		// A new model is constructed on every call, and nothing is cached.
		BulletinDetailsModel instance = new BulletinDetailsModel(repositoryManagerProvider.get());
		// Must follow construction, because the setters write into the instance just created.
		BulletinDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
		BulletinDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		return instance;
	}

	public static BulletinDetailsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
	                                                  Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
		return new BulletinDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
	}

	/**
	 * mGson and mApplication remain null on the returned model.
	 */
	public static BulletinDetailsModel newInstance(IRepositoryManager repositoryManager) {
		return new BulletinDetailsModel(repositoryManager);
	}
}
