/*
 * Dagger component for WithBusinessActivity that draws bindings from WithBusinessModule and
 * AppComponent under @ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WithBusinessModule;
import com.drabeto.cloud.mvp.contract.WithBusinessContract;
import com.drabeto.cloud.mvp.ui.mine.business.WithBusinessActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WithBusinessModule.class)
public interface WithBusinessComponent {
    void inject(WithBusinessActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the WithBusinessContract.View instance into the graph so modules need no provider
         * for it; null is rejected.
         */
        @BindsInstance
        Builder view(WithBusinessContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component.
         */
        WithBusinessComponent build();
    }
}
