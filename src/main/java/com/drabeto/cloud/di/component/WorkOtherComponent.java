/*
 * Fragment-level Dagger component injecting WorkOtherFragment from WorkOtherModule and
 * AppComponent, with @FragmentScope bindings held per component instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.WorkOtherModule;
import com.drabeto.cloud.mvp.contract.WorkOtherContract;
import com.drabeto.cloud.mvp.ui.work.fragment.WorkOtherFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = WorkOtherModule.class)
public interface WorkOtherComponent {

    void inject(WorkOtherFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds the WorkOtherContract.View instance into the graph; it must be non-null.
         */
        @BindsInstance
        Builder view(WorkOtherContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if a setter was skipped.
         */
        WorkOtherComponent build();
    }
}
