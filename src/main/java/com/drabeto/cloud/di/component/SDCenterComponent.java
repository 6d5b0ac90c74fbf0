/*
 * Fragment-level Dagger component that injects SDCenterFragment from SDCenterModule and
 * AppComponent, caching @FragmentScope bindings per instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.SDCenterModule;
import com.drabeto.cloud.mvp.contract.SDCenterContract;
import com.drabeto.cloud.mvp.ui.infomation.fragment.SDCenterFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SDCenterModule.class)
public interface SDCenterComponent {
    void inject(SDCenterFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The given SDCenterContract.View is handed to every binding in this graph that needs one;
         * it cannot be null.
         */
        @BindsInstance
        Builder view(SDCenterContract.View view);

        Builder appComponent(AppComponent appComponent);

        SDCenterComponent build();
    }
}
