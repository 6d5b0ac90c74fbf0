/*
 * Fragment-scoped Dagger component that injects AddPartContractStepOneFragment using
 * AddPartContractStepOneModule and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.AddPartContractStepOneModule;
import com.drabeto.cloud.mvp.contract.AddPartContractStepOneContract;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddPartContractStepOneFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddPartContractStepOneModule.class)
public interface AddPartContractStepOneComponent {

    void inject(AddPartContractStepOneFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AddPartContractStepOneContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddPartContractStepOneComponent build();
    }
}
