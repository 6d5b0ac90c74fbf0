/*
 * Fragment-scoped Dagger component injecting RecommendFragment from RecommendModule plus
 * AppComponent's exposed dependencies.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.RecommendModule;
import com.drabeto.cloud.mvp.contract.RecommendContract;
import com.drabeto.cloud.mvp.ui.infomation.fragment.RecommendFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = RecommendModule.class)
public interface RecommendComponent {
    void inject(RecommendFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds RecommendContract.View to the given instance.
         */
        @BindsInstance
        Builder view(RecommendContract.View view);

        Builder appComponent(AppComponent appComponent);

        RecommendComponent build();
    }
}
