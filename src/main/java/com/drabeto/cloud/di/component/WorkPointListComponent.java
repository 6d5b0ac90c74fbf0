/*
 * Dagger component for WorkPointListActivity that draws bindings from WorkPointListModule and
 * AppComponent, with @ActivityScope objects created once per component instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WorkPointListModule;
import com.drabeto.cloud.mvp.contract.WorkPointListContract;
import com.drabeto.cloud.mvp.ui.contract.activity.WorkPointListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorkPointListModule.class)
public interface WorkPointListComponent {

    void inject(WorkPointListActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Supplies the WorkPointListContract.View instance directly to the graph; a null argument
         * is rejected.
         */
        @BindsInstance
        WorkPointListComponent.Builder view(WorkPointListContract.View view);

        WorkPointListComponent.Builder appComponent(AppComponent appComponent);

        WorkPointListComponent build();
    }
}
