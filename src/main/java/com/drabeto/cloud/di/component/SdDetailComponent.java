/*
 * Injection graph for SdDetailActivity, built from SdDetailModule and AppComponent with
 * @ActivityScope bindings shared inside one component instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.SdDetailModule;
import com.drabeto.cloud.mvp.contract.SdDetailContract;
import com.drabeto.cloud.mvp.ui.mine.supplydemand.SdDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SdDetailModule.class)
public interface SdDetailComponent {
    void inject(SdDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Registers the SdDetailContract.View instance so nothing in the modules has to create it.
         */
        @BindsInstance
        Builder view(SdDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        SdDetailComponent build();
    }
}
