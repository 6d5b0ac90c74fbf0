/*
 * Dagger component that injects WorkSelectActivity using WorkSelectModule and AppComponent, with
 * @ActivityScope bindings cached per instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WorkSelectModule;
import com.drabeto.cloud.mvp.contract.WorkSelectCompanyContract;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkSelectActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorkSelectModule.class)
public interface WorkSelectComponent {

    void inject(WorkSelectActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view is bound as WorkSelectCompanyContract.View, the type that dependents in this
         * graph must request.
         */
        @BindsInstance
        Builder view(WorkSelectCompanyContract.View view);

        Builder appComponent(AppComponent appComponent);

        WorkSelectComponent build();
    }
}
