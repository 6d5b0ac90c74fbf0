/*
 * Builds the activity-scoped Dagger graph for BulletinActivity from BulletinModule and the
 * bindings AppComponent exposes.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.BulletinModule;
import com.drabeto.cloud.mvp.contract.BulletinContract;
import com.drabeto.cloud.mvp.ui.work.activity.announcement.BulletinActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BulletinModule.class)
public interface BulletinComponent {

    void inject(BulletinActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(BulletinContract.View view);

        /**
         * A required dependency: only provisions that AppComponent declares can be used here, and
         * build throws if this is missing.
         */
        Builder appComponent(AppComponent appComponent);

        BulletinComponent build();
    }
}
