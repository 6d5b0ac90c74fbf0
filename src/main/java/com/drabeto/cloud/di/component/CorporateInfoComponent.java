/*
 * Builds the injection graph for CorporateInfoFragment, combining CorporateInfoModule bindings
 * with those AppComponent exposes; scoped bindings live as long as this component instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.CorporateInfoModule;
import com.drabeto.cloud.mvp.contract.CorporateInfoContract;
import com.drabeto.cloud.mvp.ui.infomation.fragment.CorporateInfoFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 工商信息
 */

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CorporateInfoModule.class)
public interface CorporateInfoComponent {
    void inject(CorporateInfoFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given View into the graph so module providers can depend on it; Dagger's
         * builder rejects a null argument.
         */
        @BindsInstance
        Builder view(CorporateInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        CorporateInfoComponent build();
    }
}
