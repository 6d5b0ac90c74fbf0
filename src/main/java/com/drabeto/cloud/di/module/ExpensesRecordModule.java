/*
 * Lets Dagger inject ExpensesRecordModel wherever ExpensesRecordContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ExpensesRecordContract;
import com.drabeto.cloud.mvp.model.ExpensesRecordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExpensesRecordModule {

    /**
     * Dagger must itself be able to create ExpensesRecordModel.
     */
    @Binds
    abstract ExpensesRecordContract.Model bindExpensesRecordModel(ExpensesRecordModel model);
}
