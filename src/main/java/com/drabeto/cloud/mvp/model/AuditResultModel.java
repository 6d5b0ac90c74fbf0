/*
 * Activity-scoped model with no requests of its own: it only holds the injected Gson and
 * Application and releases them in onDestroy after running the base teardown.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AuditResultContract;

import javax.inject.Inject;

@ActivityScope
public class AuditResultModel extends BaseModel implements AuditResultContract.Model {
	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public AuditResultModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		// Base teardown runs before the fields are cleared, so anything it does still sees them
		// set.
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
