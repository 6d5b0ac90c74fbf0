/*
 * Dagger component that injects WantBidActivity using WantBidModule and AppComponent, keeping one
 * instance of each @ActivityScope binding.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.WantBidModule;
import com.drabeto.cloud.mvp.contract.WantBidContract;
import com.drabeto.cloud.mvp.ui.infomation.activity.WantBidActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WantBidModule.class)
public interface WantBidComponent {
    void inject(WantBidActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WantBidContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated build() checks that both setters were called and throws
         * IllegalStateException otherwise.
         */
        WantBidComponent build();
    }
}
