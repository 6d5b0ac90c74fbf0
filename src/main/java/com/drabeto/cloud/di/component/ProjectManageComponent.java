/*
 * Injection graph for ProjectManageActivity, assembled from ProjectManageModule and AppComponent
 * and scoped with @ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ProjectManageModule;
import com.drabeto.cloud.mvp.contract.ProjectManageContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ProjectManageModule.class)
public interface ProjectManageComponent {

    void inject(ProjectManageActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ProjectManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProjectManageComponent build();
    }
}
