/*
 * Builds the activity-scoped Dagger graph for ContractWorkPointContractTreeActivity from
 * ContractWorkPointContractTreeModule and the provisions AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ContractWorkPointContractTreeModule;
import com.drabeto.cloud.mvp.contract.ContractWorkPointContractTreeContract;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractWorkPointContractTreeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ContractWorkPointContractTreeModule.class)
public interface ContractWorkPointContractTreeComponent {

    void inject(ContractWorkPointContractTreeActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given instance as ContractWorkPointContractTreeContract.View. Both this and
         * appComponent must be set before build, otherwise it throws.
         */
        @BindsInstance
        ContractWorkPointContractTreeComponent.Builder view(ContractWorkPointContractTreeContract.View view);

        ContractWorkPointContractTreeComponent.Builder appComponent(AppComponent appComponent);

        ContractWorkPointContractTreeComponent build();
    }
}
