/*
 * Builds the activity-scoped Dagger graph for AddSubcontractActivity from AddSubcontractModule and
 * the provisions AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddSubcontractModule;
import com.drabeto.cloud.mvp.contract.AddSubcontractContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddSubcontractActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddSubcontractModule.class)
public interface AddSubcontractComponent {

    void inject(AddSubcontractActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given instance as AddSubcontractContract.View, so anything in the graph that
         * asks for that type receives this object.
         */
        @BindsInstance
        Builder view(AddSubcontractContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddSubcontractComponent build();
    }
}
