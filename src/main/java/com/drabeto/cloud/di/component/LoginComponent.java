/*
 * Dagger component injecting PwdLoginActivity, backed by LoginModule, the View handed to the
 * builder and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.LoginModule;
import com.drabeto.cloud.mvp.contract.LoginContract;
import com.drabeto.cloud.mvp.ui.login.PwdLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    /**
     * Call before the activity uses any injected field.
     */
    void inject(PwdLoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Lets LoginModule's providers receive this View instance.
         */
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
