/*
 * Dagger component for ReleaseSdActivity, pulling screen bindings from ReleaseSdModule and shared
 * ones from AppComponent under @ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ReleaseSdModule;
import com.drabeto.cloud.mvp.contract.ReleaseSdContract;
import com.drabeto.cloud.mvp.ui.mine.supplydemand.ReleaseSdActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReleaseSdModule.class)
public interface ReleaseSdComponent {
    void inject(ReleaseSdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the supplied ReleaseSdContract.View injectable anywhere in this graph; null is
         * rejected.
         */
        @BindsInstance
        Builder view(ReleaseSdContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Needs both setters called first.
         */
        ReleaseSdComponent build();
    }
}
