/*
 * Fragment-scoped Dagger component for AddOwnerContractStep2Fragment, drawing on
 * AddOwnerContractStep2Module and AppComponent's exposed bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.AddOwnerContractStep2Module;
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep2Contract;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddOwnerContractStep2Fragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddOwnerContractStep2Module.class)
public interface AddOwnerContractStep2Component {

    void inject(AddOwnerContractStep2Fragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AddOwnerContractStep2Contract.View view);

        Builder appComponent(AppComponent appComponent);

        AddOwnerContractStep2Component build();
    }
}
