/*
 * Builds an activity-scoped Dagger graph that fills the @Inject members of CategoryManageActivity
 * from CategoryManageModule and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.CategoryManageModule;
import com.drabeto.cloud.mvp.contract.CategoryManageContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.CategoryManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CategoryManageModule.class)
public interface CategoryManageComponent {

    void inject(CategoryManageActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given instance is bound as CategoryManageContract.View, and build fails if
         * appComponent was not supplied.
         */
        @BindsInstance
        Builder view(CategoryManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        CategoryManageComponent build();
    }
}
