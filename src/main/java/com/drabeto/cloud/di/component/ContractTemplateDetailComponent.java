/*
 * Builds an activity-scoped Dagger graph that injects ContractTemplateDetailActivity from
 * ContractTemplateDetailModule and AppComponent's provisions.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ContractTemplateDetailModule;
import com.drabeto.cloud.mvp.contract.ContractTemplateDetailContract;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractTemplateDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ContractTemplateDetailModule.class)
public interface ContractTemplateDetailComponent {

    void inject(ContractTemplateDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given instance as ContractTemplateDetailContract.View, so dependents in the
         * module receive this exact object.
         */
        @BindsInstance
        ContractTemplateDetailComponent.Builder view(ContractTemplateDetailContract.View view);

        ContractTemplateDetailComponent.Builder appComponent(AppComponent appComponent);

        ContractTemplateDetailComponent build();
    }
}
