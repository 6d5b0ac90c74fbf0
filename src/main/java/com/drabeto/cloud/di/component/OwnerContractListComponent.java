/*
 * Fragment-level Dagger component for OwnerContractListFragment, combining OwnerContractListModule
 * with the dependencies AppComponent exposes; @FragmentScope bindings are created once per
 * component instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.OwnerContractListModule;
import com.drabeto.cloud.mvp.contract.OwnerContractListContract;
import com.drabeto.cloud.mvp.ui.contract.fragment.OwnerContractListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OwnerContractListModule.class)
public interface OwnerContractListComponent {

    void inject(OwnerContractListFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        OwnerContractListComponent.Builder view(OwnerContractListContract.View view);

        OwnerContractListComponent.Builder appComponent(AppComponent appComponent);

        OwnerContractListComponent build();
    }
}
