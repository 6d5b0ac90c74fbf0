/*
 * Builds an activity-scoped Dagger graph that injects BulletinDetailsActivity, combining
 * BulletinDetailsModule with AppComponent's provisions.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.BulletinDetailsModule;
import com.drabeto.cloud.mvp.contract.BulletinDetailsContract;
import com.drabeto.cloud.mvp.ui.work.activity.announcement.BulletinDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BulletinDetailsModule.class)
public interface BulletinDetailsComponent {

    void inject(BulletinDetailsActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given instance as BulletinDetailsContract.View, and build fails if
         * appComponent was not supplied.
         */
        @BindsInstance
        Builder view(BulletinDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        BulletinDetailsComponent build();
    }
}
