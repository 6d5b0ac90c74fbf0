/*
 * Injection graph for DeliveryActivity, merging DeliveryModule with AppComponent's exposed
 * bindings and the View handed to the builder.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.DeliveryModule;
import com.drabeto.cloud.mvp.contract.DeliveryContract;
import com.drabeto.cloud.mvp.ui.mine.delivery.DeliveryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DeliveryModule.class)
public interface DeliveryComponent {
    /**
     * Fills the activity's injected fields from this graph.
     */
    void inject(DeliveryActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DeliveryContract.View view);

        /**
         * Required: only types AppComponent exposes become available to DeliveryModule's
         * providers.
         */
        Builder appComponent(AppComponent appComponent);

        DeliveryComponent build();
    }
}
