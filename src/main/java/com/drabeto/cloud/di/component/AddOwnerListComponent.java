/*
 * Activity-scoped Dagger component that injects AddOwnerListActivity using AddOwnerListModule and
 * the bindings AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddOwnerListModule;
import com.drabeto.cloud.mvp.contract.AddOwnerListContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddOwnerListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddOwnerListModule.class)
public interface AddOwnerListComponent {

    void inject(AddOwnerListActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the view as AddOwnerListContract.View. build() requires both this and appComponent
         * to have been set.
         */
        @BindsInstance
        Builder view(AddOwnerListContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddOwnerListComponent build();
    }
}
