/*
 * Builds an activity-scoped Dagger graph that fills the @Inject members of
 * ContractTemplateReportActivity from ContractTemplateReportModule and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ContractTemplateReportModule;
import com.drabeto.cloud.mvp.contract.ContractTemplateReportContract;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractTemplateReportActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ContractTemplateReportModule.class)
public interface ContractTemplateReportComponent {

    void inject(ContractTemplateReportActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given instance is bound as ContractTemplateReportContract.View, and build fails if
         * appComponent was not supplied.
         */
        @BindsInstance
        ContractTemplateReportComponent.Builder view(ContractTemplateReportContract.View view);

        ContractTemplateReportComponent.Builder appComponent(AppComponent appComponent);

        ContractTemplateReportComponent build();
    }
}
