/*
 * Builds the activity-scoped Dagger graph for ContractReportPartActivityActivity from
 * ContractReportPartActivityModule and the bindings AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ContractReportPartActivityModule;
import com.drabeto.cloud.mvp.contract.ContractReportPartActivityContract;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractReportPartActivityActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ContractReportPartActivityModule.class)
public interface ContractReportPartActivityComponent {

    void inject(ContractReportPartActivityActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given instance is bound as ContractReportPartActivityContract.View, and build throws
         * if appComponent was not supplied.
         */
        @BindsInstance
        ContractReportPartActivityComponent.Builder view(ContractReportPartActivityContract.View view);

        ContractReportPartActivityComponent.Builder appComponent(AppComponent appComponent);

        ContractReportPartActivityComponent build();
    }
}
