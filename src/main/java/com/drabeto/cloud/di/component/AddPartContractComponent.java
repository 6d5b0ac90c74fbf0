/*
 * Dagger component for AddPartContractActivity, joining AddPartContractModule with AppComponent's
 * exposed bindings under activity scope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddPartContractModule;
import com.drabeto.cloud.mvp.contract.AddPartContractContract;
import com.drabeto.cloud.mvp.ui.contract.activity.AddPartContractActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddPartContractModule.class)
public interface AddPartContractComponent {

    void inject(AddPartContractActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AddPartContractContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddPartContractComponent build();
    }
}
