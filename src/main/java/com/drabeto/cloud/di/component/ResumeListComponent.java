/*
 * Builds the Dagger graph that injects ResumeListActivity, using ResumeListModule and the
 * dependencies AppComponent exposes, with @ActivityScope caching.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ResumeListModule;
import com.drabeto.cloud.mvp.contract.ResumeListContract;
import com.drabeto.cloud.mvp.ui.mine.resume.ResumeListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ResumeListModule.class)
public interface ResumeListComponent {
    void inject(ResumeListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ResumeListContract.View view);

        /**
         * Mandatory; only what AppComponent exposes via provision methods is visible here.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component on each call.
         */
        ResumeListComponent build();
    }
}
