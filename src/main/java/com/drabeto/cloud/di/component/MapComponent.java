/*
 * Graph for MapActivity, made of MapModule, the builder-supplied View and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.MapModule;
import com.drabeto.cloud.mvp.contract.MapContract;
import com.drabeto.cloud.mvp.ui.map.MapActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are single instances per built component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MapModule.class)
public interface MapComponent {
    /**
     * Call before the activity reads its injected fields, which are null until then.
     */
    void inject(MapActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MapContract.View view);

        Builder appComponent(AppComponent appComponent);

        MapComponent build();
    }
}
