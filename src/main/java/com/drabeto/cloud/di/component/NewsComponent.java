/*
 * Builds a fragment-scoped Dagger graph that injects NewsFragment from NewsModule and the bindings
 * AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.NewsModule;
import com.drabeto.cloud.mvp.contract.NewsContract;
import com.drabeto.cloud.mvp.ui.infomation.fragment.NewsFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NewsModule.class)
public interface NewsComponent {
    void inject(NewsFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The given instance is bound as NewsContract.View, and build fails if appComponent was
         * not supplied.
         */
        @BindsInstance
        Builder view(NewsContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewsComponent build();
    }
}
