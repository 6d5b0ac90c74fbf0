/*
 * Dagger component for WorkAuthorityActivity that combines WorkAuthorityModule with AppComponent's
 * dependencies under @ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WorkAuthorityModule;
import com.drabeto.cloud.mvp.contract.WorkAuthorityContract;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkAuthorityActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorkAuthorityModule.class)
public interface WorkAuthorityComponent {

    void inject(WorkAuthorityActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the WorkAuthorityContract.View instance; it must not be null.
         */
        @BindsInstance
        Builder view(WorkAuthorityContract.View view);

        /**
         * Required; without it build() throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Each call creates a separate component.
         */
        WorkAuthorityComponent build();
    }
}
