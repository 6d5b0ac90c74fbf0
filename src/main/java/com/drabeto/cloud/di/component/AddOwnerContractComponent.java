/*
 * Dagger component for AddOwnerContractActivity, built from AddOwnerContractModule and the
 * bindings AppComponent exposes, and scoped to the activity.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddOwnerContractModule;
import com.drabeto.cloud.mvp.contract.AddOwnerContractContract;
import com.drabeto.cloud.mvp.ui.contract.activity.AddOwnerContractActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddOwnerContractModule.class)
public interface AddOwnerContractComponent {

    void inject(AddOwnerContractActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AddOwnerContractContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddOwnerContractComponent build();
    }
}
