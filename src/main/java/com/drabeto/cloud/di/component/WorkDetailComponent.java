/*
 * Dagger component for WorkDetailFragment combining WorkDetailModule with AppComponent's exposed
 * bindings, caching @FragmentScope objects per instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.WorkDetailModule;
import com.drabeto.cloud.mvp.contract.WorkDetailContract;
import com.drabeto.cloud.mvp.ui.work.fragment.WorkDetailFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = WorkDetailModule.class)
public interface WorkDetailComponent {

    void inject(WorkDetailFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Registers the given WorkDetailContract.View so it can be injected anywhere in this
         * graph; null is rejected.
         */
        @BindsInstance
        Builder view(WorkDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        WorkDetailComponent build();
    }
}
