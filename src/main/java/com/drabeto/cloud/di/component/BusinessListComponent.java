/*
 * Builds the activity-scoped Dagger graph for BusinessListActivity from BusinessListModule and the
 * provisions AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.BusinessListModule;
import com.drabeto.cloud.mvp.contract.BusinessListContract;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BusinessListModule.class)
public interface BusinessListComponent {
    void inject(BusinessListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BusinessListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both view and appComponent must be set first, otherwise build throws.
         */
        BusinessListComponent build();
    }
}
