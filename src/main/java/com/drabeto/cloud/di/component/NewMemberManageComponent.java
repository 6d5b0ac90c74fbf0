/*
 * Builds the activity-scoped Dagger graph that fills the @Inject members of
 * NewMemberManageActivity from NewMemberManageModule and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.NewMemberManageModule;
import com.drabeto.cloud.mvp.contract.NewMemberManageContract;
import com.drabeto.cloud.mvp.ui.work.activity.NewMemberManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewMemberManageModule.class)
public interface NewMemberManageComponent {

    void inject(NewMemberManageActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given instance as NewMemberManageContract.View for this one component
         * instance, and build throws without appComponent.
         */
        @BindsInstance
        Builder view(NewMemberManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewMemberManageComponent build();
    }
}
