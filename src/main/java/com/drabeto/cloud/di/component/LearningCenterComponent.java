/*
 * Injects LearningCenterFragment from a FragmentScope graph built out of LearningCenterModule, the
 * View passed to the builder and AppComponent's exposed bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.LearningCenterModule;
import com.drabeto.cloud.mvp.contract.LearningCenterContract;
import com.drabeto.cloud.mvp.ui.infomation.fragment.LearningCenterFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 学习中心
 */

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LearningCenterModule.class)
public interface LearningCenterComponent {
    /**
     * Fields annotated for injection remain null until this is called.
     */
    void inject(LearningCenterFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LearningCenterContract.View view);

        /**
         * Required; build() fails without it.
         */
        Builder appComponent(AppComponent appComponent);

        LearningCenterComponent build();
    }
}
