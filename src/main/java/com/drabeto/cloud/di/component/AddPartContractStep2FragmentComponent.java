/*
 * Fragment-scoped Dagger component that injects AddPartContractStep2Fragment from
 * AddPartContractStep2FragmentModule and the bindings AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.AddPartContractStep2FragmentModule;
import com.drabeto.cloud.mvp.contract.AddPartContractStep2FragmentContract;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddPartContractStep2Fragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddPartContractStep2FragmentModule.class)
public interface AddPartContractStep2FragmentComponent {


    void inject(AddPartContractStep2Fragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The view passed here is bound as AddPartContractStep2FragmentContract.View. Dagger's
         * generated build() throws if either this or appComponent was not set.
         */
        @BindsInstance
        Builder view(AddPartContractStep2FragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddPartContractStep2FragmentComponent build();
    }
}
