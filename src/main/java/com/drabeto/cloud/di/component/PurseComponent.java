/*
 * Dagger component for PurseActivity that draws on PurseModule and AppComponent, with
 * @ActivityScope bindings held per component.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.PurseModule;
import com.drabeto.cloud.mvp.contract.PurseContract;
import com.drabeto.cloud.mvp.ui.mine.purse.PurseActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PurseModule.class)
public interface PurseComponent {
    void inject(PurseActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the PurseContract.View instance; it must be non-null and set before build().
         */
        @BindsInstance
        Builder view(PurseContract.View view);

        /**
         * Also required before build().
         */
        Builder appComponent(AppComponent appComponent);

        PurseComponent build();
    }
}
