/*
 * Injects InfoFragment; FragmentScope ties scoped bindings from InfoModule to one component
 * instance, and AppComponent supplies the app-wide rest.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.InfoModule;
import com.drabeto.cloud.mvp.contract.InfoContract;
import com.drabeto.cloud.mvp.ui.mine.info.fragment.InfoFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 我的
 */

@FragmentScope
@Component(dependencies = AppComponent.class, modules = InfoModule.class)
public interface InfoComponent {
    void inject(InfoFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the fragment's View available to InfoModule's providers.
         */
        @BindsInstance
        Builder view(InfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if either setter was not called.
         */
        InfoComponent build();
    }
}
