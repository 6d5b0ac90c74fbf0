/*
 * Dagger component that injects WorkOrganizeActivity, taking screen bindings from
 * WorkOrganizeSelectModule and shared ones from AppComponent, under @ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WorkOrganizeSelectModule;
import com.drabeto.cloud.mvp.contract.WorkOrganizeSelectContract;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkOrganizeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorkOrganizeSelectModule.class)
public interface WorkOrganizeSelectComponent {

    void inject(WorkOrganizeActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view is bound as WorkOrganizeSelectContract.View, so that is the type the module and
         * injected classes must request.
         */
        @BindsInstance
        Builder view(WorkOrganizeSelectContract.View view);

        Builder appComponent(AppComponent appComponent);

        WorkOrganizeSelectComponent build();
    }
}
