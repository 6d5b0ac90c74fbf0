/*
 * Activity-scoped Dagger component for AddPeopleActivity, built from AddPeopleModule and the
 * bindings AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddPeopleModule;
import com.drabeto.cloud.mvp.contract.AddPeopleContract;
import com.drabeto.cloud.mvp.ui.work.activity.AddPeopleActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddPeopleModule.class)
public interface AddPeopleComponent {

    void inject(AddPeopleActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the view as AddPeopleContract.View. build() throws unless it and appComponent were
         * both supplied.
         */
        @BindsInstance
        Builder view(AddPeopleContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddPeopleComponent build();
    }
}
