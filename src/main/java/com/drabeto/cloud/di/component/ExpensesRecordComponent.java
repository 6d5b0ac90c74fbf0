/*
 * Component for ExpensesRecordActivity: the builder receives the View and AppComponent, and inject
 * then populates the activity from ExpensesRecordModule and AppComponent bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ExpensesRecordModule;
import com.drabeto.cloud.mvp.contract.ExpensesRecordContract;
import com.drabeto.cloud.mvp.ui.mine.purse.ExpensesRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 费用流水
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExpensesRecordModule.class)
public interface ExpensesRecordComponent {
    void inject(ExpensesRecordActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ExpensesRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Each built instance owns its own ActivityScope singletons, so one component per activity
         * keeps them tied to that screen.
         */
        ExpensesRecordComponent build();
    }
}
