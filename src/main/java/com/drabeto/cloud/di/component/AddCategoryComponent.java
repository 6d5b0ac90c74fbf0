/*
 * Dagger component that injects AddCategoryActivity from AddCategoryModule plus the bindings
 * AppComponent exposes. Bindings marked @ActivityScope are shared within one built instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.AddCategoryModule;
import com.drabeto.cloud.mvp.contract.AddCategoryContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddCategoryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddCategoryModule.class)
public interface AddCategoryComponent {

    void inject(AddCategoryActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given view as AddCategoryContract.View. build() throws unless both it and
         * appComponent were supplied.
         */
        @BindsInstance
        Builder view(AddCategoryContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddCategoryComponent build();
    }
}
