/*
 * Builds an activity-scoped Dagger graph that fills the @Inject members of AddResumeActivity,
 * using AddResumeModule plus AppComponent's exposed bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddResumeModule;
import com.drabeto.cloud.mvp.contract.AddResumeContract;
import com.drabeto.cloud.mvp.ui.mine.resume.AddResumeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddResumeModule.class)
public interface AddResumeComponent {
    void inject(AddResumeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddResumeContract.View view);

        /**
         * A required dependency: build throws if this was not called.
         */
        Builder appComponent(AppComponent appComponent);

        AddResumeComponent build();
    }
}
