/*
 * Dagger component for ProjectManageListActivity combining ProjectManageListModule with
 * AppComponent's exposed bindings; @ActivityScope objects are shared by all injections from one
 * instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ProjectManageListModule;
import com.drabeto.cloud.mvp.contract.ProjectManageListContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ProjectManageListModule.class)
public interface ProjectManageListComponent {

    void inject(ProjectManageListActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Puts the given ProjectManageListContract.View into the graph directly, so no module
         * needs a provider for it.
         */
        @BindsInstance
        Builder view(ProjectManageListContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProjectManageListComponent build();
    }
}
