/*
 * Builds the graph for EditPartContractActivity from EditPartContractModule, the View passed to
 * the builder and the bindings exposed by AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.EditPartContractModule;
import com.drabeto.cloud.mvp.contract.EditPartContractContract;
import com.drabeto.cloud.mvp.ui.contract.activity.EditPartContractActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditPartContractModule.class)
public interface EditPartContractComponent {
    /**
     * Must run before any injected field of the activity is used; until then those fields hold
     * null.
     */
    void inject(EditPartContractActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EditPartContractContract.View view);

        Builder appComponent(AppComponent appComponent);

        EditPartContractComponent build();
    }
}
