/*
 * Lets Dagger inject MemberAndDepartmentModel wherever MemberAndDepartmentContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.MemberAndDepartmentContract;
import com.drabeto.cloud.mvp.model.MemberAndDepartmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MemberAndDepartmentModule {

    /**
     * No instance is built here; Dagger must itself be able to construct MemberAndDepartmentModel.
     */
    @Binds
    abstract MemberAndDepartmentContract.Model bindMemberAndDepartmentModel(MemberAndDepartmentModel model);
}
