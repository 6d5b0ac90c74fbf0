/*
 * Activity-scoped model with no data methods: it only keeps the injected Gson and Application for
 * its lifetime and drops both in onDestroy, after the base class teardown.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.BulletinDetailsContract;

import javax.inject.Inject;

@ActivityScope
public class BulletinDetailsModel extends BaseModel implements BulletinDetailsContract.Model {
	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public BulletinDetailsModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared so the model no longer references the Application once it is destroyed.
		this.mGson = null;
		this.mApplication = null;
	}
}
