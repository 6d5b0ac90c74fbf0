/*
 * Builds the injection graph for SubcontractListActivity from SubcontractListModule and
 * AppComponent; @ActivityScope bindings are created once per component instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.SubcontractListModule;
import com.drabeto.cloud.mvp.contract.SubcontractListContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.SubcontractListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SubcontractListModule.class)
public interface SubcontractListComponent {

    void inject(SubcontractListActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SubcontractListContract.View view);

        /**
         * AppComponent is a component dependency, so only the types it exposes through provision
         * methods can be injected from it.
         */
        Builder appComponent(AppComponent appComponent);

        SubcontractListComponent build();
    }
}
