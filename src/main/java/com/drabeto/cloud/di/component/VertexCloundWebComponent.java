/*
 * Injection graph for VertexCloundWebActivity, assembled from VertexCloundWebModule and the
 * AppComponent dependency with @ActivityScope caching.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.VertexCloundWebModule;
import com.drabeto.cloud.mvp.contract.VertexCloundWebContract;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VertexCloundWebModule.class)
public interface VertexCloundWebComponent {
    void inject(VertexCloundWebActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied VertexCloundWebContract.View is reused for every request of that type in
         * this component.
         */
        @BindsInstance
        Builder view(VertexCloundWebContract.View view);

        /**
         * Must be set before build().
         */
        Builder appComponent(AppComponent appComponent);

        VertexCloundWebComponent build();
    }
}
