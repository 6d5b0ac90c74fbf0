/*
 * Builds the injection graph for PartContractDetailActivity: PartContractDetailModule supplies the
 * screen's bindings and AppComponent the app-wide ones, with @ActivityScope bindings shared within
 * one component instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.PartContractDetailModule;
import com.drabeto.cloud.mvp.contract.PartContractDetailContract;
import com.drabeto.cloud.mvp.ui.contract.activity.PartContractDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PartContractDetailModule.class)
public interface PartContractDetailComponent {

    void inject(PartContractDetailActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        PartContractDetailComponent.Builder view(PartContractDetailContract.View view);

        /**
         * Only types AppComponent exposes through its own provision methods become reachable from
         * this graph.
         */
        PartContractDetailComponent.Builder appComponent(AppComponent appComponent);

        PartContractDetailComponent build();
    }
}
