/*
 * Dagger component for MyInfoActivity, combining MyInfoModule with the builder's View and the
 * AppComponent dependency.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.MyInfoModule;
import com.drabeto.cloud.mvp.contract.MyInfoContract;
import com.drabeto.cloud.mvp.ui.mine.info.activity.MyInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 我的
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyInfoModule.class)
public interface MyInfoComponent {
    /**
     * Fills the activity's injected fields.
     */
    void inject(MyInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * A null View throws NullPointerException; omitting the call makes build() throw
         * IllegalStateException.
         */
        @BindsInstance
        Builder view(MyInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyInfoComponent build();
    }
}
