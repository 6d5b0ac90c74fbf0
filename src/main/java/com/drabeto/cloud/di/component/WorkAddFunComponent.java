/*
 * Dagger component injecting WorkAddFunActivity from WorkAddFunModule and AppComponent's exposed
 * dependencies, with @ActivityScope bindings per instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WorkAddFunModule;
import com.drabeto.cloud.mvp.contract.WorkAddFunContract;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkAddFunActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorkAddFunModule.class)
public interface WorkAddFunComponent {

    void inject(WorkAddFunActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(WorkAddFunContract.View view);

        Builder appComponent(AppComponent appComponent);

        WorkAddFunComponent build();
    }
}
