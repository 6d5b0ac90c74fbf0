/*
 * Fragment-scoped Dagger component that injects AddOwnerContractStep1Fragment using
 * AddOwnerContractStep1Module and AppComponent's bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.AddOwnerContractStep1Module;
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep1Contract;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddOwnerContractStep1Fragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddOwnerContractStep1Module.class)
public interface AddOwnerContractStep1Component {

    void inject(AddOwnerContractStep1Fragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds the fragment's AddOwnerContractStep1Contract.View instance. Both it and
         * appComponent must be set before build(), or the generated builder throws.
         */
        @BindsInstance
        Builder view(AddOwnerContractStep1Contract.View view);

        Builder appComponent(AppComponent appComponent);

        AddOwnerContractStep1Component build();
    }
}
