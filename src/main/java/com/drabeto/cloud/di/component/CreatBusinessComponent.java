/*
 * Wires CreateBusinessActivity to CreatBusinessModule, with the View and the AppComponent both
 * supplied through the builder before build().
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.CreatBusinessModule;
import com.drabeto.cloud.mvp.contract.CreatBusinessContract;
import com.drabeto.cloud.mvp.ui.mine.business.CreateBusinessActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope makes each scoped binding a single instance per built component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CreatBusinessModule.class)
public interface CreatBusinessComponent {
    void inject(CreateBusinessActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CreatBusinessContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if appComponent or view was never set.
         */
        CreatBusinessComponent build();
    }
}
