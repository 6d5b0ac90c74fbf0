/*
 * Dagger component for AddOwnerContractStep3Fragment under fragment scope, combining
 * AddOwnerContractStep3Module with AppComponent's bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.AddOwnerContractStep3Module;
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep3Contract;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddOwnerContractStep3Fragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddOwnerContractStep3Module.class)
public interface AddOwnerContractStep3Component {

    void inject(AddOwnerContractStep3Fragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The given AddOwnerContractStep3Contract.View becomes injectable. Omitting it, or
         * omitting appComponent, makes build() throw an IllegalStateException.
         */
        @BindsInstance
        Builder view(AddOwnerContractStep3Contract.View view);

        Builder appComponent(AppComponent appComponent);

        AddOwnerContractStep3Component build();
    }
}
