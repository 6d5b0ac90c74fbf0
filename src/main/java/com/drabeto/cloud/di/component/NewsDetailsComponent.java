/*
 * Dagger component that builds the object graph for NewsDetailsActivity from NewsDetailsModule
 * plus what AppComponent exposes, with bindings marked @ActivityScope cached per component
 * instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.NewsDetailsModule;
import com.drabeto.cloud.mvp.contract.NewsDetailsContract;
import com.drabeto.cloud.mvp.ui.infomation.activity.NewsDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewsDetailsModule.class)
public interface NewsDetailsComponent {
    void inject(NewsDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here becomes injectable as NewsDetailsContract.View; Dagger rejects a
         * null argument.
         */
        @BindsInstance
        Builder view(NewsDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewsDetailsComponent build();
    }
}
