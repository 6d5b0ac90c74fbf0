/*
 * Dagger component for AddPartContractStep3Fragment under fragment scope, combining
 * AddPartContractStep3Module with AppComponent's bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.AddPartContractStep3Module;
import com.drabeto.cloud.mvp.contract.AddPartContractStep3Contract;
import com.drabeto.cloud.mvp.ui.contract.fragment.AddPartContractStep3Fragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddPartContractStep3Module.class)
public interface AddPartContractStep3Component {

    void inject(AddPartContractStep3Fragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Makes the given AddPartContractStep3Contract.View injectable. The builder needs it and
         * appComponent before build() succeeds.
         */
        @BindsInstance
        Builder view(AddPartContractStep3Contract.View view);

        Builder appComponent(AppComponent appComponent);

        AddPartContractStep3Component build();
    }
}
