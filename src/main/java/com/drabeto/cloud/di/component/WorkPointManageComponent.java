/*
 * Dagger component injecting WorkPointManageActivity from WorkPointManageModule and the
 * AppComponent dependency, under @ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WorkPointManageModule;
import com.drabeto.cloud.mvp.contract.WorkPointManageContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.WorkPointManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorkPointManageModule.class)
public interface WorkPointManageComponent {

    void inject(WorkPointManageActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(WorkPointManageContract.View view);

        /**
         * Only types AppComponent exposes through provision methods are visible to this graph.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException unless view and appComponent were both set.
         */
        WorkPointManageComponent build();
    }
}
