/*
 * Dagger component that injects EditOwnerContractActivity; its builder collects the contract View
 * and AppComponent, then build() yields a graph backed by EditOwnerContractModule.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.EditOwnerContractModule;
import com.drabeto.cloud.mvp.contract.EditOwnerContractContract;
import com.drabeto.cloud.mvp.ui.contract.activity.EditOwnerContractActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditOwnerContractModule.class)
public interface EditOwnerContractComponent {
    void inject(EditOwnerContractActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound View instance is what providers in the module receive wherever they ask for
         * EditOwnerContractContract.View.
         */
        @BindsInstance
        Builder view(EditOwnerContractContract.View view);

        Builder appComponent(AppComponent appComponent);

        EditOwnerContractComponent build();
    }
}
