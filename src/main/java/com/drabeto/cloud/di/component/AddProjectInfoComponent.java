/*
 * Builds a fragment-scoped Dagger graph that injects AddProjectInfoFragment, combining
 * AddProjectInfoModule with whatever AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.AddProjectInfoModule;
import com.drabeto.cloud.mvp.contract.AddProjectInfoContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.fragment.AddProjectInfoFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddProjectInfoModule.class)
public interface AddProjectInfoComponent {

    void inject(AddProjectInfoFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The given instance is bound as AddProjectInfoContract.View. Passing null fails unless
         * the binding is marked nullable.
         */
        @BindsInstance
        Builder view(AddProjectInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddProjectInfoComponent build();
    }
}
