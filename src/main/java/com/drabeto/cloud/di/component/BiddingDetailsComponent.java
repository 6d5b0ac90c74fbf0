/*
 * Builds an activity-scoped Dagger graph that fills the @Inject members of BiddingDetailsActivity
 * from BiddingDetailsModule and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.BiddingDetailsModule;
import com.drabeto.cloud.mvp.contract.BiddingDetailsContract;
import com.drabeto.cloud.mvp.ui.infomation.activity.BiddingDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BiddingDetailsModule.class)
public interface BiddingDetailsComponent {
    void inject(BiddingDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes the BiddingDetailsContract.View binding for this one
         * component instance.
         */
        @BindsInstance
        Builder view(BiddingDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        BiddingDetailsComponent build();
    }
}
