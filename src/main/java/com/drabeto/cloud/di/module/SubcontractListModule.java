/*
 * Dagger binding that supplies SubcontractListModel wherever a SubcontractListContract.Model is
 * injected, with no method body needed.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.SubcontractListContract;
import com.drabeto.cloud.mvp.model.SubcontractListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubcontractListModule {

    @Binds
    abstract SubcontractListContract.Model bindSubcontractListModel(SubcontractListModel model);
}
