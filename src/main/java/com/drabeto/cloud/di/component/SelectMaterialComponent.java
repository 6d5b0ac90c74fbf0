/*
 * Dagger component that assembles the dependencies of SelectMaterialActivity from
 * SelectMaterialModule and AppComponent, caching @ActivityScope bindings for the component's
 * lifetime.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.SelectMaterialModule;
import com.drabeto.cloud.mvp.contract.SelectMaterialContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.SelectMaterialActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectMaterialModule.class)
public interface SelectMaterialComponent {

    void inject(SelectMaterialActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SelectMaterialContract.View view);

        Builder appComponent(AppComponent appComponent);

        SelectMaterialComponent build();
    }
}
