/*
 * Graph for MessageGroupActivity built out of MessageGroupModule, the View passed to the builder
 * and AppComponent's bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.MessageGroupModule;
import com.drabeto.cloud.mvp.contract.MessageGroupContract;
import com.drabeto.cloud.mvp.ui.message.activity.MessageGroupActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 消息分组
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageGroupModule.class)
public interface MessageGroupComponent {
    void inject(MessageGroupActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Providers in MessageGroupModule receive this exact View instance.
         */
        @BindsInstance
        Builder view(MessageGroupContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was not supplied; each call returns an independent graph.
         */
        MessageGroupComponent build();
    }
}
