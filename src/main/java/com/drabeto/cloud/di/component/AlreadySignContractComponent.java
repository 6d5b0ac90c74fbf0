/*
 * Builds the fragment-scoped Dagger graph for AlreadySignContractFragment from
 * AlreadySignContractModule and AppComponent's exposed provisions.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.AlreadySignContractModule;
import com.drabeto.cloud.mvp.contract.AlreadySignContractContract;
import com.drabeto.cloud.mvp.ui.contract.fragment.AlreadySignContractFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AlreadySignContractModule.class)
public interface AlreadySignContractComponent {

    void inject(AlreadySignContractFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The given instance is bound as AlreadySignContractContract.View. Scoped bindings in the
         * module are created once per built component, not once per app.
         */
        @BindsInstance
        AlreadySignContractComponent.Builder view(AlreadySignContractContract.View view);

        AlreadySignContractComponent.Builder appComponent(AppComponent appComponent);

        AlreadySignContractComponent build();
    }
}
