/*
 * Graph for LearningDetailsActivity built from LearningDetailsModule, the View given to the
 * builder and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.LearningDetailsModule;
import com.drabeto.cloud.mvp.contract.LearningDetailsContract;
import com.drabeto.cloud.mvp.ui.infomation.activity.LearningDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings resolve to one instance for the lifetime of each built component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LearningDetailsModule.class)
public interface LearningDetailsComponent {
    void inject(LearningDetailsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LearningDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent is missing.
         */
        LearningDetailsComponent build();
    }
}
