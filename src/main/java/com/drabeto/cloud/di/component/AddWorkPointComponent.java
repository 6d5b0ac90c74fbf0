/*
 * Builds an activity-scoped Dagger graph that injects AddWorkPointActivity from AddWorkPointModule
 * and AppComponent's exposed bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddWorkPointModule;
import com.drabeto.cloud.mvp.contract.AddWorkPointContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddWorkPointActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddWorkPointModule.class)
public interface AddWorkPointComponent {

    void inject(AddWorkPointActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AddWorkPointContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both view and appComponent must be set first, otherwise build throws.
         */
        AddWorkPointComponent build();
    }
}
