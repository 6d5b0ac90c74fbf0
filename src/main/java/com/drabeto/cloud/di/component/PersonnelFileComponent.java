/*
 * Dagger component that injects PersonnelFileActivity using PersonnelFileModule together with the
 * dependencies provided by AppComponent, caching @ActivityScope bindings per instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.PersonnelFileModule;
import com.drabeto.cloud.mvp.contract.PersonnelFileContract;
import com.drabeto.cloud.mvp.ui.mine.info.activity.PersonnelFileActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonnelFileModule.class)
public interface PersonnelFileComponent {
    void inject(PersonnelFileActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PersonnelFileContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Creates the component; each call returns a fresh instance with its own scoped objects.
         */
        PersonnelFileComponent build();
    }
}
