/*
 * Builds the activity-scoped Dagger graph for AuditResultActivity from AuditResultModule and what
 * AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AuditResultModule;
import com.drabeto.cloud.mvp.contract.AuditResultContract;
import com.drabeto.cloud.mvp.ui.mine.business.AuditResultActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuditResultModule.class)
public interface AuditResultComponent {
    void inject(AuditResultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given instance as AuditResultContract.View, and build fails if appComponent
         * was not supplied.
         */
        @BindsInstance
        Builder view(AuditResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        AuditResultComponent build();
    }
}
