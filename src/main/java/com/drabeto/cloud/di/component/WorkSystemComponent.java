/*
 * Builds the injection graph for WorkSystemActivity from WorkSystemModule and the dependencies
 * AppComponent exposes, under @ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WorkSystemModule;
import com.drabeto.cloud.mvp.contract.WorkSystemContract;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkSystemActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorkSystemModule.class)
public interface WorkSystemComponent {

    void inject(WorkSystemActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(WorkSystemContract.View view);

        Builder appComponent(AppComponent appComponent);

        WorkSystemComponent build();
    }
}
