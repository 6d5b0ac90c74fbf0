/*
 * Dagger graph for CorporateDetailsActivity: the builder takes the screen's View and the app-wide
 * AppComponent, and the component then fills the activity's injected fields from
 * CorporateDetailsModule.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.CorporateDetailsModule;
import com.drabeto.cloud.mvp.contract.CorporateDetailsContract;
import com.drabeto.cloud.mvp.ui.infomation.activity.CorporateDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 工商信息详情
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CorporateDetailsModule.class)
public interface CorporateDetailsComponent {
    /**
     * Call once the component is built, before the activity reads any injected field.
     */
    void inject(CorporateDetailsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CorporateDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        CorporateDetailsComponent build();
    }
}
