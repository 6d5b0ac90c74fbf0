/*
 * Injection graph for WorkPointDetailsActivity, combining WorkPointDetailsModule with
 * AppComponent's exposed dependencies and caching @ActivityScope bindings per instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WorkPointDetailsModule;
import com.drabeto.cloud.mvp.contract.WorkPointDetailsContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.WorkPointDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorkPointDetailsModule.class)
public interface WorkPointDetailsComponent {

    void inject(WorkPointDetailsActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(WorkPointDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        WorkPointDetailsComponent build();
    }
}
