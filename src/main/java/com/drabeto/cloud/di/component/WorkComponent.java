/*
 * Fragment-scoped Dagger component that injects WorkFragment from WorkModule and the dependencies
 * AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.WorkModule;
import com.drabeto.cloud.mvp.contract.WorkContract;
import com.drabeto.cloud.mvp.ui.work.fragment.WorkFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = WorkModule.class)
public interface WorkComponent {

    void inject(WorkFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds WorkContract.View to the given instance.
         */
        @BindsInstance
        Builder view(WorkContract.View view);

        Builder appComponent(AppComponent appComponent);

        WorkComponent build();
    }
}
