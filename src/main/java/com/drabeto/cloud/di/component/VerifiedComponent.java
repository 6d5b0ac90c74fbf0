/*
 * Dagger component for VerifiedActivity, combining VerifiedModule with AppComponent's exposed
 * dependencies and caching @ActivityScope bindings per instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.VerifiedModule;
import com.drabeto.cloud.mvp.contract.VerifiedContract;
import com.drabeto.cloud.mvp.ui.mine.info.activity.VerifiedActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VerifiedModule.class)
public interface VerifiedComponent {
    void inject(VerifiedActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the VerifiedContract.View instance injectable.
         */
        @BindsInstance
        Builder view(VerifiedContract.View view);

        Builder appComponent(AppComponent appComponent);

        VerifiedComponent build();
    }
}
