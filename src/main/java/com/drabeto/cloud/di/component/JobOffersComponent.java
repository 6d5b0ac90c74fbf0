/*
 * Builds the FragmentScope graph for JobOffersFragment from JobOffersModule, the bound View and
 * AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.JobOffersModule;
import com.drabeto.cloud.mvp.contract.JobOffersContract;
import com.drabeto.cloud.mvp.ui.infomation.fragment.JobOffersFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 招聘
 */

@FragmentScope
@Component(dependencies = AppComponent.class, modules = JobOffersModule.class)
public interface JobOffersComponent {
    /**
     * Run once the component is built, before the fragment reads injected fields.
     */
    void inject(JobOffersFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(JobOffersContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * A new graph per call; scoped instances are not shared between builds.
         */
        JobOffersComponent build();
    }
}
