/*
 * Builds the activity-scoped Dagger graph for BusinessActivity from BusinessModule and
 * AppComponent's exposed bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.BusinessModule;
import com.drabeto.cloud.mvp.contract.BusinessContract;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BusinessModule.class)
public interface BusinessComponent {
    void inject(BusinessActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given instance is bound as BusinessContract.View. Both setters must be called before
         * build.
         */
        @BindsInstance
        Builder view(BusinessContract.View view);

        Builder appComponent(AppComponent appComponent);

        BusinessComponent build();
    }
}
