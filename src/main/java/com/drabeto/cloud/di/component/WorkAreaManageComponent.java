/*
 * Builds the injection graph for WorkAreaManageActivity from WorkAreaManageModule and
 * AppComponent, caching @ActivityScope bindings within one component instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WorkAreaManageModule;
import com.drabeto.cloud.mvp.contract.WorkAreaManageContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.WorkAreaManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorkAreaManageModule.class)
public interface WorkAreaManageComponent {

    void inject(WorkAreaManageActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The WorkAreaManageContract.View given here is handed to every binding in this graph that
         * depends on it.
         */
        @BindsInstance
        Builder view(WorkAreaManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        WorkAreaManageComponent build();
    }
}
