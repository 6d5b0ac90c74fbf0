/*
 * Builds the activity-scoped Dagger graph for CapitalFlowActivity from CapitalFlowModule and
 * AppComponent's exposed bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.CapitalFlowModule;
import com.drabeto.cloud.mvp.contract.CapitalFlowContract;
import com.drabeto.cloud.mvp.ui.mine.purse.CapitalFlowActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CapitalFlowModule.class)
public interface CapitalFlowComponent {
    void inject(CapitalFlowActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given instance as CapitalFlowContract.View for this component instance only.
         */
        @BindsInstance
        Builder view(CapitalFlowContract.View view);

        Builder appComponent(AppComponent appComponent);

        CapitalFlowComponent build();
    }
}
