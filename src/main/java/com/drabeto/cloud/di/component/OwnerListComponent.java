/*
 * Dagger component injecting OwnerListActivity from OwnerListModule and AppComponent, scoped with
 * @ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.OwnerListModule;
import com.drabeto.cloud.mvp.contract.OwnerListContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.OwnerListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OwnerListModule.class)
public interface OwnerListComponent {

    void inject(OwnerListActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Any binding in the graph that needs OwnerListContract.View receives this same instance.
         */
        @BindsInstance
        Builder view(OwnerListContract.View view);

        /**
         * Required dependency; without it build() fails.
         */
        Builder appComponent(AppComponent appComponent);

        OwnerListComponent build();
    }
}
