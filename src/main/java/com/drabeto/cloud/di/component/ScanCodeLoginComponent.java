/*
 * Dagger component wiring ScanCodeLoginActivity to ScanCodeLoginModule and AppComponent's exposed
 * dependencies, with @ActivityScope bindings per instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ScanCodeLoginModule;
import com.drabeto.cloud.mvp.contract.ScanCodeLoginContract;
import com.drabeto.cloud.mvp.ui.login.ScanCodeLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ScanCodeLoginModule.class)
public interface ScanCodeLoginComponent {
    void inject(ScanCodeLoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ScanCodeLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent is missing.
         */
        ScanCodeLoginComponent build();
    }
}
