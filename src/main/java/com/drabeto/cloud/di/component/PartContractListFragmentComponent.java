/*
 * Dagger component for PartContractListFragment that joins PartContractListFragmentModule with
 * AppComponent's exposed dependencies under @FragmentScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.PartContractListFragmentModule;
import com.drabeto.cloud.mvp.contract.PartContractListFragmentContract;
import com.drabeto.cloud.mvp.ui.contract.fragment.PartContractListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PartContractListFragmentModule.class)
public interface PartContractListFragmentComponent {

    void inject(PartContractListFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        PartContractListFragmentComponent.Builder view(PartContractListFragmentContract.View view);

        PartContractListFragmentComponent.Builder appComponent(AppComponent appComponent);

        PartContractListFragmentComponent build();
    }
}
