/*
 * Injects MessageFragment from a FragmentScope graph of MessageModule, the builder's View and
 * AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.drabeto.cloud.di.module.MessageModule;
import com.drabeto.cloud.mvp.contract.MessageContract;
import com.drabeto.cloud.mvp.ui.message.MessageFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 消息
 */

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {
    void inject(MessageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the View that MessageModule's providers depend on; null throws
         * NullPointerException.
         */
        @BindsInstance
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Each call makes a fresh graph and fresh scoped instances.
         */
        MessageComponent build();
    }
}
