/*
 * Builds an activity-scoped Dagger graph that fills the @Inject members of
 * ContractQuantityListActivity from ContractQuantityListModule and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ContractQuantityListModule;
import com.drabeto.cloud.mvp.contract.ContractQuantityListContract;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractQuantityListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ContractQuantityListModule.class)
public interface ContractQuantityListComponent {

    void inject(ContractQuantityListActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given instance as ContractQuantityListContract.View. Scoped bindings live as
         * long as the component built from this builder.
         */
        @BindsInstance
        ContractQuantityListComponent.Builder view(ContractQuantityListContract.View view);

        ContractQuantityListComponent.Builder appComponent(AppComponent appComponent);

        ContractQuantityListComponent build();
    }
}
