/*
 * Builds an activity-scoped Dagger graph for ConstructListManageActivity from
 * ConstructListManageModule and the provisions AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ConstructListManageModule;
import com.drabeto.cloud.mvp.contract.ConstructListManageContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ConstructListManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ConstructListManageModule.class)
public interface ConstructListManageComponent {

    void inject(ConstructListManageActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given instance as ConstructListManageContract.View, and build fails if
         * appComponent was not supplied.
         */
        @BindsInstance
        Builder view(ConstructListManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConstructListManageComponent build();
    }
}
