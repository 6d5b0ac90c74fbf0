/*
 * Injects RechargeActivity from RechargeModule and the AppComponent dependency; @ActivityScope
 * bindings live as long as the component instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.RechargeModule;
import com.drabeto.cloud.mvp.contract.RechargeContract;
import com.drabeto.cloud.mvp.ui.mine.purse.RechargeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RechargeModule.class)
public interface RechargeComponent {
    void inject(RechargeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RechargeContract.View view);

        /**
         * Gives the graph access to AppComponent's exposed dependencies.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if either builder setter was skipped.
         */
        RechargeComponent build();
    }
}
