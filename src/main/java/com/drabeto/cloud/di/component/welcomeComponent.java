/*
 * Dagger component injecting WelcomeActivity from welcomeModule and AppComponent, keeping
 * @ActivityScope bindings per component instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.welcomeModule;
import com.drabeto.cloud.mvp.contract.welcomeContract;
import com.drabeto.cloud.mvp.ui.WelcomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = welcomeModule.class)
public interface welcomeComponent {
    void inject(WelcomeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the welcomeContract.View instance into the graph; null is rejected.
         */
        @BindsInstance
        Builder view(welcomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Needs both setters called, else IllegalStateException.
         */
        welcomeComponent build();
    }
}
