/*
 * Dagger component for JobOffersDetailsActivity, resolving its injected fields from
 * JobOffersDetailsModule, the View given to the builder and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.JobOffersDetailsModule;
import com.drabeto.cloud.mvp.contract.JobOffersDetailsContract;
import com.drabeto.cloud.mvp.ui.infomation.activity.JobOffersDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 招聘详情
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = JobOffersDetailsModule.class)
public interface JobOffersDetailsComponent {
    void inject(JobOffersDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Non-nullable binding: a null argument throws NullPointerException, and leaving it unset
         * makes build() throw IllegalStateException.
         */
        @BindsInstance
        Builder view(JobOffersDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        JobOffersDetailsComponent build();
    }
}
