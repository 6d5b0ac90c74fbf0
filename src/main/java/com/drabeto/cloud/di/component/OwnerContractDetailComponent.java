/*
 * Wires OwnerContractDetailActivity to OwnerContractDetailModule and to the shared bindings of
 * AppComponent; one component instance holds one copy of each @ActivityScope binding.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.OwnerContractDetailModule;
import com.drabeto.cloud.mvp.contract.OwnerContractDetailContract;
import com.drabeto.cloud.mvp.ui.contract.activity.OwnerContractDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OwnerContractDetailModule.class)
public interface OwnerContractDetailComponent {

    void inject(OwnerContractDetailActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        OwnerContractDetailComponent.Builder view(OwnerContractDetailContract.View view);

        OwnerContractDetailComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder throws IllegalStateException here if view or appComponent was
         * never called, so both must be set first.
         */
        OwnerContractDetailComponent build();
    }
}
