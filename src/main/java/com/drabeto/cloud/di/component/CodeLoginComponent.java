/*
 * Builds the activity-scoped Dagger graph that injects LoginActivity, using CodeLoginModule and
 * AppComponent's bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.CodeLoginModule;
import com.drabeto.cloud.mvp.contract.CodeLoginContract;
import com.drabeto.cloud.mvp.ui.login.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CodeLoginModule.class)
public interface CodeLoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound type is CodeLoginContract.View, so the activity passed here has to implement
         * that interface.
         */
        @BindsInstance
        Builder view(CodeLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        CodeLoginComponent build();
    }
}
