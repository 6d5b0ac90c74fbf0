/*
 * Injects MineFragment under FragmentScope using MineModule, the View given to the builder and
 * AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.MineModule;
import com.drabeto.cloud.mvp.contract.MineContract;
import com.drabeto.cloud.mvp.ui.mine.MineFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 我的
 */

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {
    /**
     * Call before the fragment reads its injected fields.
     */
    void inject(MineFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MineContract.View view);

        /**
         * Mandatory; only types AppComponent exposes are available to MineModule.
         */
        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
