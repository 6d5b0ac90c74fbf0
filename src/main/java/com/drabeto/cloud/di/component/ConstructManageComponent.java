/*
 * Builds the activity-scoped Dagger graph that injects ConstructManageActivity from
 * ConstructManageModule and AppComponent's bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ConstructManageModule;
import com.drabeto.cloud.mvp.contract.ConstructManageContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ConstructManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ConstructManageModule.class)
public interface ConstructManageComponent {

    void inject(ConstructManageActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given instance is bound as ConstructManageContract.View. Both setters are required
         * before build.
         */
        @BindsInstance
        Builder view(ConstructManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConstructManageComponent build();
    }
}
