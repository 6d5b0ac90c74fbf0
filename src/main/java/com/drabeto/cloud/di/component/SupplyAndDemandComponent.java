/*
 * Dagger component injecting SupplyAndDemandListActivity from SupplyAndDemandModule and
 * AppComponent under @ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.SupplyAndDemandModule;
import com.drabeto.cloud.mvp.contract.SupplyAndDemandContract;
import com.drabeto.cloud.mvp.ui.mine.supplydemand.SupplyAndDemandListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SupplyAndDemandModule.class)
public interface SupplyAndDemandComponent {
    void inject(SupplyAndDemandListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given SupplyAndDemandContract.View into the graph; a null argument makes
         * Dagger throw.
         */
        @BindsInstance
        Builder view(SupplyAndDemandContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException when view or appComponent has not been set.
         */
        SupplyAndDemandComponent build();
    }
}
