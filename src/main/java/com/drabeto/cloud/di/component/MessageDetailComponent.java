/*
 * Component for MessageDetailActivity: the builder takes the View and AppComponent, build() wires
 * them with MessageDetailModule, and inject fills the activity's fields.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.MessageDetailModule;
import com.drabeto.cloud.mvp.contract.MessageDetailContract;
import com.drabeto.cloud.mvp.ui.message.activity.MessageDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 消息详情
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageDetailModule.class)
public interface MessageDetailComponent {
    /**
     * Injected fields stay null until this runs.
     */
    void inject(MessageDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageDetailContract.View view);

        /**
         * Required; build() throws IllegalStateException if it is skipped.
         */
        Builder appComponent(AppComponent appComponent);

        MessageDetailComponent build();
    }
}
