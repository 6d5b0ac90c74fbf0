/*
 * Builds a fragment-scoped Dagger graph that injects CorporateBaseInfoFragment from
 * CorporateBaseInfoModule and AppComponent's exposed bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.CorporateBaseInfoModule;
import com.drabeto.cloud.mvp.contract.CorporateBaseInfoContract;
import com.drabeto.cloud.mvp.ui.infomation.fragment.CorporateBaseInfoFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CorporateBaseInfoModule.class)
public interface CorporateBaseInfoComponent {
    void inject(CorporateBaseInfoFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The given instance is bound as CorporateBaseInfoContract.View, and build fails if
         * appComponent was not supplied.
         */
        @BindsInstance
        Builder view(CorporateBaseInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        CorporateBaseInfoComponent build();
    }
}
