/*
 * Dagger graph for ForgetPwdActivity, combining ForgetPwdModule with the View and AppComponent
 * supplied to the builder.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ForgetPwdModule;
import com.drabeto.cloud.mvp.contract.ForgetPwdContract;
import com.drabeto.cloud.mvp.ui.login.ForgetPwdActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 忘记密码
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgetPwdModule.class)
public interface ForgetPwdComponent {
    /**
     * Call after build() and before the activity touches its injected fields.
     */
    void inject(ForgetPwdActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ForgetPwdContract.View view);

        /**
         * Mandatory; build() throws IllegalStateException without it.
         */
        Builder appComponent(AppComponent appComponent);

        ForgetPwdComponent build();
    }
}
