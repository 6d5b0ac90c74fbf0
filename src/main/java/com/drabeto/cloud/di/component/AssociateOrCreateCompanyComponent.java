/*
 * Builds a fragment-scoped Dagger graph that injects AssociateOrCreateCompanyFragment from
 * AssociateOrCreateCompanyModule plus AppComponent's bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.AssociateOrCreateCompanyModule;
import com.drabeto.cloud.mvp.contract.AssociateOrCreateCompanyContract;
import com.drabeto.cloud.mvp.ui.mine.business.fragment.AssociateOrCreateCompanyFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AssociateOrCreateCompanyModule.class)
public interface AssociateOrCreateCompanyComponent {
    void inject(AssociateOrCreateCompanyFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AssociateOrCreateCompanyContract.View view);

        Builder appComponent(AppComponent appComponent);

        AssociateOrCreateCompanyComponent build();
    }
}
