/*
 * Dagger component injecting SelectDeptActivity from SelectDeptModule plus AppComponent's exposed
 * types, under @ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.SelectDeptModule;
import com.drabeto.cloud.mvp.contract.SelectDeptContract;
import com.drabeto.cloud.mvp.ui.work.activity.SelectDeptActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectDeptModule.class)
public interface SelectDeptComponent {

    void inject(SelectDeptActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given SelectDeptContract.View; Dagger rejects null here.
         */
        @BindsInstance
        Builder view(SelectDeptContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Each call yields a separate component with its own scoped instances.
         */
        SelectDeptComponent build();
    }
}
