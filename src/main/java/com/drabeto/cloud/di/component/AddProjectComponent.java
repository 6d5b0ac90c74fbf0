/*
 * Builds the Dagger graph, scoped per activity, that injects AddProjectActivity from
 * AddProjectModule and the bindings AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddProjectModule;
import com.drabeto.cloud.mvp.contract.AddProjectContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddProjectActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddProjectModule.class)
public interface AddProjectComponent {

    void inject(AddProjectActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes injectable as AddProjectContract.View, and build fails if
         * appComponent was never supplied.
         */
        @BindsInstance
        Builder view(AddProjectContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddProjectComponent build();
    }
}
