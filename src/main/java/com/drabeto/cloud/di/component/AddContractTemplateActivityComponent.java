/*
 * Activity-scoped Dagger component that fills AddContractTemplateActivityActivity's injected
 * fields using AddContractTemplateActivityModule and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddContractTemplateActivityModule;
import com.drabeto.cloud.mvp.contract.AddContractTemplateActivityContract;
import com.drabeto.cloud.mvp.ui.contract.activity.AddContractTemplateActivityActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddContractTemplateActivityModule.class)
public interface AddContractTemplateActivityComponent {

    void inject(AddContractTemplateActivityActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view supplied here becomes injectable as AddContractTemplateActivityContract.View.
         * Dagger's generated build() throws an IllegalStateException if either this view or
         * appComponent is missing.
         */
        @BindsInstance
        Builder view(AddContractTemplateActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddContractTemplateActivityComponent build();
    }
}
