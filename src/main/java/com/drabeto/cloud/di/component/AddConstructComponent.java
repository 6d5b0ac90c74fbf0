/*
 * Dagger component for AddConstructActivity, combining AddConstructModule with AppComponent's
 * exposed bindings under activity scope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddConstructModule;
import com.drabeto.cloud.mvp.contract.AddConstructContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddConstructActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddConstructModule.class)
public interface AddConstructComponent {

    void inject(AddConstructActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AddConstructContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddConstructComponent build();
    }
}
