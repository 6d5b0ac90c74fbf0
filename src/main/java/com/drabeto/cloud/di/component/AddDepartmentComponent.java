/*
 * Dagger component that injects AddDepartmentActivity from AddDepartmentModule and AppComponent.
 * @ActivityScope bindings are kept once per built component.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddDepartmentModule;
import com.drabeto.cloud.mvp.contract.AddDepartmentContract;
import com.drabeto.cloud.mvp.ui.work.activity.AddDepartmentActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddDepartmentModule.class)
public interface AddDepartmentComponent {

    void inject(AddDepartmentActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Lets the graph inject this instance wherever AddDepartmentContract.View is needed. Set
         * it and appComponent before build().
         */
        @BindsInstance
        Builder view(AddDepartmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddDepartmentComponent build();
    }
}
