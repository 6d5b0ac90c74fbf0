/*
 * Dagger graph for MemberAndDepartmentActivity, built from MemberAndDepartmentModule, the View
 * handed to the builder and the bindings AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.MemberAndDepartmentModule;
import com.drabeto.cloud.mvp.contract.MemberAndDepartmentContract;
import com.drabeto.cloud.mvp.ui.work.activity.MemberAndDepartmentActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 成员及部门
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MemberAndDepartmentModule.class)
public interface MemberAndDepartmentComponent {
    /**
     * Fills the activity's injected fields; call after build() and before they are read.
     */
    void inject(MemberAndDepartmentActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MemberAndDepartmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent is unset.
         */
        MemberAndDepartmentComponent build();
    }
}
