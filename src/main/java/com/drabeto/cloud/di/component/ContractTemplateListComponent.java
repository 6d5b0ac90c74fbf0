/*
 * Builds the fragment-scoped Dagger graph that injects TemplateListFragment, using
 * ContractTemplateListModule and AppComponent's bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.ContractTemplateListModule;
import com.drabeto.cloud.mvp.contract.ContractTemplateListContract;
import com.drabeto.cloud.mvp.ui.contract.fragment.TemplateListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ContractTemplateListModule.class)
public interface ContractTemplateListComponent {

    void inject(TemplateListFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The bound type is ContractTemplateListContract.View, so the fragment passed here has to
         * implement that interface.
         */
        @BindsInstance
        ContractTemplateListComponent.Builder view(ContractTemplateListContract.View view);

        ContractTemplateListComponent.Builder appComponent(AppComponent appComponent);

        ContractTemplateListComponent build();
    }
}
